package com.branolia.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialog fragments: inflates the subclass's layout, binds its views with
 * ButterKnife, lets it set up the dialog and its views, and lets it release what it holds when
 * the view goes away.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    protected abstract void initViews();

    protected abstract void configureDialog();

    protected abstract void releaseResources();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        configureDialog();
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        releaseResources();
        unbinder.unbind();
        super.onDestroyView();
    }
}
