/*
 * Carries the details shown when confirming a top-up payment. It holds one Data with limits,
 * currency, markdown texts, region and provider names, the hash, number, nickname and country.
 * Every value is a String read through a getter, with no parsing, so a missing field reads as
 * null.
 */
package com.branolia.pojo.Ding;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;

public class PaymentConfirm extends BasePojo implements Serializable
{
    Data data;

    public Data getData() {
        return data;
    }

    /**
     * This is a non-static inner class, so each Data is bound to an enclosing PaymentConfirm, and
     * Java serialization of it also writes that outer object.
     */
    public class Data implements Serializable
    {
        String ValidityPeriodIso;

        String max_CustomerFee;

        /**
         * Values are held as text, so callers that compare or add them must parse them and handle
         * null themselves.
         */
        String max_SendValue;

        String max_ReceiveCurrencyIso;

        String max_ReceiveValue;

        String ReadMoreMarkdown;

        String RegionName;

        String DescriptionMarkdown;

        String ProviderName;

        String hash;

        String mob_num;

        String nick_name;

        String country_name;

        public String getCountry_name() {
            return country_name;
        }

        public String getDescriptionMarkdown() {
            return DescriptionMarkdown;
        }

        public String getHash() {
            return hash;
        }

        public String getMax_CustomerFee() {
            return max_CustomerFee;
        }

        public String getMax_ReceiveCurrencyIso() {
            return max_ReceiveCurrencyIso;
        }

        public String getMax_ReceiveValue() {
            return max_ReceiveValue;
        }

        public String getMax_SendValue() {
            return max_SendValue;
        }

        public String getMob_num() {
            return mob_num;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getProviderName() {
            return ProviderName;
        }

        public String getReadMoreMarkdown() {
            return ReadMoreMarkdown;
        }

        public String getRegionName() {
            return RegionName;
        }

        public String getValidityPeriodIso() {
            return ValidityPeriodIso;
        }
    }
}
