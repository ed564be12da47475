package com.branolia.view.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text the one-time code is typed into on the salary-advance OTP screen. Its owner listens
 * to the text and verifies the code once it is complete, so it adds no behaviour of its own.
 */
public class PinEntryEditText extends AppCompatEditText {

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
