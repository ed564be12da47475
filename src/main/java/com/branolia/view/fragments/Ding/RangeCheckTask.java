/*
 * Runs on the Timer thread after the two-second debounce and hands the check to the UI thread,
 * where views and requests are touched.
 */
package com.branolia.view.fragments.Ding;

import android.text.Editable;

import java.util.TimerTask;

class RangeCheckTask extends TimerTask {

    final MobileTopUpDingRequestFragment fragment;
    final Editable editable;

    RangeCheckTask(MobileTopUpDingRequestFragment fragment, Editable editable) {
        this.fragment = fragment;
        this.editable = editable;
    }

    @Override
    public void run() {
        fragment.getActivity().runOnUiThread(new RangeCheckRunnable(this));
    }
}
