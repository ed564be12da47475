/*
 * Carries an eligibility result: a boolean status, two integer amounts each with a message string,
 * and an identifier. All of them are read through getters only.
 */
package com.branolia.pojo.LoanService;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;

public class CheckEligibilityPojo extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        public int getAdvance_amount() {
            return advance_amount;
        }

        public String getAdvance_amount_msg() {
            return advance_amount_msg;
        }

        public String getHashed_id() {
            return hashed_id;
        }

        public int getMin_amount() {
            return min_amount;
        }

        public String getMin_amount_msg() {
            return min_amount_msg;
        }

        public boolean isEligibility_status() {
            return eligibility_status;
        }

        /**
         * Primitive fields default to 0 and false, so an amount or status that was never set reads
         * as 0 or false and cannot be told apart from a real zero or false.
         */
        int advance_amount;
        String advance_amount_msg;
        String hashed_id;
        int min_amount;
        String min_amount_msg;
        boolean eligibility_status;
    }
}
