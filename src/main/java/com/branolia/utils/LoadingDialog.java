package com.branolia.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.branolia.app.R;

/**
 * Non-cancelable spinner with a short text, shown while a request runs. create() and show() both
 * put it on screen at once; the screens only set its text and later hide it.
 */
public class LoadingDialog extends Dialog {

    private final TextView tvMessage;

    private LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        tvMessage = findViewById(R.id.tvLoadingMessage);
    }

    public static LoadingDialog create(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        return dialog;
    }

    public static LoadingDialog show(Context context) {
        return create(context);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    /**
     * Sets the text and shows the dialog if it is not already showing.
     */
    public void showDialog(String message) {
        setMessage(message);
        if (!isShowing()) {
            show();
        }
    }

    public void showWithMessage(String message) {
        showDialog(message);
    }

    public void hideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void hideLoading() {
        hideDialog();
    }
}
