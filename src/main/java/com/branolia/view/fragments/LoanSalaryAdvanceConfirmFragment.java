/*
 * Shows the salary-advance confirmation: the requested amount comes from the arguments, and the
 * fee and balance come from the ChargePojo passed under "response". Continue goes on only when
 * both checkboxes are ticked. It then requests a loan OTP using the charge's hashed id and opens
 * the OTP screen with the whole response. The terms link opens the terms document in an external
 * viewer through an ACTION_VIEW intent.
 */
package com.branolia.view.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.LoanService.ChargePojo;
import com.branolia.pojo.LoanService.LoanOTPPojo;
import com.branolia.utils.LoadingHelper;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.DashboardActivity;
import app.core.config.AppConfig;
import app.core.network.ApiClient;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;
import retrofit2.Call;
import retrofit2.Callback;

public class LoanSalaryAdvanceConfirmFragment extends BaseFragment{

    @BindView(R.id.tvDueAmount)
    TextView tvDueAmount;
    @BindView(R.id.tvAdvanceAmount)
    TextView tvAdvanceAmount;
    @BindView(R.id.tvFee)
    TextView tvFee;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.cbMain)
    CheckBox cbMain;
    @BindView(R.id.cbTerms)
    CheckBox cbTerms;

    /**
     * Read from the arguments in onResume; buildHashParams depends on it, so the OTP request works
     * only after onResume has run.
     */
    private ChargePojo chargeData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loan_salary_advance_confirm, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Shared static category, set on each activity creation.
        AppConfig.currentCategory = "LoanSalaryAdvanceConfirmFragment";
        showToolbar = true;

        setupToolbar();

        trackScreen();
    }

    private void trackScreen() {

        com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();

        // Get tracker.
        Tracker tracker = ((ApplicationContext) getActivity().getApplication()).getTracker(
                ApplicationContext.TrackerType.APP_TRACKER);

        tracker.setScreenName("Salary Advance Confirm Screen Android");

        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());

    }

    /**
     * One entry, hash_id, taken from the charge data.
     */
    private Map<String, String> buildHashParams() {

        Map<String, String> params = new HashMap<>();

        params.put("hash_id", chargeData.getData().getHashed_id());

        return params;
    }


    /**
     * A status other than success, or a network failure, only dismisses the loader; the user gets
     * no message.
     */
    private void submitOtpRequest() {

        final LoadingHelper loader = LoadingHelper.create(getActivity());

        ApiClient client = new ApiClient();
        Call<LoanOTPPojo> call = client.getService().getLoanOtp(buildHashParams());

        call.enqueue(new Callback<LoanOTPPojo>() {
            @Override
            public void onResponse(Call<LoanOTPPojo> call, Response<LoanOTPPojo> response) {
                // The response can arrive after the fragment left the screen. With no activity,
                // the cast to DashboardActivity and the navigation cannot run, so the callback
                // stops.
                if (getActivity() == null || getView() == null) {
                    return;
                }

                loader.dismiss();

                if (!ResponseValidator.isValid(response.body(), getActivity())) {
                    return;
                }

                // if no errors
                if (response.body().getStatus().equalsIgnoreCase("success")) {


                    Fragment fragment = new LoanSalaryAdvanceOTPFragment();

                    Bundle bundle = new Bundle();
                    // The whole response body is passed, not only its data.
                    bundle.putSerializable("response", response.body());

                    fragment.setArguments(bundle);

                    ((DashboardActivity)getActivity()).addFragment(fragment, "LoanSalaryAdvanceOTPFragment");
                }
            }

            @Override
            public void onFailure(Call<LoanOTPPojo> call, Throwable t) {
                if (getActivity() == null || getView() == null) {
                    return;
                }
                loader.dismiss();
            }
        });


    }

    /**
     * Example: cbMain ticked but cbTerms not gives a toast and no request.
     */
    @OnClick(R.id.rlBottom)
    public void onCotinueClick(){
        if (cbMain.isChecked() && cbTerms.isChecked()){
            submitOtpRequest();
        }else{
            ToastUtils.show("Please select the checkboxes to continue");
        }
    }

    @OnClick(R.id.tvTermsAndCondition)
    public void onTermsClick(){
        // startActivity throws ActivityNotFoundException if no installed app handles this intent.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("http://docs.google.com/gview?embedded=true&url=https://www.cardissuer.example/2019_AAS_Terms_and_Conditions.pdf"), "text/html");
        startActivity(intent);
    }

    /**
     * Runs on every resume, so the arguments must always hold a ChargePojo under "response" and a
     * string under "amount".
     */
    @Override
    public void onResume() {
        super.onResume();

        chargeData = (ChargePojo) getArguments().getSerializable("response");

        // Example: amount "1500" shows "AED 1500.00", so the argument must be a whole number
        // without decimals.
        tvAdvanceAmount.setText("AED "+getArguments().getString("amount")+".00");
        // Example: currency "AED" and fee "25" show "AED 25". The server values are shown
        // unformatted.
        tvFee.setText(chargeData.getData().getBal_currency()+" "+chargeData.getData().getFee());
        tvBalance.setText(chargeData.getData().getBal_currency()+" "+chargeData.getData().getBalance());

        tvDueAmount.setText("AED "+getArguments().getString("amount")+".00");
    }
}
