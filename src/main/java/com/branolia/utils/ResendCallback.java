package com.branolia.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.branolia.pojo.BasePojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a code screen's "resend code". No new code is on its way after a refused or failed
 * resend, so the countdown stops and the resend link shows again. A refusal puts the server's
 * message on the screen's error line; a failure runs the screen's connection error.
 */
public class ResendCallback<T extends BasePojo> implements Callback<T> {

    private final Context host;
    private final CountDownTimer countdown;
    private final View timerRow;
    private final View resendLink;
    private final TextView error;
    private final Runnable failureMessage;

    public ResendCallback(Context host, CountDownTimer countdown, View timerRow, View resendLink,
                          TextView error, Runnable failureMessage) {
        this.host = host;
        this.countdown = countdown;
        this.timerRow = timerRow;
        this.resendLink = resendLink;
        this.error = error;
        this.failureMessage = failureMessage;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!ResponseValidator.isValid(response.body(), host)) {
            showResendLink(countdown, timerRow, resendLink);
        } else if (!response.body().getStatus().equalsIgnoreCase("success")) {
            error.setText(response.body().getMsg());
            error.setVisibility(View.VISIBLE);
            showResendLink(countdown, timerRow, resendLink);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        showResendLink(countdown, timerRow, resendLink);
        failureMessage.run();
    }

    /** Stops the countdown and shows the resend link in its place. */
    public static void showResendLink(CountDownTimer countdown, View timerRow, View resendLink) {
        countdown.cancel();
        timerRow.setVisibility(View.GONE);
        resendLink.setVisibility(View.VISIBLE);
    }
}
