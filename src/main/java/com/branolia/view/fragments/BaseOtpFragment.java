package com.branolia.view.fragments;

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
 * Base of the fragments where the user types a code sent by SMS. While the fragment is in front, an
 * incoming SMS that holds a 6-digit code is handed to the fragment's code hook, which puts it in the
 * code field.
 */
public class BaseOtpFragment extends BaseFragment {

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

    /** Hands a received code to the hook, under each name the fragments override. */
    protected void deliverOtp(String otp) {
        onOtpFilled(otp);
        onOtpReceived(otp);
        restoreOtp(otp);
        setOtpText(otp);
    }

    public void onOtpFilled(String otp) {
    }

    public void onOtpReceived(String otp) {
    }

    public void restoreOtp(String otp) {
    }

    public void setOtpText(String otp) {
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            requireActivity().registerReceiver(smsReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            requireActivity().registerReceiver(smsReceiver, filter);
        }
    }

    @Override
    public void onPause() {
        requireActivity().unregisterReceiver(smsReceiver);
        super.onPause();
    }
}
