package com.branolia.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branolia.app.R;

/**
 * What MessageDialog and MessageDialog2 share: an optional icon and title, a message and up to two
 * buttons, set up before show() through the setters below (each subclass adds its own names and
 * its own listener type). The second (negative) button shows when it is made visible, or, when its
 * visibility was never set, when it has a text. Type 5 (notices) shows the icon unless told
 * otherwise.
 */
abstract class MessageDialogBase extends Dialog {

    protected final ImageView ivIcon;
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final Button btnPositive;
    private final Button btnNegative;

    private boolean titleVisible = true;
    private Boolean negativeVisible;
    private String negativeText;

    MessageDialogBase(Context context, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        ivIcon = findViewById(R.id.ivDialogIcon);
        tvTitle = findViewById(R.id.tvDialogTitle);
        tvMessage = findViewById(R.id.tvDialogMessage);
        btnPositive = findViewById(R.id.btnDialogPositive);
        btnNegative = findViewById(R.id.btnDialogNegative);
        ivIcon.setVisibility(type == 5 ? View.VISIBLE : View.GONE);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPositiveClick();
            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNegativeClick();
            }
        });
        updateTitle();
        updateNegativeButton();
    }

    /** A button whose listener is not set just closes the dialog. */
    abstract void onPositiveClick();

    abstract void onNegativeClick();

    private void updateTitle() {
        boolean hasTitle = tvTitle.getText() != null && tvTitle.getText().length() > 0;
        tvTitle.setVisibility(titleVisible && hasTitle ? View.VISIBLE : View.GONE);
    }

    private void updateNegativeButton() {
        boolean visible;
        if (negativeVisible != null) {
            visible = negativeVisible;
        } else {
            visible = negativeText != null && negativeText.length() > 0;
        }
        btnNegative.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Message

    public void setMessage(CharSequence message) {
        tvMessage.setText(message);
    }

    public void setContentText(CharSequence message) {
        setMessage(message);
    }

    public void setMessageText(CharSequence message) {
        setMessage(message);
    }

    public void showContentText(boolean visible) {
        tvMessage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Title and icon

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
        updateTitle();
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setTitleVisible(boolean visible) {
        titleVisible = visible;
        updateTitle();
    }

    public void setIconVisible(boolean visible) {
        ivIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Positive button

    public void setPositiveText(String text) {
        btnPositive.setText(text);
    }

    public void setButtonText(String text) {
        setPositiveText(text);
    }

    public void setConfirmText(String text) {
        setPositiveText(text);
    }

    public void setPositiveButtonText(String text) {
        setPositiveText(text);
    }

    // Negative button

    /**
     * An empty or null text leaves the button's default "Cancel".
     */
    public void setNegativeText(String text) {
        negativeText = text;
        btnNegative.setText(text != null && text.length() > 0 ? text : getContext().getString(R.string.dialog_cancel));
        updateNegativeButton();
    }

    public void setNegativeButtonText(String text) {
        setNegativeText(text);
    }

    public void setNegativeVisible(boolean visible) {
        negativeVisible = visible;
        updateNegativeButton();
    }

    public void showCancelButton(boolean visible) {
        setNegativeVisible(visible);
    }

    public void setShowCancelButton(boolean visible) {
        setNegativeVisible(visible);
    }

    public void setCancelButtonVisible(boolean visible) {
        setNegativeVisible(visible);
    }

    public void setNegativeButtonVisible(boolean visible) {
        setNegativeVisible(visible);
    }
}
