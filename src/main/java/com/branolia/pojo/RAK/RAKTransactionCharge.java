/*
 * Holds a payload of currency, amount, charge and rate values as one Data object with twelve
 * string fields and one boolean. Nothing here calculates anything: total_amt, fx_rate and
 * conversion are stored as given rather than derived from the amounts. Every field has a getter,
 * all but show_agent_code have a setter, and both classes are Serializable.
 */
package com.branolia.pojo.RAK;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;

public class RAKTransactionCharge extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

     /**
      * Non-static and Serializable, so serializing a Data also writes its enclosing
      * RAKTransactionCharge.
      */
     public class Data implements Serializable {
        String charge_amount;
        String charge_cur;
        String conversion;
        String date;
        String from_currency_code;
        /**
         * Kept as a string, so a rate such as "3.6725" keeps its exact digits. Parsing it to
         * double before multiplying would bring in binary rounding, whereas BigDecimal keeps the
         * digits.
         */
        String fx_rate;
        /**
         * Has no setter and defaults to false, so it reads false unless it is assigned directly
         * from within the package.
         */
        boolean show_agent_code;
        String to_amount_code;
        String to_currency_code;
        /**
         * Not recomputed when trn_amount or charge_amount change. For example, after
         * setTrn_amount("100"), getTotal_amt still returns the old total.
         */
        String total_amt;
        String trn_amount;
        String trn_cur;
        String value;

        public String getCharge_amount() {
            return charge_amount;
        }

        public String getCharge_cur() {
            return charge_cur;
        }

        public String getConversion() {
            return conversion;
        }

        public String getDate() {
            return date;
        }

        public String getFrom_currency_code() {
            return from_currency_code;
        }

        public String getFx_rate() {
            return fx_rate;
        }

        public String getTo_amount_code() {
            return to_amount_code;
        }

        public String getTo_currency_code() {
            return to_currency_code;
        }

        public String getTotal_amt() {
            return total_amt;
        }

        public String getTrn_amount() {
            return trn_amount;
        }

        public String getTrn_cur() {
            return trn_cur;
        }

        public String getValue() {
            return value;
        }

        public boolean isShow_agent_code() {
            return show_agent_code;
        }

        public void setCharge_amount(String charge_amount) {
            this.charge_amount = charge_amount;
        }

        public void setCharge_cur(String charge_cur) {
            this.charge_cur = charge_cur;
        }

        public void setConversion(String conversion) {
            this.conversion = conversion;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFrom_currency_code(String from_currency_code) {
            this.from_currency_code = from_currency_code;
        }

        public void setFx_rate(String fx_rate) {
            this.fx_rate = fx_rate;
        }

        public void setTo_amount_code(String to_amount_code) {
            this.to_amount_code = to_amount_code;
        }

        public void setTo_currency_code(String to_currency_code) {
            this.to_currency_code = to_currency_code;
        }

        public void setTotal_amt(String total_amt) {
            this.total_amt = total_amt;
        }

        public void setTrn_amount(String trn_amount) {
            this.trn_amount = trn_amount;
        }

        public void setTrn_cur(String trn_cur) {
            this.trn_cur = trn_cur;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
