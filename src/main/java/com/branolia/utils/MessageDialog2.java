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
 * Message dialog with an optional icon and title, a message and up to two buttons. Callers set
 * its texts, listeners and visibilities in any order before show(); every setter under each of
 * its names works on the same view. A button without a listener just closes the dialog. The
 * second (negative) button shows when it is made visible, or, when its visibility was never set,
 * when it has a text. Type 5 (notices) shows the icon unless told otherwise.
 */
public class MessageDialog2 extends Dialog {

    private final ImageView ivIcon;
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final Button btnPositive;
    private final Button btnNegative;

    private DialogButtonListener positiveListener;
    private OnButtonClickListener onButtonClickListener;
    private DialogButtonListener negativeListener;
    private boolean titleVisible = true;
    private Boolean negativeVisible;
    private String negativeText;

    /**
     * Listener of either button. Screens implement it under three names; the dialog calls all
     * three, and those not implemented do nothing.
     */
    public interface DialogButtonListener {
        default void onClick(MessageDialog2 dialog) {
        }

        default void onButtonClick(MessageDialog2 dialog) {
        }

        default void onConfirm(MessageDialog2 dialog) {
        }
    }

    public interface OnButtonClickListener {
        void onButtonClick(MessageDialog2 dialog);
    }

    public MessageDialog2(Context context) {
        this(context, 0);
    }

    public MessageDialog2(Context context, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message2);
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

    private void onPositiveClick() {
        if (positiveListener == null && onButtonClickListener == null) {
            dismiss();
            return;
        }
        if (positiveListener != null) {
            notifyListener(positiveListener);
        }
        if (onButtonClickListener != null) {
            onButtonClickListener.onButtonClick(this);
        }
    }

    private void onNegativeClick() {
        if (negativeListener == null) {
            dismiss();
        } else {
            notifyListener(negativeListener);
        }
    }

    private void notifyListener(DialogButtonListener listener) {
        listener.onClick(this);
        listener.onButtonClick(this);
        listener.onConfirm(this);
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

    public void setDialogMessage(CharSequence message) {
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

    public void setHeading(String title) {
        setTitle(title);
    }

    public void setDialogTitle(String title) {
        setTitle(title);
    }

    public void setTitleVisible(boolean visible) {
        titleVisible = visible;
        updateTitle();
    }

    public void setHeadingVisible(boolean visible) {
        setTitleVisible(visible);
    }

    public void setIconVisible(boolean visible) {
        ivIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Positive button

    public void setPositiveText(String text) {
        btnPositive.setText(text);
    }

    public void setPositiveButtonText(String text) {
        setPositiveText(text);
    }

    public void setConfirmText(String text) {
        setPositiveText(text);
    }

    public void setButtonText(String text) {
        setPositiveText(text);
    }

    public void setPositiveButton(String text) {
        setPositiveText(text);
    }

    public void setOkText(String text) {
        setPositiveText(text);
    }

    public void setPrimaryButtonText(String text) {
        setPositiveText(text);
    }

    public void setPositiveListener(DialogButtonListener listener) {
        positiveListener = listener;
    }

    public void setButtonListener(DialogButtonListener listener) {
        setPositiveListener(listener);
    }

    public void setConfirmClickListener(DialogButtonListener listener) {
        setPositiveListener(listener);
    }

    public void setPositiveButtonListener(DialogButtonListener listener) {
        setPositiveListener(listener);
    }

    public void setOkListener(DialogButtonListener listener) {
        setPositiveListener(listener);
    }

    public void setOnPositiveClickListener(DialogButtonListener listener) {
        setPositiveListener(listener);
    }

    public void setListener(DialogButtonListener listener) {
        setPositiveListener(listener);
    }

    public void setPrimaryListener(DialogButtonListener listener) {
        setPositiveListener(listener);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        onButtonClickListener = listener;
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

    public void setCancelText(String text) {
        setNegativeText(text);
    }

    public void setNegativeButton(String text) {
        setNegativeText(text);
    }

    public void setNegativeButtonText(String text) {
        setNegativeText(text);
    }

    public void setNegativeListener(DialogButtonListener listener) {
        negativeListener = listener;
    }

    public void setCancelClickListener(DialogButtonListener listener) {
        setNegativeListener(listener);
    }

    public void setNegativeButtonListener(DialogButtonListener listener) {
        setNegativeListener(listener);
    }

    public void setOnNegativeClickListener(DialogButtonListener listener) {
        setNegativeListener(listener);
    }

    public void setCloseListener(DialogButtonListener listener) {
        setNegativeListener(listener);
    }

    public void setCancelListener(DialogButtonListener listener) {
        setNegativeListener(listener);
    }

    public void setSecondaryListener(DialogButtonListener listener) {
        setNegativeListener(listener);
    }

    public void setNegativeVisible(boolean visible) {
        negativeVisible = visible;
        updateNegativeButton();
    }

    public void showCancelButton(boolean visible) {
        setNegativeVisible(visible);
    }

    public void setNegativeButtonVisible(boolean visible) {
        setNegativeVisible(visible);
    }

    public void showNegativeButton(boolean visible) {
        setNegativeVisible(visible);
    }

    public void setShowNegativeButton(boolean visible) {
        setNegativeVisible(visible);
    }

    public void setCancelButtonVisible(boolean visible) {
        setNegativeVisible(visible);
    }

    public void setSecondaryButtonVisible(boolean visible) {
        setNegativeVisible(visible);
    }

    public void setButtonVisible(boolean visible) {
        setNegativeVisible(visible);
    }

    public void setShowCancelButton(boolean visible) {
        setNegativeVisible(visible);
    }

    public void setCancelVisible(boolean visible) {
        setNegativeVisible(visible);
    }

    public void setCloseVisible(boolean visible) {
        setNegativeVisible(visible);
    }

    public void setShowCloseButton(boolean visible) {
        setNegativeVisible(visible);
    }
}
