/*
 * Holds one inner Data object of twenty-five String fields, each with a getter and a setter,
 * behind a wrapper that has only a getter. Both classes implement Serializable. As a non-static
 * inner class, Data carries a reference to its enclosing object, and that object is written along
 * with it. No field is validated or converted, so amounts, flags and dates all come in and go out
 * as text.
 */
package com.branolia.pojo;

import java.io.Serializable;

public class TransactionConfirmation extends BasePojo implements Serializable {

    /**
     * Null until the package-private field is assigned, since the wrapper has no setter, so check
     * getData() for null before reading from it.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {

        String date;
        /**
         * The amount fields are Strings, so they must be parsed before any arithmetic. With +,
         * fee_amount "2.50" and destination_amount "10.00" join into "2.5010.00" instead of adding
         * to 12.50.
         */
        String destination_amount;
        String destination_msisdn;
        String fee_amount;
        String header;
        /**
         * is_reversed and pin_based are Strings, not booleans. A check must compare text with
         * equals, with the constant first so that null is tolerated, rather than using == or
         * expecting a default of false.
         */
        String is_reversed;
        String msg;
        String nick_name;
        String operator;
        String operator_logo;
        String order_msg;
        String order_num;
        String payment_msg;
        String pin_based;
        String pin_code;
        String pin_ivr;
        /**
         * The three pin options are separate fields rather than a list, so code that handles them
         * must read each getter in turn and skip any left null.
         */
        String pin_option_1;
        String pin_option_2;
        String pin_option_3;
        String pin_value;
        String recharge_msg;
        String ret_ref_num;
        String retail_price;
        String total_amount;
        String trx_opr_id;

        /**
         * Every getter returns the stored reference with no default, so an unset field reads as
         * null rather than an empty String.
         */
        public String getDate() {
            return date;
        }

        public String getDestination_amount() {
            return destination_amount;
        }

        public String getDestination_msisdn() {
            return destination_msisdn;
        }

        public String getFee_amount() {
            return fee_amount;
        }

        public String getHeader() {
            return header;
        }

        public String getIs_reversed() {
            return is_reversed;
        }

        public String getMsg() {
            return msg;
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

        public String getOrder_msg() {
            return order_msg;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getPayment_msg() {
            return payment_msg;
        }

        public String getPin_based() {
            return pin_based;
        }

        public String getPin_code() {
            return pin_code;
        }

        public String getPin_ivr() {
            return pin_ivr;
        }

        public String getPin_option_1() {
            return pin_option_1;
        }

        public String getPin_option_2() {
            return pin_option_2;
        }

        public String getPin_option_3() {
            return pin_option_3;
        }

        public String getPin_value() {
            return pin_value;
        }

        public String getRecharge_msg() {
            return recharge_msg;
        }

        public String getRet_ref_num() {
            return ret_ref_num;
        }

        public String getRetail_price() {
            return retail_price;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getTrx_opr_id() {
            return trx_opr_id;
        }

        /**
         * Setters store the given value as is, including null or an empty String, with no trimming
         * or format check. A later call overwrites the earlier value.
         */
        public void setDate(String date) {
            this.date = date;
        }

        public void setDestination_amount(String destination_amount) {
            this.destination_amount = destination_amount;
        }

        public void setDestination_msisdn(String destination_msisdn) {
            this.destination_msisdn = destination_msisdn;
        }

        public void setFee_amount(String fee_amount) {
            this.fee_amount = fee_amount;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public void setIs_reversed(String is_reversed) {
            this.is_reversed = is_reversed;
        }

        public void setMsg(String msg) {
            this.msg = msg;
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

        public void setOrder_msg(String order_msg) {
            this.order_msg = order_msg;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public void setPayment_msg(String payment_msg) {
            this.payment_msg = payment_msg;
        }

        public void setPin_based(String pin_based) {
            this.pin_based = pin_based;
        }

        public void setPin_code(String pin_code) {
            this.pin_code = pin_code;
        }

        public void setPin_ivr(String pin_ivr) {
            this.pin_ivr = pin_ivr;
        }

        public void setPin_option_1(String pin_option_1) {
            this.pin_option_1 = pin_option_1;
        }

        public void setPin_option_2(String pin_option_2) {
            this.pin_option_2 = pin_option_2;
        }

        public void setPin_option_3(String pin_option_3) {
            this.pin_option_3 = pin_option_3;
        }

        public void setPin_value(String pin_value) {
            this.pin_value = pin_value;
        }

        public void setRecharge_msg(String recharge_msg) {
            this.recharge_msg = recharge_msg;
        }

        public void setRet_ref_num(String ret_ref_num) {
            this.ret_ref_num = ret_ref_num;
        }

        public void setRetail_price(String retail_price) {
            this.retail_price = retail_price;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public void setTrx_opr_id(String trx_opr_id) {
            this.trx_opr_id = trx_opr_id;
        }
    }

}
