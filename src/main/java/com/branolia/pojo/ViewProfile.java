/*
 * Holds a user profile. The outer object wraps one static Data that can travel both by Java
 * serialization and through an Android Parcel. Data is filled from outside and has setters only
 * for email and card_num. Its Parcel constructor and writeToParcel must list fields in the same
 * order. Only the flag and five strings pass through a Parcel, so card_num, cities, pobox, city_id
 * and address1 come back null on the reading side.
 */
package com.branolia.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

public class ViewProfile extends BasePojo implements Serializable
{
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * This class is static nested, unlike the other models' Data classes, so it has no link to an
     * outer ViewProfile and CREATOR can build it on its own.
     */
    public static class Data implements Parcelable, Serializable{
        boolean show_eid_button;
        String full_name;
        String email;
        String mobile;
        String nationality_icon;
        String card_num;
        String last_four_digit;

        Map<String,String> cities;
        String pobox;
        String city_id;
        String address1;

        protected Data(Parcel in) {
            // Reads the flag as one byte, where any non-zero value means true, matching the 1 or 0
            // written by writeToParcel. The string reads that follow must keep the exact write
            // order.
            show_eid_button = in.readByte() != 0;
            full_name = in.readString();
            email = in.readString();
            mobile = in.readString();
            nationality_icon = in.readString();
            last_four_digit = in.readString();
        }

        /**
         * The Parcel machinery uses this to rebuild Data instances and arrays. newArray returns an
         * array of nulls of the requested size.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        public boolean isShow_eid_button() {
            return show_eid_button;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNationality_icon() {
            return nationality_icon;
        }

        public void setCard_num(String card_num) {
            this.card_num = card_num;
        }

        public String getCard_num() {
            return card_num;
        }

        public String getLast_four_digit() {
            return last_four_digit;
        }

        public Map<String, String> getCities() {
            return cities;
        }

        public String getAddress1() {
            return address1;
        }

        public String getPobox() {
            return pobox;
        }

        public String getCity_id() {
            return city_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (show_eid_button ? 1 : 0));
            dest.writeString(full_name);
            dest.writeString(email);
            dest.writeString(mobile);
            dest.writeString(nationality_icon);
            dest.writeString(last_four_digit);

        }
    }
}
