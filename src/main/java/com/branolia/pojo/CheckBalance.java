package com.branolia.pojo;

/**
 * Card balance answer. The balance is text with a decimal point, split into its whole and
 * fractional parts for display; last_four_digit names the card when it is blocked or inactive.
 */
public class CheckBalance extends BasePojo {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        String balance;
        String date;
        String last_four_digit;

        public String getBalance() {
            return balance;
        }

        public String getDate() {
            return date;
        }

        public String getLast_four_digit() {
            return last_four_digit;
        }
    }
}
