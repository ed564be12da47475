/*
 * Shows the user's money-transfer beneficiaries in a pull-to-refresh list and sends taps on to the
 * add, check-rates, remittance and status-update flows. onActivityCreated calls loadBeneficiaries
 * when the view is new or needsRefresh is set. The reply fills the adapter and sets
 * benefLimitReached against the stored maximum, or records eidPrompt for later taps. onSubmit
 * checks benefLimitReached, hasWarning and eidPrompt in that order before starting the add flow.
 * Add and check-rates share loadCountriesAndNavigate, which reads actionType when the reply
 * arrives, so actionType must be set before that call.
 */
package com.branolia.view.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.BasePojo;
import com.branolia.pojo.RAK.RAKCountryList;
import com.branolia.pojo.RAK.RAKPurposeRemittance;
import com.branolia.pojo.RAKV2.RAKV2BenefList;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.PreferenceHelper;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.adapter.MoneyTransferAdapter;
import com.branolia.view.dialog.EidNotAddedDialog;
import com.branolia.view.dialog.EidPendingDialog;
import com.branolia.view.fragments.Loyality.LoyalityFragment;
import com.branolia.view.fragments.UpdateEID.ScanEIDFront;

import app.core.config.AppConstants;
import app.core.network.ApiClient;
import retrofit2.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import retrofit2.Call;
import retrofit2.Callback;

public class MoneyTransferBenefListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        MoneyTransferAdapter.BenefSelectListener, MoneyTransferAdapter.VerifyListener {

    /**
     * 1 means the add-beneficiary tap and 2 means the check-rates tap. The value is read by
     * buildCountryParams and again in the async country-list reply, so the most recent tap decides
     * where the reply navigates.
     */
    private int actionType;
    /**
     * Bundle from the latest onActivityCreated, handed back to it by reloadFragment so a reload
     * runs with the same state.
     */
    private Bundle savedState;
    /**
     * Kept across onCreateView calls so the same inflated hierarchy, with its bound views and
     * adapter, is reused when the fragment's view is rebuilt.
     */
    private View rootView;
    @BindView(R.id.rvMoneyTransfer)
    @SuppressLint("NonConstantResourceId") RecyclerView rvMoneyTransfer;
    @BindView(R.id.llNoBenef)
    @SuppressLint("NonConstantResourceId") ConstraintLayout llNoBenef;
    @BindView(R.id.swipe_refresh_layout)
    @SuppressLint("NonConstantResourceId") SwipeRefreshLayout swipe_refresh_layout;

    private MoneyTransferAdapter adapter;
    /**
     * True when the adapter holds at least KEY_MAX_BENEFICIARIES rows. It is recomputed after each
     * successful list load and each removal, and while true onSubmit shows a notice instead of the
     * add flow.
     */
    private boolean benefLimitReached;
    /**
     * True when the layout was just inflated or a reload was requested. onActivityCreated then fetches the list
     * unconditionally; otherwise it fetches only when needsRefresh is set.
     */
    private boolean viewRecreated;

    /**
     * Set when the list request returns code "4". Until a later load succeeds, onSubmit shows an
     * EID dialog instead of starting the add flow.
     */
    private boolean eidPrompt = false;
    private String eidMessage;

    /**
     * When hasWarning is true and the limit is not reached, onSubmit renders warningMessage as
     * HTML in a warning dialog instead of starting the add flow.
     */
    private String warningMessage;
    private boolean hasWarning;
    /**
     * Holds the dialog built by showEidPromptDialog. showNoticeDialog and showWarningDialog use
     * their own local dialogs instead.
     */
    private MessageDialog2 messageDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_money_transfer_benef_list, container, false);
            viewRecreated = true;
        } else {
            viewRecreated = false;
            try {
                ViewGroup parent = (ViewGroup) rootView.getParent();
                parent.removeView(rootView);
            } catch (Exception e) {
            }
        }
        return rootView;
    }

    /**
     * Forces a full fetch by marking the view as recreated, then rerunning onActivityCreated with the last saved
     * state. Any exception is swallowed.
     */
    public void reloadFragment() {
        try {
            viewRecreated = true;
            onActivityCreated(savedState);
        } catch (Exception ignored) {
        }
    }

    @OnClick(R.id.rlCheckRates)
    public void checkRates() {
        // Value 2 makes buildCountryParams send screen=check_rate and routes the country-list
        // reply to ExchangeRateContainerFragment.
        actionType = 2;

        // When offline nothing happens and no message is shown on this path.
        if (new NetworkChecker(getActivity()).isConnected()) {
            analytics.logEvent("mtransfer_check_rates", null);
            loadCountriesAndNavigate();
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        swipe_refresh_layout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        reloadFragment();
        // The swipe spinner is cleared at once because loadBeneficiaries shows its own loader
        // while the request runs in the background.
        swipe_refresh_layout.setRefreshing(false);
    }

    @Override
    public void onVerifyRequested(String benefId, String status) {
        showLoader();

        // Posts benef_id and benef_status for the row the adapter asked about. On success, that
        // row is removed from the local list without refetching.
        new ApiClient().getService().updateBeneficiaryStatus(this.buildStatusParams(benefId, status)).enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                hideLoader();

                // An invalid body returns here with no further UI; the loader was already hidden
                // above.
                if (!ResponseValidator.isValid(response.body(), getActivity())) {
                    return;
                }

                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    analytics.logEvent("mtransfer_remove_beneficiary", null);
                    ToastUtils.show(response.body().getMsg());
                    // Removes the adapter's selected row, so the row count used by the limit check
                    // below is one smaller.
                    adapter.removeSelected();

                    if (getActivity() != null) {
                        // The limit is recomputed after removal. Example: with a max of 10 and 10
                        // rows, removing one leaves 9, so the add button is unblocked. This step
                        // is skipped when getActivity() returns null.
                        if (adapter.beneficiaries.size() >=
                                new PreferenceHelper(getActivity()).getInt(PreferenceHelper.KEY_MAX_BENEFICIARIES)) {
                            benefLimitReached = true;
                        } else {
                            benefLimitReached = false;
                        }
                    }

                    /**
                     * If last beneficiary removed, refresh page
                     */
                    Handler handler = new Handler();
                    // Runs 200 ms later on the looper of this callback's thread, so it sees the
                    // list after removeSelected. An empty list triggers reloadFragment, which
                    // shows the server's empty state.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adapter.beneficiaries.size() == 0) {
                                reloadFragment();
                            }
                        }
                    }, 200);

                } else {
                    ToastUtils.show(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                hideLoader();

                // Network failure leaves the list unchanged and shows the shared network error.
                MoneyTransferBenefListFragment.this.showNetworkError();
            }
        });
    }

    private Map<String, String> buildStatusParams(String benefId, String status) {
        Map<String, String> map = new HashMap<>();
        map.put("benef_id", benefId);
        map.put("benef_status", status);
        return map;
    }

    @Override
    public void onBeneficiarySelected(final String name, final RAKV2BenefList.Beneficiaries item) {
        showLoader();

        // Requests the purposes of remittance for the beneficiary's country and id. On success the
        // whole response travels to MoneyTransferRequestFragment under "response", next to the
        // beneficiary fields taken from the row.
        new ApiClient().getService().getPurposeOfRemittance(this.buildRemittanceParams(item.getAddr_country(), item.getBenef_id())).enqueue(new Callback<RAKPurposeRemittance>() {
            @Override
            public void onResponse(Call<RAKPurposeRemittance> call, Response<RAKPurposeRemittance> response) {
                hideLoader();

                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        Fragment f = new MoneyTransferRequestFragment();
                        Bundle b = new Bundle();
                        b.putString("name", name);
                        b.putString("account", item.getOther_account_id());
                        b.putString("country_code", item.getAddr_country());
                        b.putString("benef_id", item.getBenef_id());
                        b.putString("transfer_type", item.getTransfer_type());
                        b.putString("bank_name", item.getOther_bank_name());

                        // This path always sends deeplink false and an empty routing_address.
                        b.putBoolean("deeplink", false);
                        b.putString("routing_address", "");
                        b.putSerializable("response", response.body());
                        f.setArguments(b);

                        ((DashboardActivity) getActivity()).addFragment(f, AppConstants.TAG_MONEY_TRANSFER_REQUEST);

                    } else {
                        // The server code picks the notice style: "1" gives MessageDialog2 variant
                        // 5, any other code gives variant 0.
                        showNoticeDialog(response.body().getMsg(), response.body().getCode());
                    }
                }
            }

            @Override
            public void onFailure(Call<RAKPurposeRemittance> call, Throwable t) {
                hideLoader();

                MoneyTransferBenefListFragment.this.showNetworkError();
            }
        });
    }

    private Map<String, String> buildRemittanceParams(String addr_country, String benef_id) {
        Map<String, String> map = new HashMap<>();
        map.put("country_code", addr_country);
        map.put("benef_id", benef_id);
        return map;
    }


    @OnClick(R.id.rlAbbBenef)
    public void onSubmit() {
        actionType = 1;

        // The branch order sets priority: a reached limit hides any warning or ID prompt, and the
        // add flow starts only when all three flags are false.
        if (benefLimitReached) {
            String txt = getResources().getString(R.string.add_benef_block_msg);
            // "_ne" never equals "1", so this notice always uses dialog variant 0. formatHtml
            // turns the resource text's markup into styled text.
            showNoticeDialog(formatHtml(txt), "_ne");

        } else if (hasWarning) {
            showWarningDialog(warningMessage);

        } else if (eidPrompt) {

            Dialog dialog = null;
            // A stored status of exactly "not_added" gives the not-added dialog, and a status
            // containing "pending" gives the pending dialog. Any other status returns with no
            // dialog and without starting the add flow.
            if (new PreferenceHelper(getActivity()).getString(PreferenceHelper.KEY_EID_STATUS).equals("not_added")) {

                dialog = new EidNotAddedDialog(getActivity(), "");
            } else if (new PreferenceHelper(getActivity()).getString(PreferenceHelper.KEY_EID_STATUS).contains("pending")) {

                dialog = new EidPendingDialog(getActivity(), "");
            } else {
                return;
            }

            dialog.show();

        } else {
            // Add path: actionType is already 1, so the country-list reply opens
            // MoneyTransferAddBeneficiaryFragment1.
            if (new NetworkChecker(getActivity()).isConnected()) {
                analytics.logEvent("mtransfer_add_ben", null);
                loadCountriesAndNavigate();
            }
        }
    }

    @OnClick(R.id.iv_promo)
    public void onPromoClick() {
        // Opens a fixed promo link through openUrl.
        openUrl(getActivity(), "https://vimeo.com/477064798");
    }

    @OnClick(R.id.tvWhatsapp)
    public void onWhatsappClick() {
        // Builds a VIEW intent for a send link with a fixed phone number, limited to the
        // com.whatsapp package. The activity starts only if that package resolves the intent;
        // otherwise the tap does nothing.
        PackageManager pm = requireActivity().getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        try {
            String toNumber = "+10000000000";

            sendIntent.setPackage("com.whatsapp");
            sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + toNumber));

            if (sendIntent.resolveActivity(pm) != null) {
                getActivity().startActivity(sendIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupBeneficiaryList(List<RAKV2BenefList.Beneficiaries> list) {
        // This fragment is passed in three argument positions, which lets the adapter call back
        // onBeneficiarySelected and onVerifyRequested. The adapter's beneficiaries list is later
        // read for the limit checks.
        adapter = new MoneyTransferAdapter(getActivity(), this, list,
                this, this);

        rvMoneyTransfer.setAdapter(adapter);
    }

    private void showNoticeDialog(CharSequence msg, String action) {
        // action "1", compared ignoring case, gives variant 5 and anything else gives 0. action
        // must not be null or the comparison throws.
        MessageDialog2 messageDialog = new MessageDialog2(getActivity(), action.equalsIgnoreCase("1") ? 5 : 0);
        messageDialog.setHeading("Important Notice");
        messageDialog.setHeadingVisible(true);
        messageDialog.setMessageText(msg);
        messageDialog.setPositiveText("Ok, Got It");
        messageDialog.setNegativeVisible(false);
        messageDialog.setNegativeListener(null);
        messageDialog.setPositiveListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });
        messageDialog.show();
    }

    private void showWarningDialog(String msg) {
        // The message is parsed as HTML, so markup in warningMessage is rendered instead of shown
        // as text.
        final MessageDialog2 messageDialog = new MessageDialog2(getActivity(), 0);
        messageDialog.setHeading("Warning");
        messageDialog.setHeadingVisible(true);
        messageDialog.setMessageText(Html.fromHtml(msg));
        messageDialog.setPositiveText("Ok, Got It");
        messageDialog.setNegativeVisible(false);
        messageDialog.setNegativeListener(null);
        messageDialog.setPositiveListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });
        messageDialog.show();
    }

    private void showEidPromptDialog(String msg, String action) {
        // The dialog cannot be dismissed by back or an outside touch, so the user must press a
        // button and take one of the navigation paths below.
        messageDialog = new MessageDialog2(getActivity(), 5);
        messageDialog.setCancelable(false);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setHeading("Important Notice");
        messageDialog.setHeadingVisible(true);
        messageDialog.setMessageText(msg);
        // For code "4" the user sees "Add Emirates ID" plus "Not Now". For any other code there is
        // only "Ok, Got It". loadBeneficiaries calls this only with code "1", so its positive
        // button leaves the screen.
        messageDialog.setPositiveText(action.equals("4") ? "Add Emirates ID" : "Ok, Got It");
        messageDialog.setNegativeText("Not Now");
        messageDialog.setNegativeVisible(action.equals("4"));

        // "Not Now" closes the dialog and pops this screen off the back stack.
        messageDialog.setNegativeListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
                ((DashboardActivity) getActivity()).popBackStackSafely();
            }
        });

        messageDialog.setPositiveListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
                if (getActivity() != null) {
                    // Code "4" opens the ID front-scan screen; any other code pops back, as the
                    // negative button does.
                    if (action.equalsIgnoreCase("4")) {
                        analytics.logEvent("mtransfer_addeid_popup", null);
                        ((DashboardActivity) getActivity()).addFragment(new ScanEIDFront(), AppConstants.TAG_SCAN_EID_FRONT);
                    } else {
                        ((DashboardActivity) getActivity()).popBackStackSafely();
                    }
                }
            }
        });
        messageDialog.show();
    }

    /**
     * Stores the first-transaction flag and the transaction count in preferences, then shows
     * LoyalityFragment with from=benef_list. The total_benef argument receives the server's
     * trn_done_count.
     */
    private void openLoyaltyScreen(boolean is_new_user, int total_benef) {
        if (requireActivity() != null) {
            new PreferenceHelper(requireActivity()).putBoolean(PreferenceHelper.KEY_IS_FIRST_TRN, is_new_user);
            new PreferenceHelper(requireActivity()).putInt(PreferenceHelper.KEY_TRN_DONE_COUNT, total_benef);
        }

        Fragment f = new LoyalityFragment();
        Bundle b = new Bundle();
        b.putString("from", "benef_list");
        f.setArguments(b);

        showFragment(f);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Saved so reloadFragment can call this method again with the same bundle.
        savedState = savedInstanceState;

        activityCreated = true;
        screenFlag = false;

        // Fetches when the view is new or a reload was asked for. Otherwise it fetches only when
        // needsRefresh is set, and a successful load clears that flag. Being offline in either
        // fetch case pops this screen.
        if (viewRecreated) {

            if (new NetworkChecker(getActivity()).isConnected()) {
                loadBeneficiaries();

            } else {
                ((DashboardActivity) getActivity()).popBackStackSafely();
            }

        } else {

            if (needsRefresh) {
                if (new NetworkChecker(getActivity()).isConnected()) {
                    loadBeneficiaries();

                } else {
                    ((DashboardActivity) getActivity()).popBackStackSafely();
                }
            }
        }

        swipe_refresh_layout.setColorSchemeResources(R.color.colorMoneyTransferToolbar);
    }

    private void loadBeneficiaries() {
        showLoader();

        // The list endpoint is called with an empty parameter map.
        new ApiClient().getService().getBeneficiaryList(this.buildEmptyParams()).enqueue(new Callback<RAKV2BenefList>() {
            @Override
            public void onResponse(Call<RAKV2BenefList> call, Response<RAKV2BenefList> response) {
                hideLoader();

                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // A successful load clears needsRefresh and the ID prompt, so onSubmit no
                        // longer shows the ID dialogs.
                        needsRefresh = false;
                        eidPrompt = false;

                        if (response.body().getData() != null) {
                            rvMoneyTransfer.setVisibility(View.VISIBLE);
                            llNoBenef.setVisibility(View.GONE);

                            rvMoneyTransfer.setLayoutManager(new LinearLayoutManager(getActivity()));

                            boolean is_new_user = response.body().getData().isIs_first_trn();

                            if (response.body().getData().getBeneficiaries().size() > 0) {

                                // With at least one beneficiary, the loyalty screen is shown
                                // first, then the list is bound and the limit recomputed. The
                                // return skips the empty-state lines below.
                                openLoyaltyScreen(is_new_user, response.body().getData().getTrn_done_count());

                                setupBeneficiaryList(response.body().getData().getBeneficiaries());

                                if (getActivity() != null) {
                                    if (adapter.beneficiaries.size() >=
                                            new PreferenceHelper(getActivity()).getInt(PreferenceHelper.KEY_MAX_BENEFICIARIES)) {
                                        benefLimitReached = true;
                                    } else {
                                        benefLimitReached = false;
                                    }
                                }
                                return;
                            }
                            // When data is present but has no beneficiaries, LoyalityFragment is
                            // loaded and execution continues into the empty-state lines below.
                            Fragment f = new LoyalityFragment();
                            loadFragment(f);
                        }
                        // No beneficiaries to show
                        rvMoneyTransfer.setVisibility(View.GONE);
                        llNoBenef.setVisibility(View.VISIBLE);

                    } else {
                        // On a non-success status the empty state is shown before the code decides
                        // the follow-up. "1" opens the prompt dialog. "4" sets eidPrompt and keeps
                        // the message, and shows the pending dialog only if the stored status
                        // contains "pending". Any other code shows a toast.
                        rvMoneyTransfer.setVisibility(View.GONE);
                        llNoBenef.setVisibility(View.VISIBLE);

                        if (response.body().getCode().equalsIgnoreCase("1")) {
                            showEidPromptDialog(response.body().getMsg(), response.body().getCode());
                        } else if (response.body().getCode().equalsIgnoreCase("4")) {
                            eidPrompt = true;
                            eidMessage = response.body().getMsg();

                            if (new PreferenceHelper(getActivity()).getString(PreferenceHelper.KEY_EID_STATUS).contains("pending")) {
                                new EidPendingDialog(getActivity(), "").show();
                            }
                        } else {
                            ToastUtils.show(response.body().getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RAKV2BenefList> call, Throwable t) {
                // Unlike the other requests, a failed list load only hides the loader; no error is
                // shown and the current views stay as they are.
                hideLoader();
            }
        });
    }

    private Map<String, String> buildEmptyParams() {
        return new HashMap<>();
    }

    /**
     * Shared by the add and check-rates taps. When the reply arrives, actionType 1 opens the
     * add-beneficiary screen and any other value opens the exchange-rate screen; both get the
     * country list under "response".
     */
    private void loadCountriesAndNavigate() {
        showLoader();

        new ApiClient().getService().getCountryList(this.buildCountryParams()).enqueue(new Callback<RAKCountryList>() {
            @Override
            public void onResponse(Call<RAKCountryList> call, Response<RAKCountryList> response) {
                hideLoader();

                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        Bundle b = new Bundle();
                        b.putSerializable("response", response.body());

                        if (actionType == 1) {
                            Fragment f = new MoneyTransferAddBeneficiaryFragment1();
                            f.setArguments(b);
                            ((DashboardActivity) requireActivity())
                                    .addFragment(f, AppConstants.TAG_ADD_BENEFICIARY);
                        } else {
                            Fragment f = new ExchangeRateContainerFragment();
                            f.setArguments(b);
                            ((DashboardActivity) getActivity()).addFragment(f, AppConstants.TAG_EXCHANGE_RATE);
                        }

                    } else {
                        ToastUtils.show(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<RAKCountryList> call, Throwable t) {
                hideLoader();

                MoneyTransferBenefListFragment.this.showNetworkError();
            }
        });
    }

    private Map<String, String> buildCountryParams() {
        Map<String, String> map = new HashMap<>();
        // Example: after checkRates the map is {screen=check_rate}; after onSubmit it is empty.
        if (actionType == 2) {
            map.put("screen", "check_rate");
        }
        return map;
    }
}
