/*
 * Holds a list of transfer records, each an inner Data object whose nine fields are all Strings
 * read and written through plain getters and setters. The outer class has a getter for the list
 * but no setter, so records are added through the returned list or the package-private field. Data
 * is a non-static inner class, so Java code must create it from an outer instance, as in
 * transfers.new Data().
 */
package com.branolia.pojo;

import java.util.ArrayList;
import java.util.List;

public class MyTransferList extends BasePojo {




    /**
     * Starts as an empty ArrayList rather than null, so iterating getData() on an object that was
     * never filled gives zero records instead of a NullPointerException.
     */
    List<Data> data = new ArrayList<>();
//------------------------------------GETTER --------------------

    public List<Data> getData() {
        // Returns the stored list itself, not a copy, so any add or remove the caller makes
        // changes this object too.
        return data;
    }

//------------------------------------DATA --------------------------------

    public class Data {

        String accountno;
        String amount;
        String benef_name;
        String channel_id;
        String date;
        String id;
        String mobileno;
        String quote_reference;
        String status;

        //--------------------------------- GETTER AND SETTER --------------------

        public String getAccountno() {
            return accountno;
        }

        public String getAmount() {
            return amount;
        }

        public String getBenef_name() {
            return benef_name;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public String getDate() {
            return date;
        }

        public String getId() {
            return id;
        }

        public String getMobileno() {
            return mobileno;
        }

        public String getQuote_reference() {
            return quote_reference;
        }

        public String getStatus() {
            return status;
        }

        public void setAccountno(String accountno) {
            this.accountno = accountno;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBenef_name(String benef_name) {
            this.benef_name = benef_name;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public void setQuote_reference(String quote_reference) {
            this.quote_reference = quote_reference;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

}
