/*
 * Wraps a response whose Data pairs a boolean existence flag with a tc_link string, both read-only
 * here.
 */
package com.branolia.pojo.NewUi;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;

public class MigrationEIDAvailable extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        public boolean isAlready_eid_exists() {
            return already_eid_exists;
        }

        public String getTc_link() {
            return tc_link;
        }

        /**
         * Left unset, this reads false, so a missing flag looks the same as an explicit false.
         */
        boolean already_eid_exists;
        String tc_link;
    }
}
