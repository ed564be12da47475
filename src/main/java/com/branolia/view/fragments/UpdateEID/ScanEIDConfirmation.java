/*
 * Shows the Emirates ID details passed under the "data" argument for the user to confirm. The user
 * can then go on to TakeSelfie or go back to the previous screen. A "from" argument marks the
 * forced flow: only then are analytics events logged, and it is passed on to the next fragment as
 * "AddEid". onActivityCreated hides the app bar and records this screen in
 * AppConfig.currentScreen.
 */
package com.branolia.view.fragments.UpdateEID;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.branolia.app.R;
import com.branolia.pojo.NewUi.EIDDetailPojo;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.fragments.Selfie.TakeSelfie;
import com.branolia.view.fragments.BaseFragment;

import app.core.config.AppConfig;
import app.core.config.AppConstants;

public class ScanEIDConfirmation extends BaseFragment {


    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvEIDNumber)
    TextView tvEIDNumber;
    @BindView(R.id.tvExpiryDate)
    TextView tvExpiryDate;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDOB)
    TextView tvDOB;
    @BindView(R.id.tvNationality)
    TextView tvNationality;


    @BindView(R.id.appBar)
    AppBarLayout appBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_eidconfirmation, container, false);
    }

    @Override
    public void j2() {
        super.j2();
        if (getArguments() != null) {
            // The "data" entry must hold a serialized EIDDetailPojo.Data, because any other type
            // makes this cast throw ClassCastException.
            EIDDetailPojo.Data data = (EIDDetailPojo.Data) getArguments().getSerializable("data");

            tvEIDNumber.setText(data.getEmirates_id());
            tvDOB.setText(data.getDob());
            tvExpiryDate.setText(data.getEmirates_expiry());
            // The name is first and last joined by one space, so "First" and "Last" give "First
            // Last".
            tvName.setText(data.getFirst_name() + " " + data.getLast_name());
            tvNationality.setText(data.getNationality());
        }
    }

    @OnClick(R.id.rlNext)
    public void onNextClick() {
        // Both this check and the one below test only whether "from" exists, never its value.
        if (getArguments() != null && getArguments().containsKey("from")) {
            analytics.logEvent("forced_eid_check_eid_details_next", null);
        }
        Fragment fragment = new TakeSelfie();
        Bundle args = new Bundle();
        // TakeSelfie gets an empty bundle unless the forced flag is present, so it can tell the
        // two flows apart by the same key.
        if (getArguments() != null && getArguments().containsKey("from")) {
            args.putString("from", "AddEid");
        }
        fragment.setArguments(args);
        ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.TAKE_SELFIE);
    }

    @OnClick(R.id.tvTryAgain)
    public void onTryAgainClick() {
        // Try again logs an event only in the forced flow, and in both flows it then pops back to
        // the previous fragment.
        if (getArguments() != null && getArguments().containsKey("from")) {
            analytics.logEvent("forced_eid_eid_try_again", null);
        }
        ((DashboardActivity) getActivity()).popBackStackSafely();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hideToolbar = true;
        // Stores this screen's constant in the static AppConfig.currentScreen field, which is
        // shared across the app.
        AppConfig.currentScreen = AppConstants.EID_CONFIRMATION;
        appBar.setVisibility(View.GONE);
    }
}
