/*
 * Holds a list of records, each a Data of ten strings covering account, bank, branch, country,
 * name, image link, routing, resend count and status. Every field has a getter and a setter, so
 * records can be read or built in code. Neither the outer class nor Data is Serializable.
 */
package com.branolia.pojo.RAK;

import com.branolia.pojo.BasePojo;

import java.util.ArrayList;
import java.util.List;

public class RAKBenefList extends BasePojo {
    /**
     * Starts as an empty list instead of null. getData hands out this same list object, so changes
     * made through the returned list change the list held here.
     */
    List<Data> data = new ArrayList<>();

    public List<Data> getData() {
        return data;
    }

    /**
     * Non-static, so building a record needs an enclosing instance, as in benefList.new Data(). A
     * new record is not part of the list until the caller adds it.
     */
    public class Data {
        String account_id;
        String addr_country;
        String bank_branch;
        String bank_name;
        String benef_id;
        String full_name;
        String image_url;
        /**
         * Stored as a string like every other field here, so any count arithmetic needs parsing
         * first.
         */
        String resend_remaining;
        String routing_address;
        String status;

        public String getAccount_id() {
            return account_id;
        }

        public String getAddr_country() {
            return addr_country;
        }

        public String getBank_branch() {
            return bank_branch;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBenef_id() {
            return benef_id;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getResend_remaining() {
            return resend_remaining;
        }

        public String getRouting_address() {
            return routing_address;
        }

        public String getStatus() {
            return status;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public void setAddr_country(String addr_country) {
            this.addr_country = addr_country;
        }

        public void setBank_branch(String bank_branch) {
            this.bank_branch = bank_branch;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setBenef_id(String benef_id) {
            this.benef_id = benef_id;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setResend_remaining(String resend_remaining) {
            this.resend_remaining = resend_remaining;
        }

        public void setRouting_address(String routing_address) {
            this.routing_address = routing_address;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
