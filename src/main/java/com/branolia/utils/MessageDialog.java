package com.branolia.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branolia.app.R;

/**
 * Message dialog with an optional icon and title, a message and up to two buttons, set up before
 * show() through any of the setter names below. A button without a listener just closes the
 * dialog. The second (negative) button shows when it is made visible, or, when its visibility was
 * never set, when it has a text. Type 5 shows the icon unless told otherwise, as in MessageDialog2.
 */
public class MessageDialog extends Dialog {

    private final ImageView ivIcon;
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final Button btnPositive;
    private final Button btnNegative;

    private DialogClickListener positiveListener;
    private DialogClickListener negativeListener;
    private boolean titleVisible = true;
    private Boolean negativeVisible;
    private String negativeText;

    public interface DialogClickListener {
        void onClick(MessageDialog dialog);
    }

    public MessageDialog(Context context, int type) {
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
                if (positiveListener == null) {
                    dismiss();
                } else {
                    positiveListener.onClick(MessageDialog.this);
                }
            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener == null) {
                    dismiss();
                } else {
                    negativeListener.onClick(MessageDialog.this);
                }
            }
        });
        updateTitle();
        updateNegativeButton();
    }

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

    // Title, icon and image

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

    public void showTitle(boolean visible) {
        setTitleVisible(visible);
    }

    public void setIconVisible(boolean visible) {
        ivIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setShowIcon(boolean visible) {
        setIconVisible(visible);
    }

    /**
     * Replaces the icon's picture; null leaves it empty.
     */
    public void setImage(Drawable image) {
        ivIcon.setImageDrawable(image);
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

    public void setPositiveListener(DialogClickListener listener) {
        positiveListener = listener;
    }

    public void setConfirmClickListener(DialogClickListener listener) {
        setPositiveListener(listener);
    }

    public void setPositiveClickListener(DialogClickListener listener) {
        setPositiveListener(listener);
    }

    public void setButtonListener(DialogClickListener listener) {
        setPositiveListener(listener);
    }

    public void setOkClickListener(DialogClickListener listener) {
        setPositiveListener(listener);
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

    public void setNegativeListener(DialogClickListener listener) {
        negativeListener = listener;
    }

    public void setCancelClickListener(DialogClickListener listener) {
        setNegativeListener(listener);
    }

    public void setCancelListener(DialogClickListener listener) {
        setNegativeListener(listener);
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

    public void setShowCancel(boolean visible) {
        setNegativeVisible(visible);
    }

    public void setShowClose(boolean visible) {
        setNegativeVisible(visible);
    }

    public void setCancelButtonVisible(boolean visible) {
        setNegativeVisible(visible);
    }

    public void setNegativeButtonVisible(boolean visible) {
        setNegativeVisible(visible);
    }
}
