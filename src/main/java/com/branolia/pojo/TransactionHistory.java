/*
 * Holds a list of history entries, each an inner Data object of ten String fields. The list starts
 * empty and has both a getter and a setter. Data has getters for all ten fields but setters for
 * only eight, so date_format and plain_amount can be set only through package-private field
 * access. Both classes implement Serializable, so the list's runtime type must be serializable as
 * well, as ArrayList is.
 */
package com.branolia.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TransactionHistory extends BasePojo implements Serializable {

    /**
     * setData can swap this for any list, including null, after which getData() returns null
     * instead of an empty list.
     */
    List<Data> data = new ArrayList<>();

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public class Data implements Serializable{

        String amount;
        String color_code;
        String date;
        String date_format;
        String fee;
        String location;
        /**
         * plain_amount sits beside amount as a separate String. Nothing here derives one from the
         * other, so each holds only what was stored in it.
         */
        String plain_amount;
        String time;
        String trn_type;
        String type;

        public String getAmount() {
            return amount;
        }

        public String getColor_code() {
            return color_code;
        }

        public String getDate() {
            return date;
        }

        public String getDate_format() {
            return date_format;
        }

        public String getFee() {
            return fee;
        }

        public String getLocation() {
            return location;
        }

        public String getPlain_amount() {
            return plain_amount;
        }

        public String getTime() {
            return time;
        }

        public String getTrn_type() {
            return trn_type;
        }

        public String getType() {
            return type;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setColor_code(String color_code) {
            this.color_code = color_code;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTrn_type(String trn_type) {
            this.trn_type = trn_type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
