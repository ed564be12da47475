/*
 * Holds two string-to-string maps, a list of SubChannel entries and a Country that wraps a list of
 * MostUsed entries, all inside a nested Data object. The annotated fields use Gson's
 * @SerializedName to map snake_case keys onto camelCase fields, while the maps rely on their field
 * names matching the keys. Lists start as empty ArrayLists and country starts null, so the lists
 * can be iterated without a null check only while nothing has set them to null.
 */
package com.branolia.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MasterData extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {

        Map<String, String> channels;
        Map<String, String> govt_data;

        public Map<String, String> getChannels() {
            return channels;
        }

        public Map<String, String> getGovt_data() {
            return govt_data;
        }

        /**
         * The list starts empty, so getSubChannels returns a list rather than null when nothing
         * has replaced it. It returns the list itself, so a caller's edits change this Data.
         */
        @Expose
        @SerializedName("sub_channels")
        private List<SubChannel> subChannels = new ArrayList<SubChannel>();
        /**
         * country has no initializer, so getCountry returns null until it is set, and callers must
         * check it before calling getMostUsed.
         */
        @Expose
        @SerializedName("country")
        private Country country;

        public List<SubChannel> getSubChannels() {
            return subChannels;
        }

        /**
         * Replaces the list reference outright; passing null makes getSubChannels return null
         * afterwards.
         */
        public void setSubChannels(List<SubChannel> subChannels) {
            this.subChannels = subChannels;
        }

        public Country getCountry() {
            return country;
        }

        public void setCountry(Country country) {
            this.country = country;
        }

    }

    /**
     * channelId and id are boxed Integers, so an absent value stays null instead of 0, and
     * unboxing a null one into an int throws NullPointerException.
     */
    public class SubChannel implements Serializable {
        @Expose
        @SerializedName("channel_id")
        private Integer channelId;
        @Expose
        @SerializedName("sub_channel_name")
        private String subChannelName;
        @Expose
        @SerializedName("sub_channel_icon")
        private String subChannelIcon;
        @Expose
        @SerializedName("id")
        private Integer id;

        public Integer getChannelId() {
            return channelId;
        }

        public void setChannelId(Integer channelId) {
            this.channelId = channelId;
        }

        public String getSubChannelName() {
            return subChannelName;
        }

        public void setSubChannelName(String subChannelName) {
            this.subChannelName = subChannelName;
        }

        public String getSubChannelIcon() {
            return subChannelIcon;
        }

        public void setSubChannelIcon(String subChannelIcon) {
            this.subChannelIcon = subChannelIcon;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

    }

    /**
     * Country wraps only the mostUsed list, which also starts as an empty ArrayList.
     */
    public class Country implements Serializable {

        @Expose
        @SerializedName("most_used")
        private List<MostUsed> mostUsed = new ArrayList<MostUsed>();

        public List<MostUsed> getMostUsed() {
            return mostUsed;
        }

        public void setMostUsed(List<MostUsed> mostUsed) {
            this.mostUsed = mostUsed;
        }

    }

    /**
     * id is an Integer, as in SubChannel, so it needs a null check before unboxing. countryIcon is
     * read from the key country_icon, the same name CountryPojo.Data uses directly as its field.
     */
    public class MostUsed implements Serializable {
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("country_icon")
        private String countryIcon;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }



        public String getCountryIcon() {
            return countryIcon;
        }

        public void setCountryIcon(String countryIcon) {
            this.countryIcon = countryIcon;
        }

    }
}
