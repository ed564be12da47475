/*
 * Shows the user's international mobile top-up beneficiaries as a list, or an empty-state panel
 * when there are none, and routes the user into adding, removing or topping up a beneficiary.
 * onActivityCreated starts loadBeneficiaries on the first creation, or again when pendingLoad is
 * still set. The response decides which of the two views is visible and records whether the
 * beneficiary limit is reached. The adapter calls back into onRemove and onTopUp, and the rlNext
 * click reaches moveToAddBenefScreen. Each network step shows progress, enqueues a Retrofit call
 * and, on success, pushes the next fragment onto DashboardActivity with its inputs in a Bundle.
 */
package com.branolia.view.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.BasePojo;
import com.branolia.pojo.BenefOTP;
import com.branolia.pojo.CountryPojo;
import com.branolia.pojo.Ding.MobileInfo;
import com.branolia.pojo.IntlBenefList;
import com.branolia.utils.MessageDialog;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.SimpleMessageDialog;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.adapter.MobileTopUpAdapter;
import com.branolia.view.fragments.Ding.MobileTopUpDingRequestFragment;
import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;
import retrofit2.Response;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * The fragment is both the remove listener and the top-up listener, so setupAdapter passes this
 * twice.
 */
public class InternationalMobileTopUpFragment extends BaseFragment implements MobileTopUpAdapter.OnBeneficiaryRemoveListener, MobileTopUpAdapter.OnTopUpClickListener{

    /**
     * Bound by the ButterKnife view binding, so it is usable only after binding and until unbind.
     * It is visible only after a successful load with at least one beneficiary.
     */
    @BindView(R.id.rvMobileTopUp)
    RecyclerView rvMobileTopUp;
    /**
     * Empty-state panel, always toggled opposite to rvMobileTopUp.
     */
    @BindView(R.id.llNoBenef)
    ConstraintLayout llNoBenef;

    /**
     * Cached across view recreations, so a returning user sees the old list without a reload.
     */
    private View rootView;
    /**
     * showWarning goes into each new adapter and is checked second in moveToAddBenefScreen.
     * isFirstCreate is set in onCreateView and read in onActivityCreated.
     */
    private boolean showWarning, isFirstCreate;
    private String warningMsg;
    /**
     * Set true once a load returns a success status, even if its data is null.
     */
    boolean hasLoaded;
    /**
     * Replaced on every successful non-empty load; onRemove relies on it to drop the removed row.
     */
    private MobileTopUpAdapter mobileTopUpAdapter;
    /**
     * Only overwritten when limitReached is true, so it can keep an older text. It is read only
     * while limitReached is true.
     */
    private String limitReachedMsg;
    private boolean limitReached;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is recreated, so list state survives.
        // isFirstCreate tells onActivityCreated whether this is the first load.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_intl_mobile_top_up, container, false);
            isFirstCreate = true;
        } else {
            isFirstCreate = false;
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned for re-adding.
            try {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            } catch (Exception e) {
                // the cached view has no parent
            }
        }
        return rootView;
    }

    /**
     * Fetches the list without parameters. If the validator rejects the body or the status is
     * null, nothing changes. A success with null data also leaves the views as they are. A
     * non-empty list shows the list, and any other case shows the empty panel.
     */
    private void loadBeneficiaries() {

        ApiClient client = new ApiClient();
        Call<IntlBenefList> call = client.getService().getBeneficiaries();

        call.enqueue(new Callback<IntlBenefList>() {
            @Override
            public void onResponse(Call<IntlBenefList> call, Response<IntlBenefList> response) {
                // Progress is hidden only when pendingLoad is set, which is when onActivityCreated showed it
                // before reloading. The first load runs without a spinner.
                if (pendingLoad) {
                    hideProgress();
                }

                // Cleared on any response, so a later onActivityCreated does not reload. On failure it stays set,
                // so the next onActivityCreated with a connection retries.
                pendingLoad = false;

                if (!ResponseValidator.isValid(response.body(), getActivity())) {
                    return;
                }

                if (response.body().getStatus() != null) {

                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        hasLoaded = true;

                        if (response.body().getData() == null){
                            return;
                        }

                        // limitReached follows each load. moveToAddBenefScreen checks it before
                        // opening the add flow.
                        limitReached = response.body().getData().isLimit_reached();
                        if (limitReached){
                            limitReachedMsg = response.body().getData().getLimit_reached_msg();
                        }

                        // Example: three beneficiaries build a three-row adapter and show the
                        // list. An empty list drops out of this branch to the empty panel below.
                        if (response.body().getData().getData_list().size() > 0) {


                            // The server message goes to the adapter together with showWarning.
                            setupAdapter(response.body().getData().getData_list(), response.body().getMsg());

                            rvMobileTopUp.setVisibility(View.VISIBLE);

                            llNoBenef.setVisibility(View.GONE);
                            return;
                        }
                    }

                    // Reached when the status is not success, or on a success with an empty list.
                    rvMobileTopUp.setVisibility(View.GONE);

                    llNoBenef.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<IntlBenefList> call, Throwable t) {

                if (pendingLoad) {
                    hideProgress();
                }

                // pendingLoad is not cleared here, so a later onActivityCreated can retry.
                showConnectionError();
            }
        });
    }

    /**
     * Plain-text warning with a single dismiss button; used for the limit message.
     */
    private void showTextWarning(CharSequence message){

        MessageDialog dialog = new MessageDialog(getActivity(), 0);

        dialog.setTitle("Warning");
        dialog.setShowIcon(true);
        dialog.setMessage(message);
        dialog.setButtonText("Ok, Got It");
        dialog.setShowCancelButton(false);
        dialog.setNegativeButtonText(null);
        dialog.setButtonListener(new MessageDialog.DialogClickListener() {
            @Override
            public void onClick(MessageDialog d) {
                d.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Same dialog as showTextWarning, but the message is parsed as HTML; used for warningMsg.
     */
    private void showHtmlWarning(String message){

        MessageDialog dialog = new MessageDialog(getActivity(), 0);

        dialog.setTitle("Warning");
        dialog.setShowIcon(true);
        dialog.setMessage(Html.fromHtml(message));
        dialog.setButtonText("Ok, Got It");
        dialog.setShowCancelButton(false);
        dialog.setNegativeButtonText(null);
        dialog.setButtonListener(new MessageDialog.DialogClickListener() {
            @Override
            public void onClick(MessageDialog d) {
                d.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Untitled HTML dialog with one dismiss button; used for server messages in the OTP and
     * mobile-info flows.
     */
    private void showHtmlDialog(String message){

        SimpleMessageDialog dialog = new SimpleMessageDialog(getActivity(), 0);

        dialog.setShowIcon(true);
        dialog.setMessage(Html.fromHtml(message));
        dialog.setButtonText("Ok, Got It");
        dialog.setShowCancelButton(false);
        dialog.setNegativeButtonText(null);
        dialog.setButtonListener(new SimpleMessageDialog.DialogButtonListener() {
            @Override
            public void onClick(SimpleMessageDialog d) {
                d.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Without a connection this returns silently, with no progress shown and no error.
     */
    private void sendBenefOtp(String id) {

        NetworkChecker networkChecker = new NetworkChecker(getActivity());

        if (!networkChecker.isConnected()) {
            return;
        }

        showProgress();

        ApiClient client = new ApiClient();
        Call<BenefOTP> call = client.getService().sendBenefOtp(buildOtpParams(id));

        call.enqueue(new Callback<BenefOTP>() {
            @Override
            public void onResponse(Call<BenefOTP> call, Response<BenefOTP> response) {
                hideProgress();

                if (!ResponseValidator.isValid(response.body(), getActivity())) {
                    return;
                }

                // if no errors
                if (response.body().getStatus().equalsIgnoreCase("success")) {

                    Fragment fragment = new MobileTopUpBenefOTPFragment();
                    Bundle args = new Bundle();

                    args.putBoolean("local", false);
                    args.putString("value", "intl_topup");
                    // The id comes from the response data, not from the id argument.
                    args.putString("beneficiary_id", response.body().getData().getBenef_id());
                    args.putString("from", "verify");

                    fragment.setArguments(args);

                    ((DashboardActivity)getActivity()).addFragment(fragment, AppConstants.BENEF_OTP_TAG);

                    return;
                }

                // code "1" is shown in a dialog
                if (response.body().getCode().equalsIgnoreCase("1")) {

                    showHtmlDialog(response.body().getMsg());

                    return;
                }

                ToastUtils.show(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<BenefOTP> call, Throwable t) {
                hideProgress();
                showConnectionError();
            }
        });
    }

    /**
     * Loads the country list, which the add-beneficiary screen receives under "data". A
     * non-success status only hides progress.
     */
    private void openAddBeneficiary(){

        showProgress();

        ApiClient client = new ApiClient();
        Call<CountryPojo> call = client.getService().getCountries();

        call.enqueue(new Callback<CountryPojo>() {
            @Override
            public void onResponse(Call<CountryPojo> call, Response<CountryPojo> response) {

                hideProgress();

                if (!ResponseValidator.isValid(response.body(), getActivity())) {
                    return;
                }

                // if no errors
                if (response.body().getStatus().equalsIgnoreCase("success")) {


                    Fragment fragment = new MobileTopUpAddBenefIntlFragment();

                    Bundle bundle = new Bundle();
                    // The data must implement Serializable at runtime, or this cast throws
                    // ClassCastException.
                    bundle.putSerializable("data", (Serializable) response.body().getData());

                    fragment.setArguments(bundle);

                    ((DashboardActivity)getActivity()).addFragment(fragment, AppConstants.ADD_BENEF_TAG);

                }

            }

            @Override
            public void onFailure(Call<CountryPojo> call, Throwable t) {
                hideProgress();
                showConnectionError();
            }
        });

    }

    /**
     * Same single-entry map as buildOtpParams, used for removal.
     */
    private Map<String,String> buildBenefIdMap(String id){

        Map<String, String> params = new HashMap<>();

        params.put("benef_id", id);

        return params;
    }

    /**
     * Example: id "42" gives {benef_id=42, type=int}.
     */
    private Map<String, String> buildMobileParams(String benefId) {

        Map<String, String> params = new HashMap<>();

        params.put("benef_id", benefId);
        params.put("type", "int");

        return params;
    }

    private Map<String, String> buildOtpParams(String benefId) {

        Map<String, String> params = new HashMap<>();

        params.put("benef_id", benefId);

        return params;
    }

    /**
     * Builds a new adapter and layout manager on each load, so earlier rows and adapter state are
     * discarded.
     */
    private void setupAdapter(List<IntlBenefList.DataList> items, String message){

        mobileTopUpAdapter = new MobileTopUpAdapter(getActivity(),items, AppConstants.MOBILE_TOPUP_CATEGORY, showWarning, message,this, this);

        rvMobileTopUp.setLayoutManager(new LinearLayoutManager(getActivity()));

        rvMobileTopUp.setAdapter(mobileTopUpAdapter);
    }

    /**
     * On success this opens the request screen with the mobile info under "response" and local
     * false. Any other status shows the server message in the HTML dialog.
     */
    private void fetchMobileInfo(String id) {

        showProgress();

        ApiClient client = new ApiClient();
        Call<MobileInfo> call = client.getService().getMobileInfo(buildMobileParams(id));

        call.enqueue(new Callback<MobileInfo>() {
            @Override
            public void onResponse(Call<MobileInfo> call, Response<MobileInfo> response) {
                hideProgress();

                if (!ResponseValidator.isValid(response.body(), getActivity())) {
                    return;
                }

                // if no errors
                if (response.body().getStatus().equalsIgnoreCase("success")) {

                    eventTracker.logEvent("mobile_topup_beneficiary_select_local", null);

                    Fragment fragment = new MobileTopUpDingRequestFragment();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("response", response.body().getData());
                    bundle.putBoolean("local", false);

                    fragment.setArguments(bundle);

                    ((DashboardActivity)getActivity()).addFragment(fragment, AppConstants.MOBILE_TOPUP_DING_TAG);

                    return;
                }

                showHtmlDialog(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<MobileInfo> call, Throwable t) {
                hideProgress();
                showConnectionError();
            }
        });
    }

    /**
     * dispatchLocalHits sends queued analytics hits first. The cast needs the Application to be
     * ApplicationContext.
     */
    private void trackScreen() {

        com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();

        // Get tracker.
        Tracker tracker = ((ApplicationContext) getActivity().getApplication()).getTracker(
                ApplicationContext.TrackerType.APP_TRACKER);

        tracker.setScreenName("International Top Up Screen Android");

        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());

    }

    /**
     * The checks run in priority order. Example: if limitReached and showWarning are both true,
     * only the limit message appears and no request is made.
     */
    @OnClick(R.id.rlNext)
    public void moveToAddBenefScreen(){
        if (limitReached){
            showTextWarning(toCharSequence(limitReachedMsg));
        }else if(showWarning){
            showHtmlWarning(warningMsg);
        }else{
            eventTracker.logEvent("mobile_topup_add_beneficiary_intl", null);
            openAddBeneficiary();
        }

    }

    /**
     * The adapter drops the row only after the server confirms the removal. On failure a toast is
     * shown and the list is unchanged.
     */
    @Override
    public void onRemove(String id, String ownerShip, int count) {
        showProgress();

        ApiClient client = new ApiClient();
        Call<BasePojo> call = client.getService().removeBeneficiary(buildBenefIdMap(id));

        call.enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {

                hideProgress();

                if (!ResponseValidator.isValid(response.body(), getActivity())) {
                    return;
                }

                // if no errors
                if (response.body().getStatus().equalsIgnoreCase("success")) {

                    ToastUtils.show(response.body().getMsg());

                    mobileTopUpAdapter.removePending();

                    // A count of 1 is taken to mean the last beneficiary was removed, so the empty
                    // panel replaces the list.
                    if (count == 1){
                        rvMobileTopUp.setVisibility(View.GONE);
                        llNoBenef.setVisibility(View.VISIBLE);
                    }

                    return;
                }

                ToastUtils.show(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {

                hideProgress();
                showConnectionError();
            }
        });
    }

    /**
     * Ownership "1" first goes through OTP verification. Any other value goes straight to the
     * mobile-info lookup.
     */
    @Override
    public void onTopUp(String id, String ownership) {

        if (ownership.equals("1")){
            sendBenefOtp(id);
        }else{
            fetchMobileInfo(id);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sets shared static state that other screens may read, on every activity creation.
        AppConfig.currentCategory = AppConstants.MOBILE_TOPUP_CATEGORY;

        if (isFirstCreate) {

            NetworkChecker networkChecker = new NetworkChecker(getActivity());
            // Offline on first creation, nothing is loaded and no error is shown; the views keep
            // their inflated state.
            if (networkChecker.isConnected()) {
                loadBeneficiaries();
            }

        } else if (pendingLoad) {

            NetworkChecker networkChecker = new NetworkChecker(getActivity());

            if (networkChecker.isConnected()) {
                showProgress();
                loadBeneficiaries();
            }

        }

        // Runs on every call, so each return to this screen logs a screen view.
        trackScreen();
    }
}
