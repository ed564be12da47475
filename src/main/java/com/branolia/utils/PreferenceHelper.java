package com.branolia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, one SharedPreferences file. Each kind of value (text, flag, number)
 * is written through one method and read back with the matching getter; the other names callers
 * use for the same write delegate to it. Where two screens name the same value differently
 * (KEY_CARD_SWITCHED and CARD_SWITCHED, ...), both constants hold the same key, so a value
 * written on one login path is read on every other.
 */
public class PreferenceHelper {

    private static final String PREFS_NAME = "app_prefs";

    // Login data written by the login, sign-up, forgot-password and change-number paths
    public static final String KEY_CARD_SWITCHED = "card_switched";
    public static final String CARD_SWITCHED = KEY_CARD_SWITCHED;
    public static final String KEY_RAK_ENABLED = "rak_enabled";
    public static final String RAK_ENABLED = KEY_RAK_ENABLED;
    public static final String KEY_RAK_BENEF_COUNT = "rak_benef_count";
    public static final String RAK_BENEF_COUNT = KEY_RAK_BENEF_COUNT;
    public static final String KEY_AAS_ENABLED = "aas_enabled";
    public static final String AAS_ENABLED = KEY_AAS_ENABLED;
    public static final String KEY_SHOW_EID_BUTTON = "show_eid_button";
    public static final String SHOW_EID_BUTTON = KEY_SHOW_EID_BUTTON;
    public static final String KEY_NATIONALITY = "nationality";
    public static final String NATIONALITY = KEY_NATIONALITY;
    public static final String KEY_SHOW_KYC_POPUP = "show_kyc_popup";
    public static final String SHOW_KYC_POPUP = KEY_SHOW_KYC_POPUP;
    public static final String KEY_SERVICE_RESTRICTION_MOBILE = "service_restriction_mobile";
    public static final String KEY_BALANCE_ACTIVATED = "balance_activated";
    public static final String KEY_TRANSACTION_ACTIVATED = "transaction_activated";
    public static final String KEY_VIDEO_URL = "video_url";
    public static final String KEY_SESSION_EXPIRED = "session_expired";

    // Card and Emirates ID state. The EID update screen writes EID_UPDATE_STATUS ("cs_pending")
    // and the dashboard and transfer screens read KEY_EID_STATUS, so both name one key.
    public static final String KEY_CARD_ACTIVE = "card_active";
    public static final String KEY_CARD_TYPE = "card_type";
    public static final String KEY_TRANSFER_STATUS = "transfer_status";
    public static final String KEY_EID_STATUS = "eid_status";
    public static final String EID_UPDATE_STATUS = KEY_EID_STATUS;

    // Balance shown on the dashboard
    public static final String KEY_BALANCE_SAVED = "balance_saved";
    private static final String KEY_BALANCE_TEXT = "balance_text";
    private static final String KEY_BALANCE_UPDATED_TEXT = "balance_updated_text";

    // Transfers and beneficiaries. Both "first transfer" names are written from the same
    // is_first_trn value, so they share one key.
    public static final String KEY_IS_FIRST_TRN = "is_first_trn";
    public static final String KEY_FIRST_TRANSACTION = KEY_IS_FIRST_TRN;
    public static final String KEY_TRN_DONE_COUNT = "trn_done_count";
    // The login answer's rak_benef_count, stored under KEY_RAK_BENEF_COUNT, is the most
    // beneficiaries a customer may keep, which the beneficiary list reads as KEY_MAX_BENEFICIARIES.
    public static final String KEY_MAX_BENEFICIARIES = KEY_RAK_BENEF_COUNT;
    public static final String KEY_COUNTRY_CODE = "country_code";
    public static final String KEY_COUNTRY_CODE_3 = "country_code_3";
    public static final String KEY_COUNTRY_NAME = "country_name";
    public static final String KEY_LOYALITY_DONE = "loyality_done";
    public static final String KEY_LOYALITY_STEP = "loyality_step";

    // Exchange rates
    public static final String SELECTED_COUNTRY_NAME = "selected_country_name";
    public static final String SELECTED_COUNTRY_CODE = "selected_country_code";
    public static final String SELECTED_CURRENCY_CODE = "selected_currency_code";
    public static final String SELECTED_NAME = "selected_name";
    public static final String CASH_PICK_UP_RATE = "cash_pick_up_rate";
    public static final String BANK_TRANSFER_RATE = "bank_transfer_rate";
    public static final String LAST_UPDATE = "last_update";

    // Mobile top-up, notifications, prompts and tutorials
    public static final String KEY_HASH = "hash";
    public static final String NOTIFICATION_COUNT = "notification_count";
    public static final String KEY_EMAIL_PROMPT_COUNT = "email_prompt_count";
    public static final String LOAN_TUTORIAL_DONE = "loan_tutorial_done";

    // Account: the stored user name and token, the mobile number (also read as "mob_num") and the
    // push token, which is the device's registration id sent at login and face check
    private static final String KEY_USERNAME = "username";
    private static final String KEY_AUTH_TOKEN = "auth_token";
    private static final String KEY_MOBILE_NUMBER = "mob_num";
    private static final String KEY_FCM_TOKEN = "fcm_token";

    private final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when nothing is stored under the key.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveString(String key, String value) {
        putString(key, value);
    }

    public void putValue(String key, String value) {
        putString(key, value);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void storeBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void putFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    public void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    /**
     * Returns 0 when nothing is stored under the key.
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putCount(String key, int value) {
        putInt(key, value);
    }

    public void clearValue(String key) {
        preferences.edit().remove(key).apply();
    }

    public String getUsername() {
        return getString(KEY_USERNAME);
    }

    public void setUsername(String username) {
        putString(KEY_USERNAME, username);
    }

    public String getAuthToken() {
        return getString(KEY_AUTH_TOKEN);
    }

    public void setAuthToken(String token) {
        putString(KEY_AUTH_TOKEN, token);
    }

    public void setMobileNumber(String mobileNumber) {
        putString(KEY_MOBILE_NUMBER, mobileNumber);
    }

    public void saveMobileNumber(String mobileNumber) {
        setMobileNumber(mobileNumber);
    }

    public void setFcmToken(String token) {
        putString(KEY_FCM_TOKEN, token);
    }

    /**
     * null when no push token has been stored yet; login then leaves mobile_regid out.
     */
    public String getMobileRegId() {
        return preferences.getString(KEY_FCM_TOKEN, null);
    }

    /**
     * null when no push token has been stored yet; the face check then leaves device_token out.
     */
    public String getDeviceToken() {
        return getMobileRegId();
    }

    /**
     * Counts a push message that arrived; NotificationActivity sets the count back to 0 once the
     * list is loaded.
     */
    public void setNotificationReceived() {
        putInt(NOTIFICATION_COUNT, getInt(NOTIFICATION_COUNT) + 1);
    }

    public void saveBalanceText(String text) {
        putString(KEY_BALANCE_TEXT, text);
    }

    public void saveBalanceUpdatedText(String text) {
        putString(KEY_BALANCE_UPDATED_TEXT, text);
    }

    public void incrementEmailPromptCount() {
        putInt(KEY_EMAIL_PROMPT_COUNT, getInt(KEY_EMAIL_PROMPT_COUNT) + 1);
    }

    /**
     * The loan gift is an offer of the salary advance, so it is allowed while the login answer
     * says the customer's salary advance (aas_enabled) is enabled.
     */
    public boolean isLoanGiftAllowed() {
        return getBoolean(KEY_AAS_ENABLED);
    }

    /**
     * True once the last loan tutorial page has set LOAN_TUTORIAL_DONE.
     */
    public boolean isTutorialShown() {
        return getBoolean(LOAN_TUTORIAL_DONE);
    }

    /**
     * The profile offers the Emirates ID update when the login answer asked to show the EID
     * button.
     */
    public boolean isEidUpdateAvailable() {
        return getBoolean(KEY_SHOW_EID_BUTTON);
    }
}
