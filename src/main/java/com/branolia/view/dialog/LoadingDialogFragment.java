package com.branolia.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.branolia.app.R;

/**
 * Non-cancelable spinner shown as a dialog fragment while a request runs; the caller shows it
 * and calls dismissLoading() when the answer comes.
 */
public class LoadingDialogFragment extends DialogFragment {

    public static LoadingDialogFragment newInstance() {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loading_fragment, container, false);
    }

    /**
     * The answer may come after the host has saved its state, so the dismissal does not need a
     * committed state.
     */
    public void dismissLoading() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
