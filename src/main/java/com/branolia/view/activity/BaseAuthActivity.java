package com.branolia.view.activity;

import android.os.CountDownTimer;

import com.branolia.utils.SmsCodeReceiver;

/**
 * Base of the screens where the user types a code sent by SMS. While the screen is in front, an
 * incoming SMS that holds a 6-digit code is handed to the screen's code hook, which fills the field;
 * nothing is submitted automatically.
 */
public class BaseAuthActivity extends BaseActivity {

    private final SmsCodeReceiver smsReceiver = new SmsCodeReceiver() {
        @Override
        public void onCode(String code) {
            deliverOtp(code);
        }
    };

    /** The screen's running "resend code" countdown; it is stopped when the screen goes. */
    protected CountDownTimer resendTimer;

    /** Hands a received code to the hook, under each name the screens override. */
    protected void deliverOtp(String otp) {
        onOtpReceived(otp);
        fillOtp(otp);
        setPrefilledOtp(otp);
    }

    public void onOtpReceived(String otp) {
    }

    public void fillOtp(String otp) {
    }

    public void setPrefilledOtp(String otp) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        smsReceiver.register(this);
    }

    @Override
    protected void onPause() {
        unregisterReceiver(smsReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }
}
