/*
 * Robolectric tests for two shared helpers. ResponseValidator decides from a parsed server answer
 * whether the caller should go on, and PreferenceHelper's paired key constants must reach the same
 * stored value. Answers are built from JSON text into BasePojo. Failures that the validator
 * handles itself are checked through Robolectric's latest toast, so each toast check reads the
 * toast raised by the call just before it.
 */
package com.branolia.utils;

import android.content.Context;

import com.branolia.pojo.BasePojo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules that every server answer and every stored value go through. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    /**
     * Robolectric's application context, which both helpers take; the validator uses it to show
     * its toasts.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A fresh Gson parse into BasePojo; fields missing from the text stay at their Java defaults,
     * so each answer only needs status, code and msg.
     */
    private static BasePojo answer(String json) {
        return new Gson().fromJson(json, BasePojo.class);
    }

    @Test
    public void responseValidatorRejectsMissingOrUnreadableAnswersAndLeavesCodesToTheScreens() {
        // A null answer is refused, and the toast shows a fixed connection message.
        assertFalse(ResponseValidator.isValid(null, context));
        assertEquals("Error in server connection. Please try later.", ShadowToast.getTextOfLatestToast());
        // A failure with no code is refused, and the server's own msg becomes the toast text.
        assertFalse(ResponseValidator.isValidResponse(answer("{\"status\":\"fail\",\"msg\":\"Service down\"}"), context));
        assertEquals("Service down", ShadowToast.getTextOfLatestToast());

        // An ended login ("-2") and other coded failures reach the screen, which handles them.
        assertTrue(ResponseValidator.validate(answer("{\"status\":\"fail\",\"code\":\"-2\",\"msg\":\"Expired\"}"), context));
        // A success answer passes.
        assertTrue(ResponseValidator.isValid(answer("{\"status\":\"success\",\"msg\":\"OK\"}"), context));
    }

    @Test
    public void preferenceKeysWrittenByOneLoginPathAreReadByTheOther() {
        PreferenceHelper prefs = new PreferenceHelper(context);
        // A key that was never written reads as the empty string, not null.
        assertEquals("", prefs.getString(PreferenceHelper.KEY_NATIONALITY));

        // Each value below is written under one name of a key pair and read back under the other;
        // if the two constants named different keys, the read would get the default and fail.
        prefs.putString(PreferenceHelper.KEY_NATIONALITY, "IN");
        prefs.putString(PreferenceHelper.KEY_RAK_ENABLED, "enabled");
        prefs.putInt(PreferenceHelper.RAK_BENEF_COUNT, 3);
        prefs.putBoolean(PreferenceHelper.KEY_CARD_SWITCHED, true);
        // putBoolean, saveBoolean and setFlag are all read back with getBoolean.
        prefs.saveBoolean(PreferenceHelper.AAS_ENABLED, true);
        prefs.setFlag(PreferenceHelper.KEY_SHOW_EID_BUTTON, true);
        prefs.putString(PreferenceHelper.SHOW_KYC_POPUP, "yes");

        assertEquals("IN", prefs.getString(PreferenceHelper.NATIONALITY));
        assertEquals("enabled", prefs.getString(PreferenceHelper.RAK_ENABLED));
        assertEquals(3, prefs.getInt(PreferenceHelper.KEY_RAK_BENEF_COUNT));
        assertTrue(prefs.getBoolean(PreferenceHelper.CARD_SWITCHED));
        assertTrue(prefs.getBoolean(PreferenceHelper.KEY_AAS_ENABLED));
        assertTrue(prefs.getBoolean(PreferenceHelper.SHOW_EID_BUTTON));
        assertEquals("yes", prefs.getString(PreferenceHelper.KEY_SHOW_KYC_POPUP));
    }
}
