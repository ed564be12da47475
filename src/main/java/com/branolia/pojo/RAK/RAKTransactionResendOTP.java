package com.branolia.pojo.RAK;

import com.branolia.pojo.BasePojo;

/**
 * Answer to a transfer OTP request or resend: the transaction id the OTP belongs to and how many
 * resends are left.
 */
public class RAKTransactionResendOTP extends BasePojo {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        String resend_remaining;
        String tid;

        /**
         * A String, not a number, so parse it before comparing against zero.
         */
        public String getResend_remaining() {
            return resend_remaining;
        }

        public String getTid() {
            return tid;
        }
    }
}
