/*
 * Entry screen of the Emirates ID update flow. It picks one of two message variants from the
 * stored "show_eid_msg_screen" preference. On the next tap it logs a matching analytics event and
 * opens ScanEIDFront. The same string comparison drives both the texts and the event name, so the
 * message shown and the event logged always belong to the same variant.
 */
package com.branolia.view.fragments.UpdateEID;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.utils.PreferenceHelper;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.fragments.BaseFragment;

import app.core.config.AppConfig;
import app.core.config.AppConstants;

public class AddEmiratesId extends BaseFragment {


    @BindView(R.id.tvEn)
    TextView tvEn;
    @BindView(R.id.tvHi)
    TextView tvHi;

    public AddEmiratesId() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_emirates_id, container, false);
    }


    @OnClick(R.id.rlNext)
    public void onReadyClick() {
        // The preference lookup and the cast to DashboardActivity both need an attached activity,
        // so the tap does nothing while the fragment is detached.
        if (getActivity() != null) {
            if (new PreferenceHelper(getActivity()).getString("show_eid_msg_screen").equals("eid_branch_screen"))
                analytics.logEvent("forced_eid_nodate_imready", null);
            else
                analytics.logEvent("forced_eid_15nov_imready", null);

            Fragment fragment = new ScanEIDFront();

            Bundle bundle = new Bundle();

            // Later screens only test for the presence of "from" with containsKey and then keep
            // forwarding "AddEid" along the capture chain.
            bundle.putString("from", "AddEid");
            bundle.putBoolean("migration",false);


            fragment.setArguments(bundle);
            ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.SCAN_EID_FRONT);
        }

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        screenInitialized = true;
        AppConfig.currentScreen = AppConstants.ADD_EMIRATES_ID;

        // Both views use the same check: a stored value of "eid_branch_screen" selects the branch
        // strings, and any other value selects the no-branch strings.
        tvHi.setText(new PreferenceHelper(getActivity()).getString("show_eid_msg_screen").equals("eid_branch_screen") ? getResources().getString(R.string.eid_branch_screen_hi)
                : getResources().getString(R.string.eid_no_branch_screen_hi));

        tvEn.setText(new PreferenceHelper(getActivity()).getString("show_eid_msg_screen").equals("eid_branch_screen") ? getResources().getString(R.string.eid_branch_screen_en)
                : getResources().getString(R.string.eid_no_branch_screen_en));


    }


}
