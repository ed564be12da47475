/*
 * Holds a set of string values in a nested Data object, with a getter and a setter for every
 * stored field. Nine field names match fields in LoginPojo.Data, so values can be copied between
 * the two by name. Flag-like values are text here, so callers compare strings rather than test
 * booleans.
 */
package com.branolia.pojo;

import app.core.config.AppConfig;

public class CardSwitchPojo extends BasePojo {
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Unlike LoginPojo.Data, this Data does not implement Serializable. Writing one with Java
     * serialization throws NotSerializableException.
     */
    public class Data  {

        /**
         * card_switched, rak_enabled and the activated_ values are strings, not booleans. An unset
         * one is null, not false, so callers must guard for null before comparing text.
         */
        String card_switched;
        String activated_balance_enquiry;
        String activated_trans_enquiry;
        String rak_enabled;

        /**
         * card_num is stored exactly as it is given; no masking, trimming or format check happens
         * in this class.
         */
        String card_num;
        String yellow_bin_series;
        String blue_bin_series;
        String yellow_card_status;
        String blue_card_status;
        /**
         * date is free text; no format is enforced, and no Date or time type is built from it
         * here.
         */
        String date;

        // The session token is taken from the app-wide value, not from the response
        public String getSession_token() {
            // Read on every call, so the result follows any later change to
            // AppConfig.sessionToken. No field or setter holds a token in this class.
            return AppConfig.sessionToken;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }

        public String getCard_switched() {
            return card_switched;
        }

        public String getActivated_balance_enquiry() {
            return activated_balance_enquiry;
        }

        public String getActivated_trans_enquiry() {
            return activated_trans_enquiry;
        }

        public String getRak_enabled() {
            return rak_enabled;

        }

        public void setCard_switched(String card_switched) {
            this.card_switched = card_switched;
        }

        public void setActivated_balance_enquiry(String activated_balance_enquiry) {
            this.activated_balance_enquiry = activated_balance_enquiry;
        }

        public void setActivated_trans_enquiry(String activated_trans_enquiry) {
            this.activated_trans_enquiry = activated_trans_enquiry;
        }

        public void setRak_enabled(String rak_enabled) {
            this.rak_enabled = rak_enabled;

        }


        public String getCard_num() {
            return card_num;
        }

        public String getYellow_bin_series() {
            return yellow_bin_series;
        }

        public String getBlue_bin_series() {
            return blue_bin_series;
        }

        public String getYellow_card_status() {
            return yellow_card_status;
        }

        public String getBlue_card_status() {
            return blue_card_status;
        }

        public void setCard_num(String card_num) {
            this.card_num = card_num;
        }

        public void setYellow_bin_series(String yellow_bin_series) {
            this.yellow_bin_series = yellow_bin_series;
        }

        public void setBlue_bin_series(String blue_bin_series) {
            this.blue_bin_series = blue_bin_series;
        }

        public void setYellow_card_status(String yellow_card_status) {
            this.yellow_card_status = yellow_card_status;
        }

        public void setBlue_card_status(String blue_card_status) {
            this.blue_card_status = blue_card_status;
        }

        /**
         * balance and currency are declared after the methods; Java allows this, and they behave
         * like the other fields of Data. balance is text, so any arithmetic must parse it first,
         * and a null or non-numeric value fails at that point rather than here.
         */
        String balance;
        String currency;



        public String getBalance() {
            return balance;
        }

        public String getCurrency() {
            return currency;
        }



        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }
    }
}
