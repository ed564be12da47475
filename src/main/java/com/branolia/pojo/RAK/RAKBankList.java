/*
 * Wraps a response whose payload is a flat string-to-string map. getData returns that same map
 * object, or null if the map was never set.
 */
package com.branolia.pojo.RAK;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;
import java.util.Map;

public class RAKBankList extends BasePojo implements Serializable {

    public Map<String, String> getData() {
        return data;
    }

    Map<String, String> data;
}
