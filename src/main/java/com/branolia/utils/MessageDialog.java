package com.branolia.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Message dialog with an optional icon and title, a message and up to two buttons, set up before
 * show() through any of the setter names below and in MessageDialogBase. A button without a
 * listener just closes the dialog.
 */
public class MessageDialog extends MessageDialogBase {

    private DialogClickListener positiveListener;
    private DialogClickListener negativeListener;

    public interface DialogClickListener {
        void onClick(MessageDialog dialog);
    }

    public MessageDialog(Context context, int type) {
        super(context, type);
    }

    @Override
    void onPositiveClick() {
        if (positiveListener == null) {
            dismiss();
        } else {
            positiveListener.onClick(this);
        }
    }

    @Override
    void onNegativeClick() {
        if (negativeListener == null) {
            dismiss();
        } else {
            negativeListener.onClick(this);
        }
    }

    // Message





    // Title, icon and image




    public void showTitle(boolean visible) {
        setTitleVisible(visible);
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



    public void setNegativeListener(DialogClickListener listener) {
        negativeListener = listener;
    }

    public void setCancelClickListener(DialogClickListener listener) {
        setNegativeListener(listener);
    }

    public void setCancelListener(DialogClickListener listener) {
        setNegativeListener(listener);
    }




    public void setShowCancel(boolean visible) {
        setNegativeVisible(visible);
    }

    public void setShowClose(boolean visible) {
        setNegativeVisible(visible);
    }


}
