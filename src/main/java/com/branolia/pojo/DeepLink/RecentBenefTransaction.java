/*
 * Holds a recent beneficiary transaction. The outer object, a BasePojo subclass, wraps one Data
 * instance that holds names, identifiers, country, amount, a purpose map, and cash-pickup and
 * other-bank fields. These are exposed through getters only. The fields are package-private and
 * have no setters, so values reach them only through code in this package or through reflection.
 * Data is a non-static inner class, so each instance is bound to an enclosing
 * RecentBenefTransaction.
 */
package com.branolia.pojo.DeepLink;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;
import java.util.HashMap;

public class RecentBenefTransaction extends BasePojo implements Serializable
{

    /**
     * Null until filled from outside, and getData returns it as is, so callers must check for null
     * before reading any field.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable
    {
        String first_name;

        String last_name;

        String benef_id;

        String address_country;

        String to_beneficiary_id;

        String type;

        String value_amount;

        /**
         * getPurpose returns this map by reference, so changes a caller makes to it show up in
         * this object.
         */
        HashMap<String,String> purpose;

        /**
         * This is a primitive, so it reads false when never set, while the String fields around it
         * read null.
         */
        boolean show_cash_pickup_loc;

        String show_cash_pickup_loc_link;

        String show_cash_pickup_loc_text;

        String show_cash_pickup_for;

        String other_account_id;

        String other_bank_branch_name;

        String other_bank_name;

        public String getAddress_country() {
            return address_country;
        }

        public String getBenef_id() {
            return benef_id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getOther_account_id() {
            return other_account_id;
        }

        public String getOther_bank_branch_name() {
            return other_bank_branch_name;
        }

        public String getOther_bank_name() {
            return other_bank_name;
        }

        public HashMap<String, String> getPurpose() {
            return purpose;
        }

        public String getShow_cash_pickup_for() {
            return show_cash_pickup_for;
        }

        public String getShow_cash_pickup_loc_link() {
            return show_cash_pickup_loc_link;
        }

        public String getShow_cash_pickup_loc_text() {
            return show_cash_pickup_loc_text;
        }

        public String getTo_beneficiary_id() {
            return to_beneficiary_id;
        }

        public String getType() {
            return type;
        }

        public String getValue_amount() {
            return value_amount;
        }

        public boolean isShow_cash_pickup_loc() {
            return show_cash_pickup_loc;
        }
    }
}
