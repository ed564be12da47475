/*
 * Fragment with a single action that sends the user to a new dashboard. canGoBack always returns
 * false, so DashboardActivity's BackHandler check refuses back navigation here. Tapping rlNext
 * hands a new NewDashboardFragment to replaceFragmentClearStack.
 */
package com.branolia.view.fragments.ChangePassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.fragments.BaseFragment;
import com.branolia.view.fragments.Dashboard.NewDashboardFragment;

import app.core.config.AppConfig;
import app.core.config.AppConstants;

public class SuccessScreen extends BaseFragment implements DashboardActivity.BackHandler {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_forgot_password_step4, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialized = true;
        // Records this screen in the shared AppConfig.currentScreen value.
        AppConfig.currentScreen = AppConstants.SUCCESS_SCREEN;

    }


    @Override
    public boolean canGoBack() {
        // Unconditional, so back is refused for as long as this screen is current.
        return false;
    }

    /**
     * Bound by name to the rlNext view; the fragment holds no field for that view.
     */
    @OnClick(R.id.rlNext)
    public void rlNext() {
        ((DashboardActivity) getActivity()).replaceFragmentClearStack(new NewDashboardFragment(), AppConstants.DASHBOARD_SCREEN);
    }
}
