/*
 * Wraps one status message String in an inner Data object with no outer setter. Data must stay
 * Serializable for Java serialization of the outer object to succeed whenever data is non-null.
 */
package com.branolia.pojo;

import java.io.Serializable;

public class RemPaymentConfirmation extends BasePojo implements Serializable {


    Data data;

    public Data getData() {
        return data;
    }


    public class Data implements Serializable {

        String status_message;

        public String getStatus_message() {
            return status_message;
        }

        public void setStatus_message(String status_message) {
            this.status_message = status_message;
        }
    }
}
