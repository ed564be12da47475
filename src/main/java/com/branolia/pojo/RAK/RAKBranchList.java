/*
 * Holds a list of branch records, each a Data with bank_id, branch_id, a name and two address
 * lines. All are strings, each with a getter and a setter.
 */
package com.branolia.pojo.RAK;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;
import java.util.List;

public class RAKBranchList extends BasePojo implements Serializable {
    /**
     * Not initialised, so getData returns null until a list is assigned; check for null before
     * iterating.
     */
    List<RAKBranchList.Data> data;

    public List<RAKBranchList.Data> getData() {
        return data;
    }

    /**
     * Non-static and Serializable, so serializing a record also writes its enclosing
     * RAKBranchList. That works only because RAKBranchList is Serializable as well.
     */
    public class Data implements Serializable {
        String bank_id;
        String branch_address1;
        String branch_address2;
        String branch_id;
        String branch_name;

        public String getBank_id() {
            return bank_id;
        }

        public String getBranch_address1() {
            return branch_address1;
        }

        public String getBranch_address2() {
            return branch_address2;
        }

        public String getBranch_id() {
            return branch_id;
        }

        public String getBranch_name() {
            return branch_name;
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public void setBranch_address1(String branch_address1) {
            this.branch_address1 = branch_address1;
        }

        public void setBranch_address2(String branch_address2) {
            this.branch_address2 = branch_address2;
        }

        public void setBranch_id(String branch_id) {
            this.branch_id = branch_id;
        }

        public void setBranch_name(String branch_name) {
            this.branch_name = branch_name;
        }
    }
}
