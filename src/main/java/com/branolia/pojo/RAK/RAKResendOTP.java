/*
 * Wraps a response whose only payload value is resend_remaining, a string with a getter and a
 * setter. Neither class is Serializable.
 */
package com.branolia.pojo.RAK;

import com.branolia.pojo.BasePojo;

public class RAKResendOTP extends BasePojo {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        String resend_remaining;

        public String getResend_remaining() {
            return resend_remaining;
        }

        public void setResend_remaining(String resend_remaining) {
            this.resend_remaining = resend_remaining;
        }
    }
}
