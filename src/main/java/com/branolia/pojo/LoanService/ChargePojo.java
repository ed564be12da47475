/*
 * Carries a response payload of one Data object holding balance, currency, fee and identifier
 * strings. Nothing in the class assigns them, so each stays null until it is set from outside.
 */
package com.branolia.pojo.LoanService;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;

public class ChargePojo extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Non-static, so every Data belongs to a ChargePojo instance, and Java serialization of a Data
     * also writes that enclosing object.
     */
    public class Data implements Serializable {
        String balance;

        public String getActual_balance() {
            return actual_balance;
        }

        public String getBal_currency() {
            return bal_currency;
        }

        public String getBalance() {
            return balance;
        }

        public String getFee() {
            return fee;
        }

        public String getHashed_id() {
            return hashed_id;
        }

        String actual_balance;
        String bal_currency;
        String fee;
        String hashed_id;
    }
}
