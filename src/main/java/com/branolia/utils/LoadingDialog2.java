package com.branolia.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.branolia.app.R;

/**
 * Non-cancelable spinner over an activity while a request runs; show() puts it on screen and the
 * caller dismisses it when the answer comes.
 */
public class LoadingDialog2 extends Dialog {

    private LoadingDialog2(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading2);
        setCancelable(false);
    }

    public static LoadingDialog2 show(Activity activity) {
        LoadingDialog2 dialog = new LoadingDialog2(activity);
        dialog.show();
        return dialog;
    }
}
