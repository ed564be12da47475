/*
 * Wraps a response whose Data carries a single request identifier string, which the class lets
 * callers read but not set.
 */
package com.branolia.pojo.NewUi;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;

public class ChangeNumberContactSupport extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        public String getRequest_id() {
            return request_id;
        }

        String request_id;
    }
}
