/*
 * Wraps a response whose Data holds only an identifier and a remaining-resend value, both
 * read-only here.
 */
package com.branolia.pojo.LoanService;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;

public class LoanOTPPojo extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        String hashed_id;

        public String getHashed_id() {
            return hashed_id;
        }

        public String getResend_remaining() {
            return resend_remaining;
        }

        /**
         * Held as a string, so any numeric use needs parsing by the caller first.
         */
        String resend_remaining;
    }
}
