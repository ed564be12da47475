/*
 * Shows the outcome of a verified salary-advance request: the message and reference code that the
 * OTP screen put in the arguments. When the activity reports isShowAasOffer, the content fades to
 * half opacity and a gift dialog opens. The dialog's back callback restores full opacity. Its send
 * callback resets to the dashboard and then opens money transfer on top.
 */
package com.branolia.view.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.dialog.LoanGiftDialogFragment;
import com.branolia.view.fragments.Dashboard.NewDashboardFragment;
import app.core.config.AppConfig;
import app.core.config.AppConstants;

public class LoanSalarySuccessFragment extends BaseFragment implements LoanGiftDialogFragment.OnBackListener, LoanGiftDialogFragment.OnSendListener {

    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @BindView(R.id.tvDesc2)
    TextView tvDesc2;

    @BindView(R.id.llMain)
    LinearLayout llMain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((DashboardActivity) getActivity()).setStatusBarColor(getResources().getColor(R.color.colorLoanstatusBar));
        return inflater.inflate(R.layout.fragment_loan_salary_success, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (((DashboardActivity) getActivity()).isShowAasOffer()) {
            // translationY(0) keeps the position; only the alpha drops to 0.5, dimming the content
            // behind the gift dialog. The listener adds nothing beyond the default end handling.
            llMain.animate().translationY(0).alpha(0.5f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                        }
                    });

            showGiftDialog();
        }

        // Requires arguments holding "msg" and "code"; a null bundle throws here on each resume.
        tvDesc.setText(getArguments().getString("msg"));
        // Example: code "123" is shown as "REFERENCE CODE:" with "123" on the next line.
        tvDesc2.setText("REFERENCE CODE: \n" + getArguments().getString("code"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppConfig.currentScreen = "LoanSalaryAdvanceConfirmFragment";
        isInnerScreen = true;
        ((DashboardActivity) getActivity()).getSupportActionBar().setTitle("Advance Against Salary");
        setupScreen();
        trackScreen();
    }

    private void trackScreen() {
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker tracker = ((ApplicationContext) getActivity().getApplication()).getTracker(
                ApplicationContext.TrackerType.APP_TRACKER);
        tracker.setScreenName("Salary Advance Success Screen Android");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    private void showGiftDialog() {
        LoanGiftDialogFragment f = new LoanGiftDialogFragment();
        Bundle b = new Bundle();
        b.putString("from", "loan");
        f.setArguments(b);
        // Shown in the child fragment manager under the tag "loan_gift_frag".
        f.show(getChildFragmentManager(), "loan_gift_frag");
    }

    @Override
    public void onBack(String s) {
        // Restores full opacity after the dialog's back action, undoing the dimming from onResume.
        llMain.animate().translationY(0).alpha(1);
    }

    @Override
    public void onSend() {
        ((DashboardActivity) getActivity()).replaceFragmentClearStack(new NewDashboardFragment(), AppConstants.NEW_DASHBOARD);
        ((DashboardActivity) getActivity()).addFragment(new MoneyTransferContainerFragment(), AppConstants.MONEY_TRANSFER_CONTAINER);
    }
}
