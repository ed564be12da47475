/*
 * Exposes one inner Data holding a single String. Neither level has a setter, so values arrive
 * only through package-private field access.
 */
package com.branolia.pojo;

public class ResendOtpPojo extends BasePojo {





    Data data;

    public Data getData() {
        return data;
    }

    public class Data{

        String resend_remaining;

        public String getResend_remaining() {
            return resend_remaining;
        }
    }


}
