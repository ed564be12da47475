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

/**
 * Confirmation after a verified salary advance. Shows the message and reference code passed as
 * "msg" and "code", and may open the gift dialog, whose back and send callbacks land here.
 */
public class LoanSalarySuccessFragment extends BaseFragment implements LoanGiftDialogFragment.OnBackListener, LoanGiftDialogFragment.OnSendListener {

    @BindView
    TextView tvDesc;

    @BindView
    TextView tvDesc2;

    @BindView
    LinearLayout llMain;

    @Override
    public View C0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((DashboardActivity) y()).setStatusBarColor(U().getColor(R.color.colorLoanstatusBar));
        return inflater.inflate(R.layout.fragment_loan_salary_success, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so the gift dialog opens again each time the screen resumes
        // while the flag holds.
        if (((DashboardActivity) y()).isShowAasOffer()) {
            // Dims llMain to half opacity behind the gift dialog. onBack restores full opacity.
            llMain.animate().translationY(0).alpha(0.5f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                        }
                    });

            showGiftDialog();
        }

        tvDesc.setText(D().getString("msg"));
        // getString returns null for a missing key, and the concatenation then prints "null".
        tvDesc2.setText("REFERENCE CODE: \n" + D().getString("code"));
    }

    @Override
    public void s0(Bundle savedInstanceState) {
        super.s0(savedInstanceState);
        AppConfig.currentScreen = "LoanSalaryAdvanceConfirmFragment";
        isInnerScreen = true;
        ((DashboardActivity) y()).K().y("Advance Against Salary");
        setupScreen();
        trackScreen();
    }

    private void trackScreen() {
        com.google.android.gms.analytics.d.k(y()).h();
        Tracker tracker = ((ApplicationContext) y().getApplication()).getTracker(
                ApplicationContext.TrackerType.APP_TRACKER);
        tracker.b1("Salary Advance Success Screen Android");
        tracker.Y0(new com.google.android.gms.analytics.g_2().a());
    }

    private void showGiftDialog() {
        LoanGiftDialogFragment f = new LoanGiftDialogFragment();
        Bundle b = new Bundle();
        b.putString("from", "loan");
        f.F1(b);
        f.k2(E(), "loan_gift_frag");
    }

    @Override
    public void onBack(String s) {
        llMain.animate().translationY(0).alpha(1);
    }

    /**
     * The stack is cleared first. Adding afterwards leaves the money transfer screen on top of the
     * dashboard instead of being cleared with the rest.
     */
    @Override
    public void onSend() {
        ((DashboardActivity) y()).replaceFragmentClearStack(new NewDashboardFragment(), AppConstants.NEW_DASHBOARD);
        ((DashboardActivity) y()).addFragment(new MoneyTransferContainerFragment(), AppConstants.MONEY_TRANSFER_CONTAINER);
    }
}
