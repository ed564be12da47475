/*
 * Exposes five strings in a nested Data object through getters only. With no setters and no
 * setData, values are assigned by reflection or same-package code, and resend_limit stays text
 * that is null if never set.
 */
package com.branolia.pojo;

public class ForgotPassPojo extends BasePojo {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        String mobile;
        String card_serial_num;
        String resend_limit;
        String hash;
        String username;

        public String getMobile() {
            return mobile;
        }

        public String getCard_serial_num() {
            return card_serial_num;
        }

        public String getResend_limit() {
            return resend_limit;
        }

        public String getHash() {
            return hash;
        }

        public String getUsername() {
            return username;
        }
    }
}
