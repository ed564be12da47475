package com.branolia.view.fragments;

import com.branolia.utils.SmsCodeReceiver;

/**
 * Base of the fragments where the user types a code sent by SMS. While the fragment is in front, an
 * incoming SMS that holds a 6-digit code is handed to the fragment's code hook, which puts it in the
 * code field.
 */
public class BaseOtpFragment extends BaseFragment {

    private final SmsCodeReceiver smsReceiver = new SmsCodeReceiver() {
        @Override
        public void onCode(String code) {
            deliverOtp(code);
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
        smsReceiver.register(requireActivity());
    }

    @Override
    public void onPause() {
        requireActivity().unregisterReceiver(smsReceiver);
        super.onPause();
    }
}
