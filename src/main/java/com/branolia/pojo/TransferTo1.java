/*
 * Holds one inner Data object of seventeen Strings and four Map<String,String> lookups, with a
 * getter and a setter on the wrapper. Data has a getter for every field, but hash and vat_map have
 * no setter, so they change only through package-private field access. Both classes implement
 * Serializable, so each map's runtime type must also be serializable for Java serialization of a
 * populated object to succeed.
 */
package com.branolia.pojo;

import java.io.Serializable;
import java.util.Map;

public class TransferTo1 extends BasePojo implements Serializable {



    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable{


        String benef_id;
        String country;
        /**
         * country_id and countryid are two independent fields with separate getters and setters.
         * Setting one leaves the other unchanged, so code must read whichever one the data
         * actually fills.
         */
        String country_id;
        String countryid;
        String destination_currency;
        String destination_msisdn;
        String hash;

        /**
         * The map fields start null, not empty, so a call such as getPrice_map().get(key) throws
         * NullPointerException until a map has been set. Even after that, get returns null for a
         * key that is absent.
         */
        Map<String,String> local_info;
        String mob_num;
        String nick_name;
        String operator;
        String operator_logo;
        String operatorid;
        Map<String,String> price_map;
        /**
         * promo_start and promo_end are Strings, so treating them as points in time needs parsing.
         * Plain String compareTo orders them by characters, which matches time order only for
         * fixed-width formats.
         */
        String promo_end;
        String promo_start;
        String promo_code;
        Map<String,String> service_map;
        String promotion;
        /**
         * Kept as a String here as in the other result classes, so using it as a number needs
         * parsing and a null check.
         */
        String resend_remaining;
        Map<String,String> vat_map;

        public String getBenef_id() {
            return benef_id;
        }

        public String getCountry() {
            return country;
        }

        public String getCountry_id() {
            return country_id;
        }

        public String getCountryid() {
            return countryid;
        }

        public String getDestination_currency() {
            return destination_currency;
        }

        public String getDestination_msisdn() {
            return destination_msisdn;
        }

        public String getHash() {
            return hash;
        }

        /**
         * Map getters return the stored map itself, so changes made through the returned map show
         * up in this object.
         */
        public Map<String,String> getLocal_info() {
            return local_info;
        }

        public String getMob_num() {
            return mob_num;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getOperator() {
            return operator;
        }

        public String getOperator_logo() {
            return operator_logo;
        }

        public String getOperatorid() {
            return operatorid;
        }

        public Map<String,String> getPrice_map() {
            return price_map;
        }

        public String getPromo_code() {
            return promo_code;
        }

        public String getPromo_end() {
            return promo_end;
        }

        public String getPromo_start() {
            return promo_start;
        }

        public String getPromotion() {
            return promotion;
        }

        public String getResend_remaining() {
            return resend_remaining;
        }

        public Map<String,String> getService_map() {
            return service_map;
        }

        public Map<String,String> getVat_map() {
            return vat_map;
        }

        public void setBenef_id(String benef_id) {
            this.benef_id = benef_id;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCountry_id(String country_id) {
            this.country_id = country_id;
        }

        public void setCountryid(String countryid) {
            this.countryid = countryid;
        }

        public void setDestination_currency(String destination_currency) {
            this.destination_currency = destination_currency;
        }

        public void setDestination_msisdn(String destination_msisdn) {
            this.destination_msisdn = destination_msisdn;
        }

        public void setLocal_info(Map<String,String> local_info) {
            this.local_info = local_info;
        }

        public void setMob_num(String mob_num) {
            this.mob_num = mob_num;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setOperator_logo(String operator_logo) {
            this.operator_logo = operator_logo;
        }

        public void setOperatorid(String operatorid) {
            this.operatorid = operatorid;
        }

        /**
         * Keeps the caller's map by reference, so later edits the caller makes to that map also
         * change this object.
         */
        public void setPrice_map(Map<String,String> price_map) {
            this.price_map = price_map;
        }

        public void setPromo_code(String promo_code) {
            this.promo_code = promo_code;
        }

        public void setPromo_end(String promo_end) {
            this.promo_end = promo_end;
        }

        public void setPromo_start(String promo_start) {
            this.promo_start = promo_start;
        }

        public void setPromotion(String promotion) {
            this.promotion = promotion;
        }

        public void setResend_remaining(String resend_remaining) {
            this.resend_remaining = resend_remaining;
        }

        public void setService_map(Map<String,String> service_map) {
            this.service_map = service_map;
        }
    }
}
