/*
 * Holds a quote's figures as twelve strings in a nested Data object, each with a getter and a
 * setter. Amounts, rates and fees are kept as text exactly as given, so any sum or comparison must
 * parse them first and handle null. The outer class has no setData, so the data field is filled
 * only by reflection or by same-package code; until then getData returns null.
 */
package com.branolia.pojo;

import java.io.Serializable;

public class DummyQuote extends BasePojo implements Serializable {

    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Non-static and Serializable, so serializing a Data also writes the DummyQuote that encloses
     * it, which implements Serializable too.
     */
    public class Data implements Serializable {


        /**
         * The credited and principal amounts each have their own currency field. The charged side
         * has only a currency here, with no charged amount, unlike MCBenefConfirmQuote.Data, which
         * holds both.
         */
        String resp_credited_amount;
        String resp_credited_amount_currency;
        String resp_principal_amount;
        String resp_principal_amount_currency;
        /**
         * The rate is stored as text, and no relation to the amounts is checked. With a rate of
         * "0.27" and a principal of "100", the credited value is 27 only if the caller works it
         * out; this class keeps all three as given.
         */
        String resp_quote_fx_rate;
        String promo_amount;
        String resp_transfer_fee;
        String country_icon;
        String sub_method_icon;
        String resp_charged_amount_currency;
        /**
         * resp_principal_amount_after_deduct is its own stored value. It is not derived from
         * resp_principal_amount, promo_amount or resp_transfer_fee, because no arithmetic happens
         * in this class.
         */
        String resp_principal_amount_after_deduct;
        /**
         * channel_id is a string here, while MasterData.SubChannel holds its channelId as an
         * Integer. Matching the two needs a conversion, such as Integer.parseInt, which throws on
         * null or non-numeric text.
         */
        String channel_id;



        public String getResp_credited_amount() {
            return resp_credited_amount;
        }

        public String getResp_credited_amount_currency() {
            return resp_credited_amount_currency;
        }

        public String getResp_principal_amount() {
            return resp_principal_amount;
        }

        public String getResp_principal_amount_currency() {
            return resp_principal_amount_currency;
        }

        public String getResp_quote_fx_rate() {
            return resp_quote_fx_rate;
        }



        public String getResp_transfer_fee() {
            return resp_transfer_fee;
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

        public String getChannel_id() {
            return channel_id;
        }

        public String getPromo_amount() {
            return promo_amount;
        }





        /**
         * Every setter stores its argument as is, so null and empty strings pass straight through.
         */
        public void setResp_credited_amount(String resp_credited_amount) {
            this.resp_credited_amount = resp_credited_amount;
        }

        public void setResp_credited_amount_currency(String resp_credited_amount_currency) {
            this.resp_credited_amount_currency = resp_credited_amount_currency;
        }

        public void setResp_principal_amount(String resp_principal_amount) {
            this.resp_principal_amount = resp_principal_amount;
        }

        public void setResp_principal_amount_currency(String resp_principal_amount_currency) {
            this.resp_principal_amount_currency = resp_principal_amount_currency;
        }

        public void setResp_quote_fx_rate(String resp_quote_fx_rate) {
            this.resp_quote_fx_rate = resp_quote_fx_rate;
        }



        public void setResp_transfer_fee(String resp_transfer_fee) {
            this.resp_transfer_fee = resp_transfer_fee;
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

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public void setPromo_amount(String promo_amount) {
            this.promo_amount = promo_amount;
        }
    }
}
