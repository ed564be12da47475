/*
 * Holds one inner Data object of four Strings and two booleans, and both classes implement
 * Serializable. Only the two mobile number Strings have setters, so the date Strings and the
 * booleans change only through package-private field access.
 */
package com.branolia.pojo;

import java.io.Serializable;

public class SMSService extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable{


        String frmt_mobile_no;
        String mobile_no;
        String s_subscribed_date;

        String t_subscribed_date;
        /**
         * Primitive booleans default to false, so an unset status reads false rather than null,
         * and isS_status() cannot tell unset from false.
         */
        boolean s_status;
        boolean t_status;

        public String getFrmt_mobile_no() {
            return frmt_mobile_no;
        }

        public String getMobile_no() {
            return mobile_no;
        }

        public String getS_subscribed_date() {
            return s_subscribed_date;
        }

        public String getT_subscribed_date() {
            return t_subscribed_date;
        }

        public boolean isS_status() {
            return s_status;
        }

        public boolean isT_status() {
            return t_status;
        }

        public void setFrmt_mobile_no(String frmt_mobile_no) {
            this.frmt_mobile_no = frmt_mobile_no;
        }

        public void setMobile_no(String mobile_no) {
            this.mobile_no = mobile_no;
        }
    }


}
