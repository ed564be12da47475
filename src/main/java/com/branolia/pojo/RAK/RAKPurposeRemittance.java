/*
 * Wraps a response whose Data holds a purpose map plus the same four cash-pickup settings that
 * RAKCountryList.Data carries. All of them are read-only here.
 */
package com.branolia.pojo.RAK;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;
import java.util.HashMap;

public class RAKPurposeRemittance extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        /**
         * Declared as HashMap rather than Map, so only a HashMap or a subclass of it can be
         * stored. getPurpose returns this same map, or null if it is unset.
         */
        HashMap<String,String> purpose;

        public HashMap<String, String> getPurpose() {
            return purpose;
        }

        public String getShow_cash_pickup_for() {
            return show_cash_pickup_for;
        }

        public String getShow_cash_pickup_loc_link() {
            return show_cash_pickup_loc_link;
        }

        public String getShow_cash_pickup_loc_text() {
            return show_cash_pickup_loc_text;
        }

        public boolean isShow_cash_pickup_loc() {
            return show_cash_pickup_loc;
        }

        String show_cash_pickup_for;
        String show_cash_pickup_loc_link;
        String show_cash_pickup_loc_text;
        boolean show_cash_pickup_loc;
    }
}
