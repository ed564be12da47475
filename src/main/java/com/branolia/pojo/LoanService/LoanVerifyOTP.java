/*
 * Wraps a response whose only payload value is a reference code, exposed through Data.getRef_code
 * with no setter.
 */
package com.branolia.pojo.LoanService;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;

public class LoanVerifyOTP extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        public String getRef_code() {
            return ref_code;
        }

        String ref_code;
    }
}
