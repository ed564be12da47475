/*
 * Carries identity-card details as ten string fields in one Data object: card and ID numbers,
 * names, gender, birth and expiry dates, country and nationality. Values are only read here, and
 * nothing in the class assigns them.
 */
package com.branolia.pojo.NewUi;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;

public class EIDDetailPojo extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Non-static inner class, so a Data cannot exist without an enclosing EIDDetailPojo instance.
     */
    public class Data implements Serializable {
        public String getCard_number() {
            return card_number;
        }

        public String getCountry() {
            return country;
        }

        /**
         * Dates are kept as raw strings and no format is enforced, so any parsing or comparison is
         * up to the caller.
         */
        public String getDob() {
            return dob;
        }

        public String getEmirates_expiry() {
            return emirates_expiry;
        }

        public String getEmirates_id() {
            return emirates_id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getGender() {
            return gender;
        }

        public String getHash_id() {
            return hash_id;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getNationality() {
            return nationality;
        }

        String card_number;
        String country;
        String dob;
        String emirates_expiry;
        String emirates_id;
        String first_name;
        String gender;
        String hash_id;
        String last_name;
        String nationality;
    }
}
