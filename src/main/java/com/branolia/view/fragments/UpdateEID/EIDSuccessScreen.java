/*
 * Shows the success message at the end of the update flow. On the button it stores "cs_pending" as
 * the update status and then leaves the screen. The destination depends on the static
 * BaseFragment.fromMobileTopUp flag, which is shared across fragments.
 */
package com.branolia.view.fragments.UpdateEID;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.utils.PreferenceHelper;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.fragments.Dashboard.NewDashboardFragment;
import com.branolia.view.fragments.MobileTopUpContainerFragment;
import com.branolia.view.fragments.BaseFragment;

import app.core.config.AppConfig;
import app.core.config.AppConstants;

/**
 * Final screen of the flow. It implements BackHandler so DashboardActivity can ask it whether
 * back is allowed.
 */
public class EIDSuccessScreen extends BaseFragment implements DashboardActivity.BackHandler {


    @BindView(R.id.tvMsg)
    TextView tvMsg;

    public EIDSuccessScreen() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Reuses the migration success layout; initViews replaces the text in tvMsg with the
        // update-specific message.
        return inflater.inflate(R.layout.activity_migration_success_screen, container, false);
    }

    @Override
    public void initViews() {
        super.initViews();
        tvMsg.setText(getResources().getString(R.string.eid_success_msg));

    }

    @Override
    public boolean canGoBack() {
        // Returns false on every call, so the back check never lets the user leave this screen.
        return false;
    }

    @OnClick(R.id.rlNext)
    public void rlNext() {
        // Written on every tap, before the activity check and before the destination is chosen.
        new PreferenceHelper(getActivity()).putString(PreferenceHelper.EID_UPDATE_STATUS, "cs_pending");

        if (getActivity() != null) {
            // When the flag is set, the top-up screen is added above the current stack and this
            // screen stays beneath it; otherwise the stack is cleared and replaced by the
            // dashboard.
            if (BaseFragment.fromMobileTopUp)
                ((DashboardActivity) getActivity()).addFragment(new MobileTopUpContainerFragment(), AppConstants.MOBILE_TOP_UP);
            else
                ((DashboardActivity) getActivity()).replaceFragmentClearStack(new NewDashboardFragment(), AppConstants.DASHBOARD);

        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        screenInitialized = true;
        // Records this screen as current in the shared AppConfig once the activity exists.
        AppConfig.currentScreen = AppConstants.EID_SUCCESS;


    }
}
