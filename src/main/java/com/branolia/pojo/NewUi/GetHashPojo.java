/*
 * Wraps a response whose Data holds three strings, hash_id, tc and tc_link. Each is exposed by a
 * getter and never assigned within the class.
 */
package com.branolia.pojo.NewUi;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;

public class GetHashPojo extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable{
        String hash_id;

        public String getHash_id() {
            return hash_id;
        }

        public String getTc() {
            return tc;
        }

        public String getTc_link() {
            return tc_link;
        }

        String tc;
        String tc_link;
    }
}
