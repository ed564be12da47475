package com.branolia.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of the screens where the user types a code sent by SMS. While the screen is in front, an
 * incoming SMS that holds a 6-digit code is handed to the screen's code hook, which fills the field;
 * nothing is submitted automatically.
 */
public class BaseAuthActivity extends BaseActivity {

    private static final Pattern OTP_PATTERN = Pattern.compile("\\b(\\d{6})\\b");

    private final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                Matcher matcher = OTP_PATTERN.matcher(message.getMessageBody());
                if (matcher.find()) {
                    deliverOtp(matcher.group(1));
                    return;
                }
            }
        }
    };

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
        IntentFilter filter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(smsReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        unregisterReceiver(smsReceiver);
        super.onPause();
    }
}
