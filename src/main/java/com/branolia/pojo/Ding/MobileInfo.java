/*
 * Models a mobile top-up lookup result. The outer object holds one Data, which carries the number,
 * nickname, operator name and logo, a hash, a beneficiary id, and lists of Products, Regions,
 * Operators and TopUpTypes. Every nested type has getters only, so values are set from outside
 * these classes. All nested classes are non-static inner classes, so creating one needs an
 * enclosing MobileInfo, and Java serialization of a nested instance also writes the enclosing
 * object.
 */
package com.branolia.pojo.Ding;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;
import java.util.List;

public class MobileInfo extends BasePojo implements Serializable
{
    Data data;

    public Data getData() {
        return data;
    }

    public class TopUpTypes implements Serializable
    {
        String id;

        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
    public class Regions implements Serializable
    {
        String id;
        String name;
        String provider_id;

        public String getName() {
            return name;
        }

        public String getProvider_id() {
            return provider_id;
        }

        /**
         * Returns the id field under the name regionId, so callers use getRegionId where
         * TopUpTypes offers getId.
         */
        public String getRegionId() {
            return id;
        }
    }
    public class Operators implements Serializable
    {
        String id;
        String name;


        public String getName() {
            return name;
        }

        /**
         * Returns the id field, and callers must use this exact getter name, capital P included.
         */
        public String getOPeratorId() {
            return id;
        }
    }

    /**
     * Limits, fees and rates here are Strings with no parsing or range checks. A caller comparing
     * min_SendValue with max_SendValue must parse both and handle null itself.
     */
    public class Products implements Serializable
    {
        String ValidityPeriodIso;

        String max_CustomerFee;

        String min_SendValue;

        String max_SendValue;

        String min_ReceiveCurrencyIso;

        String max_ReceiveValue;

        String RegionCode;

        String DefaultDisplayText;

        String LocalizationKey;

        String CommissionRate;

        String SkuCode;

        String ProviderCode;

        String category;

        /**
         * This is a primitive flag, so it reads false when never set, whereas the String limits
         * beside it read null.
         */
        boolean show_range;

        public String getValidityPeriodIso() {
            return ValidityPeriodIso;
        }

        public String getMax_CustomerFee() {
            return max_CustomerFee;
        }

        public String getMax_SendValue() {
            return max_SendValue;
        }

        public String getMax_ReceiveValue() {
            return max_ReceiveValue;
        }

        public String getRegionCode() {
            return RegionCode;
        }

        public String getMin_SendValue() {
            return min_SendValue;
        }

        public String getMin_ReceiveCurrencyIso() {
            return min_ReceiveCurrencyIso;
        }

        public String getDefaultDisplayText() {
            return DefaultDisplayText;
        }

        public String getLocalizationKey() {
            return LocalizationKey;
        }

        public String getCommissionRate() {
            return CommissionRate;
        }

        public String getSkuCode() {
            return SkuCode;
        }

        public String getProviderCode() {
            return ProviderCode;
        }

        public boolean isShow_range() {
            return show_range;
        }

        public String getCategory() {
            return category;
        }
    }

    public class Data implements Serializable
    {
        /**
         * The four lists are returned by reference, with no copying, and each is null when it was
         * never filled.
         */
        List<Products> products;
        String hash;
        String mob_num;
        String operatorLogo;
        String nick_name;
        String mobileOperator;
        List<Regions> regionList;
        List<Operators> providerList;
        String benef_id;
        List<TopUpTypes> topupTypes;

        public String getBenef_id() {
            return benef_id;
        }

        public String getHash() {
            return hash;
        }

        public String getMob_num() {
            return mob_num;
        }

        public String getMobileOperator() {
            return mobileOperator;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getOperatorLogo() {
            return operatorLogo;
        }

        public List<Products> getProducts() {
            return products;
        }

        public List<Operators> getProviderList() {
            return providerList;
        }

        public List<Regions> getRegionList() {
            return regionList;
        }

        public List<TopUpTypes> getTopupTypes() {
            return topupTypes;
        }
    }
}
