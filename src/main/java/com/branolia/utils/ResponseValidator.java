package com.branolia.utils;

import android.content.Context;
import android.widget.Toast;

import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.BasePojo;

/**
 * Decides whether a server answer can be read by the screen that asked for it. The screens read
 * getStatus() at once and, when it is not "success", getCode() and getMsg(); so an answer is
 * rejected when there is no body, when it has no status, or when a failure answer has no code.
 * Any other answer is accepted, whatever its status and code: the screens handle "success" and
 * their codes themselves, the expired-login code "-2" included. On a rejection this class tells
 * the user (the server's msg, or the connection error text) and returns false; the screen then
 * leaves its form as it is.
 */
public class ResponseValidator {

    public static boolean isValid(BasePojo body, Context host) {
        if (body == null) {
            showRejection(host, null);
            return false;
        }
        String status = body.getStatus();
        if (status == null || (!status.equalsIgnoreCase("success") && body.getCode() == null)) {
            showRejection(host, body.getMsg());
            return false;
        }
        return true;
    }

    public static boolean isValidResponse(BasePojo body, Context host) {
        return isValid(body, host);
    }

    public static boolean validate(BasePojo body, Context host) {
        return isValid(body, host);
    }

    /**
     * A fragment's host may already be gone when the answer arrives, so a null host falls back to
     * the application context.
     */
    private static void showRejection(Context host, String message) {
        Context context = host != null ? host : ApplicationContext.getAppContext();
        if (message == null || message.length() == 0) {
            message = context.getString(R.string.error_in_server_connection_please_try_later);
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
