package com.branolia.view.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.branolia.app.R;

/**
 * Edit text for PIN, OTP and number entry with a red error state. {@code setError(true)} turns the
 * text and the underline red after a rejected entry, {@code setError(false)} restores the normal
 * look; it is not {@link android.widget.TextView#setError(CharSequence)}, which shows a popup.
 */
public class PinView extends AppCompatEditText {

    /**
     * Text colours from the layout, restored when the error state is cleared.
     */
    private final ColorStateList normalTextColors;

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalTextColors = getTextColors();
    }

    public void setError(boolean error) {
        if (error) {
            int errorColor = ContextCompat.getColor(getContext(), R.color.view_pin_error);
            setTextColor(errorColor);
            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(errorColor));
        } else {
            setTextColor(normalTextColors);
            ViewCompat.setBackgroundTintList(this, null);
        }
    }
}
