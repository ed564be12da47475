/*
 * Wraps one Data object holding the beneficiary list and two transfer counters; Data and
 * Beneficiaries are inner, non-static classes, so each instance needs and keeps a reference to the
 * enclosing RAKV2BenefList.
 */
package com.branolia.pojo.RAKV2;

import com.branolia.pojo.BasePojo;

import java.util.List;

/**
 * The user's money-transfer beneficiaries, with the user's transfer count. A beneficiary's status
 * ("active", "pending", "not verified", ...) decides what a tap on it does.
 */
public class RAKV2BenefList extends BasePojo {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        /**
         * Primitives, so they read false and 0 when never set, rather than null like the String
         * fields below.
         */
        boolean is_first_trn;
        int trn_done_count;
        List<Beneficiaries> beneficiaries;

        public boolean isIs_first_trn() {
            return is_first_trn;
        }

        public int getTrn_done_count() {
            return trn_done_count;
        }

        public List<Beneficiaries> getBeneficiaries() {
            return beneficiaries;
        }
    }

    public class Beneficiaries {
        String benef_id;
        String full_name;
        String other_account_id;
        String other_bank_name;
        /**
         * Compared as text, so the exact spelling, such as "not verified" with its space, must
         * match.
         */
        String status;
        /**
         * Text, like the resend count in RAKTransactionResendOTP, so it must be parsed before any
         * numeric comparison.
         */
        String resend_remaining;
        String addr_country;
        String transfer_type;

        public String getBenef_id() {
            return benef_id;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getOther_account_id() {
            return other_account_id;
        }

        public String getOther_bank_name() {
            return other_bank_name;
        }

        public String getStatus() {
            return status;
        }

        public String getResend_remaining() {
            return resend_remaining;
        }

        public String getAddr_country() {
            return addr_country;
        }

        public String getTransfer_type() {
            return transfer_type;
        }
    }
}
