/*
 * Holds a transaction result as one Data object of twenty-four string fields. They cover
 * beneficiary and destination details, the trn_ amounts and ids, resp_ status, charge and message
 * values, formatted amount strings, and a reference and summary. Because every value is a string,
 * amounts, dates and counts pass through unparsed and unchecked. Every field has a getter and all
 * but three have a setter; neither class is Serializable.
 */
package com.branolia.pojo.RAK;

import com.branolia.pojo.BasePojo;

public class RAKTransaction extends BasePojo {
    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Non-static, so a Data is created only through an enclosing instance, for example
     * transaction.new Data(). The outer class has no setter for data, so code outside this package
     * cannot attach a new Data to it.
     */
    public class Data {
        String benef_name;
        String description;
        /**
         * destination_amount and destination_amount_format are separate values. Nothing here
         * formats one into the other, so setting one leaves the other unchanged.
         */
        String destination_amount;
        String destination_amount_format;
        String destination_country;
        String destination_currency;
        /**
         * This field, trn_date and trn_table_id have no setter; code outside this package can read
         * them but not assign them.
         */
        String pdf_name;
        String reference_id;
        String resend_remaining;
        /**
         * resp_charge_amt and resp_charge_cur are a pair with no cross-check, so an amount can be
         * stored without its currency or the reverse.
         */
        String resp_charge_amt;
        String resp_charge_cur;
        String resp_msg;
        String resp_status;
        /**
         * status and resp_status are independent fields, and neither is derived from the other
         * here. Setting one leaves the other as it was.
         */
        String status;
        String summary;
        String to_account_id;
        /**
         * A single string; if it holds several ids, splitting them is left to the caller.
         */
        String transaction_ids;
        String trn_amt;
        String trn_c3_id;
        String trn_cur;
        String trn_date;

        public String getTrn_table_id() {
            return trn_table_id;
        }

        String trn_table_id;
        /**
         * The value_ formatted strings are not computed from trn_amt. For example, calling
         * setTrn_amt("50") leaves value_amount_format and value_total_amount_format with their old
         * text.
         */
        String value_amount_format;
        String value_total_amount_format;

        public String getBenef_name() {
            return benef_name;
        }

        public String getDescription() {
            return description;
        }

        public String getDestination_amount() {
            return destination_amount;
        }

        public String getDestination_amount_format() {
            return destination_amount_format;
        }

        public String getDestination_country() {
            return destination_country;
        }

        public String getDestination_currency() {
            return destination_currency;
        }

        public String getPdf_name() {
            return pdf_name;
        }

        public String getReference_id() {
            return reference_id;
        }

        public String getResend_remaining() {
            return resend_remaining;
        }

        public String getResp_charge_amt() {
            return resp_charge_amt;
        }

        public String getResp_charge_cur() {
            return resp_charge_cur;
        }

        public String getResp_msg() {
            return resp_msg;
        }

        public String getResp_status() {
            return resp_status;
        }

        public String getStatus() {
            return status;
        }

        public String getSummary() {
            return summary;
        }

        public String getTo_account_id() {
            return to_account_id;
        }

        public String getTransaction_ids() {
            return transaction_ids;
        }

        public String getTrn_amt() {
            return trn_amt;
        }

        public String getTrn_c3_id() {
            return trn_c3_id;
        }

        public String getTrn_cur() {
            return trn_cur;
        }

        public String getTrn_date() {
            return trn_date;
        }

        public String getValue_amount_format() {
            return value_amount_format;
        }

        public String getValue_total_amount_format() {
            return value_total_amount_format;
        }

        public void setBenef_name(String benef_name) {
            this.benef_name = benef_name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDestination_amount(String destination_amount) {
            this.destination_amount = destination_amount;
        }

        public void setDestination_amount_format(String destination_amount_format) {
            this.destination_amount_format = destination_amount_format;
        }

        public void setDestination_country(String destination_country) {
            this.destination_country = destination_country;
        }

        public void setDestination_currency(String destination_currency) {
            this.destination_currency = destination_currency;
        }

        public void setReference_id(String reference_id) {
            this.reference_id = reference_id;
        }

        public void setResend_remaining(String resend_remaining) {
            this.resend_remaining = resend_remaining;
        }

        public void setResp_charge_amt(String resp_charge_amt) {
            this.resp_charge_amt = resp_charge_amt;
        }

        public void setResp_charge_cur(String resp_charge_cur) {
            this.resp_charge_cur = resp_charge_cur;
        }

        public void setResp_msg(String resp_msg) {
            this.resp_msg = resp_msg;
        }

        public void setResp_status(String resp_status) {
            this.resp_status = resp_status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTo_account_id(String to_account_id) {
            this.to_account_id = to_account_id;
        }

        public void setTransaction_ids(String transaction_ids) {
            this.transaction_ids = transaction_ids;
        }

        public void setTrn_amt(String trn_amt) {
            this.trn_amt = trn_amt;
        }

        public void setTrn_c3_id(String trn_c3_id) {
            this.trn_c3_id = trn_c3_id;
        }

        public void setTrn_cur(String trn_cur) {
            this.trn_cur = trn_cur;
        }

        public void setValue_amount_format(String value_amount_format) {
            this.value_amount_format = value_amount_format;
        }

        public void setValue_total_amount_format(String value_total_amount_format) {
            this.value_total_amount_format = value_total_amount_format;
        }
    }
}
