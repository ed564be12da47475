/*
 * Wraps a response whose Data carries a name, a beneficiary id and a resend count, all as strings.
 * Neither class is Serializable, and Data has setters, so its values can also be filled in code.
 */
package com.branolia.pojo.RAK;

import com.branolia.pojo.BasePojo;

public class RAKAddBenef extends BasePojo {
    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Non-static, so a Data must be created through an existing RAKAddBenef, for example
     * addBenef.new Data().
     */
    public class Data {
        String name;

        public String getBenef_id() {
            return benef_id;
        }

        public String getName() {
            return name;
        }

        public String getResend_remaining() {
            return resend_remaining;
        }

        String benef_id;
        String resend_remaining;

        public void setBenef_id(String benef_id) {
            this.benef_id = benef_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResend_remaining(String resend_remaining) {
            this.resend_remaining = resend_remaining;
        }
    }

}
