/*
 * Holds the values of a login result in a nested Data object reached through getData and setData.
 * Data mixes strings, primitive ints and primitive booleans, so unset text is null while unset
 * counts read 0 and unset flags read false. Some fields have both a getter and a setter and others
 * only a getter, and several fields are declared far from their accessors, which has no effect in
 * Java. Nothing in this class copies its token into AppConfig.
 */
package com.branolia.pojo;

import java.io.Serializable;

public class LoginPojo extends BasePojo implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static and Serializable, so serializing a Data also writes its enclosing LoginPojo,
     * which implements Serializable as well.
     */
    public class Data implements Serializable{

        String full_name;
        String card_num;
        String email;
        String service_restriction_email;
        String nationality;
        /**
         * rak_enabled is text, whereas rak_benef_count is an int and rak_trn_done is a boolean, so
         * each must be tested in its own type.
         */
        String rak_enabled;

        /**
         * rak_benef_count reads 0 when it was never set, so a zero cannot tell an absent value
         * from a real count of none.
         */
        int rak_benef_count;
        String currency_code;
        String mob_num;
        String blue_card_status;
        String yellow_card_status;
        String card_switched;
        /**
         * The token carried in this response. CardSwitchPojo.Data reads AppConfig.sessionToken
         * instead of holding its own.
         */
        String session_token;

        public String getMob_num() {
            return mob_num;
        }

        public String getBlue_card_status() {
            return blue_card_status;
        }

        /**
         * Returns a field declared further down the class; Java resolves fields regardless of
         * where they are declared.
         */
        public String getIn_app_popup_url() {
            return in_app_popup_url;
        }

        public String getYellow_card_status() {
            return yellow_card_status;
        }

        public void setRak_enabled(String rak_enabled) {
            this.rak_enabled = rak_enabled;
        }

        /**
         * in_app_popup_url has a getter but no setter, so it changes only through reflection or
         * same-package field access.
         */
        String in_app_popup_url;


        String nationality_name;
        String activated_balance_enquiry;
        String activated_trans_enquiry;


        String blue_bin_series;

        public String getYellow_bin_series() {
            return yellow_bin_series;
        }

        public String getBlue_bin_series() {
            return blue_bin_series;
        }

        String yellow_bin_series;


        String service_restriction_mobile;
        String nationality_icon;
        /**
         * tncs is a plain string with a getter and a setter; its content is not checked here.
         */
        String tncs;
        /**
         * aas_enabled, show_aas_offer and aas_offer are three separate primitive booleans, each
         * with its own getter. Setting one leaves the others unchanged, and each reads false until
         * it is set.
         */
        boolean aas_enabled;


        boolean show_aas_offer;
        /**
         * eid_expired is stored apart from eid_status; the two are not reconciled anywhere in this
         * class.
         */
        boolean eid_expired;
        /**
         * show_eid_msg_screen and show_kyc_popup are strings, whereas show_eid_button is a
         * boolean. These two are compared as text and are null, not false, when unset.
         */
        String show_eid_msg_screen;
        /**
         * The Emirates ID on file: "verified", "pending", "not_added" or "expired".
         */
        String eid_status;

        public String getEid_status() {
            return eid_status;
        }

        /**
         * Reads rmt_ready, which is declared just below and is false unless set.
         */
        public boolean isRmt_ready() {
            return rmt_ready;
        }

        boolean  rmt_ready ;

        public boolean isShow_aas_offer() {
            return show_aas_offer;
        }

        public boolean isAas_enabled() {
            return aas_enabled;
        }

        public int getRak_benef_count() {
            return rak_benef_count;
        }

        public String getRak_enabled() {
            return rak_enabled;
        }

        /**
         * trn_done_count is a primitive int read by getTrn_done_count. With no setter, it stays 0
         * unless set by reflection or same-package code.
         */
        int trn_done_count;

        public String getService_restriction_mobile() {
            return service_restriction_mobile;
        }

        public String getService_restriction_email() {
            return service_restriction_email;
        }

        public String getCurrency_code() {
            return currency_code;
        }


        public String getFull_name() {
            return full_name;
        }

        public String getCard_num() {
            return card_num;
        }

        public String getEmail() {
            return email;
        }

        public String getNationality() {
            return nationality;
        }

        public String getNationality_name() {
            return nationality_name;
        }

        public String getActivated_balance_enquiry() {
            return activated_balance_enquiry;
        }

        public String getActivated_trans_enquiry() {
            return activated_trans_enquiry;
        }



        public String getCard_switched() {
            return card_switched;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public void setCard_num(String card_num) {
            this.card_num = card_num;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setService_restriction_email(String service_restriction_email) {
            this.service_restriction_email = service_restriction_email;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setNationality_name(String nationality_name) {
            this.nationality_name = nationality_name;
        }

        public void setActivated_balance_enquiry(String activated_balance_enquiry) {
            this.activated_balance_enquiry = activated_balance_enquiry;
        }

        public void setActivated_trans_enquiry(String activated_trans_enquiry) {
            this.activated_trans_enquiry = activated_trans_enquiry;
        }


        public void setYellow_bin_series(String yellow_bin_series) {
            this.yellow_bin_series = yellow_bin_series;
        }

        public void setBlue_bin_series(String blue_bin_series) {
            this.blue_bin_series = blue_bin_series;
        }

        public void setYellow_card_status(String yellow_card_status) {
            this.yellow_card_status = yellow_card_status;
        }

        public void setBlue_card_status(String blue_card_status) {
            this.blue_card_status = blue_card_status;
        }

        public void setCard_switched(String card_switched) {
            this.card_switched = card_switched;
        }

        public void setService_restriction_mobile(String service_restriction_mobile) {
            this.service_restriction_mobile = service_restriction_mobile;
        }

        public String getNationality_icon() {
            return nationality_icon;
        }

        public String getTncs() {
            return tncs;
        }

        public void setTncs(String tncs) {
            this.tncs = tncs;
        }

        /**
         * show_eid_button is the only boolean in Data with a setter; every other flag is read-only
         * here.
         */
        public boolean isShow_eid_button() {
            return show_eid_button;
        }

        public void setShow_eid_button(boolean show_eid_button) {
            this.show_eid_button = show_eid_button;
        }

        boolean show_eid_button;

        public String getSession_token() {
            return session_token;
        }

        public void setSession_token(String session_token) {
            this.session_token = session_token;
        }

        public String getShow_kyc_popup() {
            return show_kyc_popup;
        }

        String show_kyc_popup;


        public int getTrn_done_count() {
            return trn_done_count;
        }

        /**
         * Because the field itself starts with is_, its getter name doubles the prefix as
         * isIs_first_trn.
         */
        boolean is_first_trn;


        public boolean isIs_first_trn() {
            return is_first_trn;
        }


        public boolean isRak_trn_done() {
            return rak_trn_done;
        }

        boolean rak_trn_done;

        /**
         * video_url, like in_app_popup_url, has only a getter.
         */
        public String getVideo_url() {
            return video_url;
        }

        public boolean isAas_offer() { return aas_offer;
        }

        String video_url;

        public boolean isEid_expired() { return eid_expired;
        }

        boolean aas_offer;

        public String getShow_eid_msg_screen() {
            return show_eid_msg_screen;
        }

    }

}
