/*
 * Carries one page of transfer rows as a list of Data. Each Data field has the same name as a
 * field of RAKV2TransactionStatus.Data except trn_type, so a status answer's getters can be passed
 * one by one into a row's setters; trn_type has no setter and no counterpart there, so it keeps
 * the value the page gave it.
 */
package com.branolia.pojo.RAK;

import com.branolia.pojo.BasePojo;

import java.util.List;

/**
 * Page of the user's money transfers. A row is also refreshed field by field from a
 * RAKV2TransactionStatus answer, so every field has a setter.
 */
public class RAKTransactionHistory extends BasePojo {
    /**
     * Left null if never filled; getData returns this same list, not a copy, so a row changed
     * through it or appended to it is seen by every holder of the list.
     */
    List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * Static with a no-arg constructor, so the list adapter can add an empty row as its loading
     * placeholder.
     */
    public static class Data {
        /**
         * In a placeholder row made with the no-arg constructor every String field is null and
         * show_status_update is false, so code that reads rows must allow for null from any
         * getter.
         */
        String benef_name;
        String description;
        String value_amount_format;
        String destination_amount_format;
        String value_total_amount_format;
        String trn_date;
        /**
         * The id a RAKV2TransactionStatus request is made with; its setter lets a refresh write
         * back the id that answer returns.
         */
        String trn_table_id;
        String pdf_name;
        String to_account_id;
        String resp_charge_cur;
        String resp_charge_amt;
        String reference_id;
        String resp_msg;
        String resp_status;
        String trn_type;
        /**
         * A primitive, so false until setShow_status_update stores a value, such as
         * RAKV2TransactionStatus.Data.isShow_status_update from a refresh.
         */
        boolean show_status_update;

        public String getBenef_name() {
            return benef_name;
        }

        /**
         * Each setter replaces the stored value outright, null included, so copying a status
         * answer whose field is null clears that field on the row.
         */
        public void setBenef_name(String benef_name) {
            this.benef_name = benef_name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getValue_amount_format() {
            return value_amount_format;
        }

        public void setValue_amount_format(String value_amount_format) {
            this.value_amount_format = value_amount_format;
        }

        public String getDestination_amount_format() {
            return destination_amount_format;
        }

        public void setDestination_amount_format(String destination_amount_format) {
            this.destination_amount_format = destination_amount_format;
        }

        public String getValue_total_amount_format() {
            return value_total_amount_format;
        }

        public void setValue_total_amount_format(String value_total_amount_format) {
            this.value_total_amount_format = value_total_amount_format;
        }

        public String getTrn_date() {
            return trn_date;
        }

        public void setTrn_date(String trn_date) {
            this.trn_date = trn_date;
        }

        public String getTrn_table_id() {
            return trn_table_id;
        }

        public void setTrn_table_id(String trn_table_id) {
            this.trn_table_id = trn_table_id;
        }

        public String getPdf_name() {
            return pdf_name;
        }

        public void setPdf_name(String pdf_name) {
            this.pdf_name = pdf_name;
        }

        public String getTo_account_id() {
            return to_account_id;
        }

        public void setTo_account_id(String to_account_id) {
            this.to_account_id = to_account_id;
        }

        public String getResp_charge_cur() {
            return resp_charge_cur;
        }

        public void setResp_charge_cur(String resp_charge_cur) {
            this.resp_charge_cur = resp_charge_cur;
        }

        public String getResp_charge_amt() {
            return resp_charge_amt;
        }

        public void setResp_charge_amt(String resp_charge_amt) {
            this.resp_charge_amt = resp_charge_amt;
        }

        public String getReference_id() {
            return reference_id;
        }

        public void setReference_id(String reference_id) {
            this.reference_id = reference_id;
        }

        public String getResp_msg() {
            return resp_msg;
        }

        public void setResp_msg(String resp_msg) {
            this.resp_msg = resp_msg;
        }

        public String getResp_status() {
            return resp_status;
        }

        public void setResp_status(String resp_status) {
            this.resp_status = resp_status;
        }

        public String getTrn_type() {
            return trn_type;
        }

        /**
         * Takes a plain boolean, so the status answer's isShow_status_update value can be passed
         * straight in.
         */
        public void setShow_status_update(boolean show_status_update) {
            this.show_status_update = show_status_update;
        }
    }
}
