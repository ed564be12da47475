/*
 * Holds three string values in a nested Data object reached through getData and setData. Nothing
 * is parsed or checked, so a count such as resend_remaining stays text, and any field never set is
 * null.
 */
package com.branolia.pojo;

import java.io.Serializable;

public class BenefOTP extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so each instance keeps a hidden reference to its BenefOTP.
     * Outside code creates one with outer.new Data(), and Java serialization writes the outer
     * object along with it.
     */
    public class Data implements Serializable {


        String frmt_mob_num;
        String benef_id;
        String resend_remaining;

        public String getFrmt_mob_num() {
            return frmt_mob_num;
        }

        public String getBenef_id() {
            return benef_id;
        }

        public String getResend_remaining() {
            return resend_remaining;
        }


        public void setFrmt_mob_num(String frmt_mob_num) {
            this.frmt_mob_num = frmt_mob_num;
        }

        public void setBenef_id(String benef_id) {
            this.benef_id = benef_id;
        }

        public void setResend_remaining(String resend_remaining) {
            this.resend_remaining = resend_remaining;
        }
    }
}
