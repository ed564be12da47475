package com.branolia.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.branolia.app.R;

/**
 * Marks a form field as wrong: its label turns red and the field's underline is tinted red, as
 * the screens do by hand elsewhere. clearError puts both back. The field may be null when only the
 * label is shown (e.g. a spinner's).
 */
public class FieldErrorHighlighter {

    private final Context context;

    public FieldErrorHighlighter(Context context) {
        this.context = context;
    }

    public void markError(TextView label, EditText field) {
        int errorColor = ContextCompat.getColor(context, R.color.error_validator);
        label.setTextColor(errorColor);
        if (field != null) {
            field.getBackground().mutate().setColorFilter(errorColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void clearError(TextView label, EditText field) {
        label.setTextColor(ContextCompat.getColor(context, R.color.textColor));
        if (field != null) {
            field.getBackground().mutate().clearColorFilter();
        }
    }
}
