/*
 * Holds one inner Data object of five String fields, with getters and setters at both levels. Both
 * classes implement Serializable. Because Data is a non-static inner class, serializing a Data
 * also writes its enclosing RequestQuote, and creating one in code needs an outer instance, as in
 * quote.new Data().
 */
package com.branolia.pojo;

import java.io.Serializable;

public class RequestQuote extends BasePojo  implements Serializable {



    /************************************************* DATA *********************************************************/

    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable
    {


        String benef_full_name;
        /**
         * Stored as a String, so a numeric id must be parsed before use, and null means it was
         * never set.
         */
        String benef_id;
        String country_icon;
        String method;
        String sub_method_icon;

        public String getBenef_full_name() {
            return benef_full_name;
        }

        public String getBenef_id() {
            return benef_id;
        }

        public String getCountry_icon() {
            return country_icon;
        }

        public String getMethod() {
            return method;
        }

        public String getSub_method_icon() {
            return sub_method_icon;
        }

        public void setBenef_full_name(String benef_full_name) {
            this.benef_full_name = benef_full_name;
        }

        public void setBenef_id(String benef_id) {
            this.benef_id = benef_id;
        }

        public void setCountry_icon(String country_icon) {
            this.country_icon = country_icon;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setSub_method_icon(String sub_method_icon) {
            this.sub_method_icon = sub_method_icon;
        }
    }
}
