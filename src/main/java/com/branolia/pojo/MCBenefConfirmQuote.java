/*
 * Holds a confirmed quote as sixteen strings in a nested Data object, each with a getter and a
 * setter. It has every DummyQuote.Data field except channel_id, plus benef_full_name, benef_id,
 * resp_charged_amount, resp_quote_reference and method, so values can be copied across by matching
 * names. No arithmetic or validation happens, and amounts, rate and fee stay as the text they were
 * given. The outer class has no setData, so getData returns null until reflection or same-package
 * code fills data.
 */
package com.branolia.pojo;

import java.io.Serializable;

public class MCBenefConfirmQuote extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Non-static and Serializable: each Data holds a reference to its MCBenefConfirmQuote, and
     * Java serialization writes that object along with it.
     */
    public class Data implements Serializable {
        String benef_full_name;


        String country_icon;
        String sub_method_icon;
        String resp_principal_amount_after_deduct;
        String resp_charged_amount_currency;
        /**
         * Nothing ties the charged amount to the principal plus the fee. With a principal of "100"
         * and a fee of "5", this class holds whatever charged value it was given, whether 105 or
         * not.
         */
        String resp_charged_amount;
        String resp_credited_amount;
        String resp_quote_fx_rate;
        /**
         * resp_quote_reference is stored as given, and nothing here checks that it is present.
         * Callers that need it must test it for null or empty.
         */
        String resp_quote_reference;
        String resp_principal_amount;
        String resp_transfer_fee;
        /**
         * method is a free string; no set of allowed values is enforced here.
         */
        String method;
        String promo_amount;
        String resp_credited_amount_currency;
        /**
         * benef_id is a string, as in BenefOTP.Data and IntlBenefList.DataList, so ids from those
         * classes can be compared with equals without conversion.
         */
        String benef_id;
        String resp_principal_amount_currency;

        public String getBenef_full_name() {
            return benef_full_name;
        }


        public String getCountry_icon() {
            return country_icon;
        }

        public String getSub_method_icon() {
            return sub_method_icon;
        }

        public String getResp_principal_amount_after_deduct() {
            return resp_principal_amount_after_deduct;
        }

        public String getResp_charged_amount_currency() {
            return resp_charged_amount_currency;
        }

        public String getResp_charged_amount() {
            return resp_charged_amount;
        }

        public String getResp_credited_amount() {
            return resp_credited_amount;
        }

        public String getResp_quote_fx_rate() {
            return resp_quote_fx_rate;
        }

        public String getResp_quote_reference() {
            return resp_quote_reference;
        }

        public String getResp_principal_amount() {
            return resp_principal_amount;
        }

        public String getResp_transfer_fee() {
            return resp_transfer_fee;
        }

        public String getMethod() {
            return method;
        }

        public String getPromo_amount() {
            return promo_amount;
        }

        public String getResp_credited_amount_currency() {
            return resp_credited_amount_currency;
        }

        public String getBenef_id() {
            return benef_id;
        }

        public String getResp_principal_amount_currency() {
            return resp_principal_amount_currency;
        }

        /**
         * The setters store their arguments without checks, so null or empty values pass through
         * unchanged.
         */
        public void setBenef_full_name(String benef_full_name) {
            this.benef_full_name = benef_full_name;
        }


        public void setCountry_icon(String country_icon) {
            this.country_icon = country_icon;
        }

        public void setSub_method_icon(String sub_method_icon) {
            this.sub_method_icon = sub_method_icon;
        }

        public void setResp_principal_amount_after_deduct(String resp_principal_amount_after_deduct) {
            this.resp_principal_amount_after_deduct = resp_principal_amount_after_deduct;
        }

        public void setResp_charged_amount_currency(String resp_charged_amount_currency) {
            this.resp_charged_amount_currency = resp_charged_amount_currency;
        }

        public void setResp_charged_amount(String resp_charged_amount) {
            this.resp_charged_amount = resp_charged_amount;
        }

        public void setResp_credited_amount(String resp_credited_amount) {
            this.resp_credited_amount = resp_credited_amount;
        }

        public void setResp_quote_fx_rate(String resp_quote_fx_rate) {
            this.resp_quote_fx_rate = resp_quote_fx_rate;
        }

        public void setResp_quote_reference(String resp_quote_reference) {
            this.resp_quote_reference = resp_quote_reference;
        }

        public void setResp_principal_amount(String resp_principal_amount) {
            this.resp_principal_amount = resp_principal_amount;
        }

        public void setResp_transfer_fee(String resp_transfer_fee) {
            this.resp_transfer_fee = resp_transfer_fee;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setPromo_amount(String promo_amount) {
            this.promo_amount = promo_amount;
        }

        public void setResp_credited_amount_currency(String resp_credited_amount_currency) {
            this.resp_credited_amount_currency = resp_credited_amount_currency;
        }

        public void setBenef_id(String benef_id) {
            this.benef_id = benef_id;
        }

        public void setResp_principal_amount_currency(String resp_principal_amount_currency) {
            this.resp_principal_amount_currency = resp_principal_amount_currency;
        }


    }
}
