/*
 * Holds a list of entries plus a limit flag and a message in a nested Data object. Each DataList
 * entry has five strings with getters and setters. Data itself has only getters, and the outer
 * class has no setData.
 */
package com.branolia.pojo;

import java.util.ArrayList;
import java.util.List;

public class IntlBenefList extends BasePojo {
    Data data;

    public Data getData() {
        return data;
    }


    /**
     * DataList is a non-static inner class, so each entry holds a reference to its IntlBenefList,
     * and outside code creates one with outer.new DataList().
     */
    public class DataList {


        String fmt_mob_num;
        String status;
        String in_nick_name;
        String mob_num;
        String benef_id;

        public String getFmt_mob_num() {
            return fmt_mob_num;
        }

        public String getStatus() {
            return status;
        }

        public String getIn_nick_name() {
            return in_nick_name;
        }

        public String getMob_num() {
            return mob_num;
        }

        public String getBenef_id() {
            return benef_id;
        }



        public void setFmt_mob_num(String fmt_mob_num) {
            this.fmt_mob_num = fmt_mob_num;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setIn_nick_name(String in_nick_name) {
            this.in_nick_name = in_nick_name;
        }

        public void setMob_num(String mob_num) {
            this.mob_num = mob_num;
        }

        public void setBenef_id(String benef_id) {
            this.benef_id = benef_id;
        }
    }

    public class Data  {

        /**
         * The list starts as an empty ArrayList, so getData_list returns an empty list rather than
         * null when nothing has replaced it. It returns the live list, so adding or removing
         * through it changes this Data.
         */
        private List<DataList> data_list = new ArrayList<DataList>();
        /**
         * A primitive boolean is false when unset, so a missing value cannot be told apart from an
         * explicit false.
         */
        boolean limit_reached;
        String limit_reached_msg;

        public List<DataList> getData_list() {
            return data_list;
        }

        public boolean isLimit_reached() {
            return limit_reached;
        }

        public String getLimit_reached_msg() {
            return limit_reached_msg;
        }
    }
}
