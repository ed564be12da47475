/*
 * Holds an estimate for a chosen amount: one Data with send value, receive value and currency,
 * customer fee and two markdown texts. Every value stays a String with no parsing or arithmetic
 * here. Any total, such as send value plus fee, must be computed by callers after parsing and null
 * checks.
 */
package com.branolia.pojo.Ding;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;

public class RangeEstimation extends BasePojo implements Serializable
{

    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable
    {

        String CustomerFee;

        String DescriptionMarkdown;

        String ReceiveCurrencyIso;

        String SendValue;

        String ReadMoreMarkdown;

        String ReceiveValue;

        public String getCustomerFee() {
            return CustomerFee;
        }

        public String getDescriptionMarkdown() {
            return DescriptionMarkdown;
        }

        public String getReadMoreMarkdown() {
            return ReadMoreMarkdown;
        }

        public String getReceiveCurrencyIso() {
            return ReceiveCurrencyIso;
        }

        public String getReceiveValue() {
            return ReceiveValue;
        }

        public String getSendValue() {
            return SendValue;
        }
    }
}
