/*
 * Holds a list of transfer records. Each record is a Data with amount, nickname, id, price,
 * creation value, response code and reference number, all Strings with getters and setters. Unlike
 * the getter-only models, callers can replace the list and change every row.
 */
package com.branolia.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TransferToTransactionList extends BasePojo implements Serializable
{
    /**
     * Starts as an empty ArrayList, so getData returns a non-null list unless setData is called
     * with null.
     */
    private List<Data> data =new ArrayList<>();

    public List<Data> getData() {
        return data;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show up here.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class. Creating a row needs an enclosing instance, as in list.new
     * Data(), and serializing a row also writes that outer object.
     */
    public class Data implements Serializable
    {
        String amount;

        String benef_nickname;

        String id;

        String price;

        String rec_created;

        String resp_code_ct;

        String ret_ref_num;

        public String getAmount() {
            return amount;
        }

        public String getBenef_nickname() {
            return benef_nickname;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getRec_created() {
            return rec_created;
        }

        public String getResp_code_ct() {
            return resp_code_ct;
        }

        public String getRet_ref_num() {
            return ret_ref_num;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBenef_nickname(String benef_nickname) {
            this.benef_nickname = benef_nickname;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRec_created(String rec_created) {
            this.rec_created = rec_created;
        }

        public void setResp_code_ct(String resp_code_ct) {
            this.resp_code_ct = resp_code_ct;
        }

        public void setRet_ref_num(String ret_ref_num) {
            this.ret_ref_num = ret_ref_num;
        }
    }
}
