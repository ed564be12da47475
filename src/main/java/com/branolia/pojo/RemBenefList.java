/*
 * Pairs a single BenefList entry with a Data wrapper that holds a list of BenefList entries and an
 * Integer offset count. BenefList is a static nested class, so it can be built on its own with new
 * RemBenefList.BenefList(). Data is an inner class and needs an outer instance. The Gson
 * annotations map snake_case keys such as benef_id onto camelCase fields such as benefId.
 */
package com.branolia.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RemBenefList extends BasePojo {


    BenefList benef_list;
    Data data;

    public void setBenef_list(BenefList benef_list) {
        this.benef_list = benef_list;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public BenefList getBenef_list() {
        return benef_list;
    }

    public Data getData() {
        return data;
    }

//--------------------  BENEFLIST ---------------------------------

    public static class BenefList {

        @SerializedName("benef_id")
        @Expose
        private Integer benefId;
        @SerializedName("channel_id")
        @Expose
        private Integer channelId;
        @SerializedName("country")
        @Expose
        private String country;
        @SerializedName("country_icon")
        @Expose
        private String countryIcon;
        @SerializedName("firstname")
        @Expose
        private String firstname;
        @SerializedName("lastname")
        @Expose
        private String lastname;
        @SerializedName("status")
        @Expose
        private String status;

        /**
         * Returns an Integer, not an int, so a missing key leaves null here, and unboxing that
         * null into an int throws NullPointerException.
         */
        public Integer getBenefId() {
            return benefId;
        }

        public void setBenefId(Integer benefId) {
            this.benefId = benefId;
        }

        public Integer getChannelId() {
            return channelId;
        }

        public void setChannelId(Integer channelId) {
            this.channelId = channelId;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountryIcon() {
            return countryIcon;
        }

        public void setCountryIcon(String countryIcon) {
            this.countryIcon = countryIcon;
        }

        public String getFirstname() {
            return firstname;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }

//--------------------------------- DATA ----------------------------------------

    public class Data {

        List<BenefList> benef_list = new ArrayList<>();
        @SerializedName("offset_count")
        @Expose
        private Integer offsetCount;

        public void setBenef_list(List<BenefList> benef_list) {
            this.benef_list = benef_list;
        }

        public void setOffsetCount(Integer offsetCount) {
            this.offsetCount = offsetCount;
        }

        public List<BenefList> getBenef_list() {
            return benef_list;
        }

        public Integer getOffsetCount() {
            return offsetCount;
        }

    }


}
