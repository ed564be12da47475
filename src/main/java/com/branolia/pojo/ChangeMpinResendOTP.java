/*
 * Wraps one string, remaining, in a nested Data object. There is no setData, so getData returns
 * null unless same-package code or reflection assigns the field.
 */
package com.branolia.pojo;

public class ChangeMpinResendOTP extends BasePojo{
    Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        String remaining;

        public String getRemaining() {
            return remaining;
        }

        public void setRemaining(String remaining) {
            this.remaining = remaining;
        }
    }
}
