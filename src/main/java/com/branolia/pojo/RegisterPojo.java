/*
 * Holds one inner Data object of four String fields behind a getter with no outer setter, so data
 * stays null until the package-private field is assigned.
 */
package com.branolia.pojo;

public class RegisterPojo extends BasePojo{



    Data data;

    public class Data{

        String id;
        String mobile;
        String resend_remaining;
        String user_name;

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * Kept as a String, so any numeric use needs parsing first, and it reads null when never
         * set.
         */
        public String getResend_remaining() {
            return resend_remaining;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setResend_remaining(String resend_remaining) {
            this.resend_remaining = resend_remaining;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }

    public Data getData() {
        return data;
    }
}
