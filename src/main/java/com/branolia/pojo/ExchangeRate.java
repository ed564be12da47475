/*
 * Holds the values of one rate lookup as ten strings in a nested Data object. All ten have
 * getters, but only six have setters: bank, cash, trn_amount and to_amount_code can be set only
 * through field access from this package or by reflection. There is no setData, so getData returns
 * null until data is assigned the same way.
 */
package com.branolia.pojo;

public class ExchangeRate extends BasePojo{
    Data data;

    public Data getData() {
        return data;
    }

    public class Data{

        /**
         * value, conversion and fx_rate are stored independently; none of them is computed from
         * the others in this class.
         */
        String value;
        String bank;
        String date;
        String cash;
        String conversion;
        String from_currency_code;
        /**
         * trn_amount and fx_rate are text and are never multiplied here. For an amount of "100" at
         * a rate of "3.67", the caller must parse both to get 367.
         */
        String trn_amount;
        String to_currency_code;
        String fx_rate;
        String to_amount_code;

        public String getValue() {
            return value;
        }

        public String getBank() {
            return bank;
        }

        public String getDate() {
            return date;
        }

        public String getCash() {
            return cash;
        }

        public String getConversion() {
            return conversion;
        }

        public String getFrom_currency_code() {
            return from_currency_code;
        }

        public String getTrn_amount() {
            return trn_amount;
        }

        public String getTo_currency_code() {
            return to_currency_code;
        }

        public String getFx_rate() {
            return fx_rate;
        }

        public String getTo_amount_code() {
            return to_amount_code;
        }

        public void setValue(String value) {
            this.value = value;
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

        public void setTo_currency_code(String to_currency_code) {
            this.to_currency_code = to_currency_code;
        }

        public void setFx_rate(String fx_rate) {
            this.fx_rate = fx_rate;
        }
    }
}
