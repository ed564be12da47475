package com.branolia.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.branolia.app.R;

/**
 * Non-cancelable spinner shown while a request runs. show() and create() both put it on screen;
 * the caller dismisses it when the answer comes.
 */
public class LoadingHelper extends Dialog {

    private LoadingHelper(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading_helper);
        setCancelable(false);
    }

    public static LoadingHelper show(Context context) {
        LoadingHelper helper = new LoadingHelper(context);
        helper.show();
        return helper;
    }

    public static LoadingHelper create(Context context) {
        return show(context);
    }
}
