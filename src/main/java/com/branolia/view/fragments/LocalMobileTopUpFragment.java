/*
 * Lists the user's local mobile top-up beneficiaries and leads from the list to adding, removing,
 * verifying or topping up one. The root view is inflated once and reused. onActivityCreated loads
 * the list on first inflation, or on a reused view when BaseFragment.shouldRefresh is set, and
 * loadBeneficiaries clears that flag. The list response also sets the limit state that
 * moveToAddBenefScreen checks. MobileTopUpAdapter calls back into onRemove and onTopUp. A
 * beneficiary whose count is "1" goes through verifyBeneficiary to an OTP screen; any other goes
 * through fetchMobileInfo to the request screen.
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
import com.branolia.pojo.Ding.MobileInfo;
import com.branolia.pojo.IntlBenefList;
import com.branolia.utils.MessageDialog;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.adapter.MobileTopUpAdapter;
import com.branolia.view.fragments.Ding.MobileTopUpLocalDingRequestFragment;
import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class LocalMobileTopUpFragment extends BaseFragment implements MobileTopUpAdapter.OnBeneficiaryRemoveListener, MobileTopUpAdapter.OnTopUpClickListener {

    @BindView(R.id.rvMobileTopUp)
    RecyclerView rvMobileTopUp;

    @BindView(R.id.llNoBenef)
    ConstraintLayout llNoBenef;

    /**
     * Replaced on every successful load; onRemove uses it to drop the removed row.
     */
    private MobileTopUpAdapter benefAdapter;
    private String limitMessage;
    /**
     * Set from each successful list response, and checked first when the add button is tapped.
     */
    private boolean limitReached;
    private String infoMessage;
    private boolean hasInfoMessage;

    /**
     * Kept across view recreation so the list survives returning to this screen. viewCreated tells
     * onActivityCreated whether the view was inflated this time.
     */
    private View rootView;
    private boolean viewCreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates only on the first call; later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mobile_top_up, container, false);
            viewCreated = true;
        } else {
            viewCreated = false;
            // A view can have only one parent, so the reused view is detached from its old
            // container before it is returned. When it has no parent, getParent is null and the
            // exception is swallowed.
            try {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            } catch (Exception e) {
                // the reused view may not be attached to a parent
            }
        }


        return rootView;
    }

    /**
     * Warning dialog with a single confirm button that only dismisses it; the cancel button is
     * hidden.
     */
    private void showWarningDialog(CharSequence message) {
        MessageDialog dialog = new MessageDialog(getActivity(), 0);
        dialog.setTitleText("Warning");
        dialog.showContentText(true);
        dialog.setContentText(message);
        dialog.setConfirmText("ok");
        dialog.showCancelButton(false);
        dialog.setCancelClickListener(null);
        dialog.setConfirmClickListener(new MessageDialog.DialogClickListener() {
            @Override
            public void onClick(MessageDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same as showWarningDialog, but the message is parsed as HTML first.
     */
    private void showHtmlWarningDialog(String message) {
        MessageDialog dialog = new MessageDialog(getActivity(), 0);
        dialog.setTitleText("Warning");
        dialog.showContentText(true);
        dialog.setContentText(Html.fromHtml(message));
        dialog.setConfirmText("ok");
        dialog.showCancelButton(false);
        dialog.setCancelClickListener(null);
        dialog.setConfirmClickListener(new MessageDialog.DialogClickListener() {
            @Override
            public void onClick(MessageDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Untitled info dialog built on MessageDialog2, with HTML content and one "Ok, Got It" button
     * that dismisses it.
     */
    private void showInfoDialog(String message) {
        MessageDialog2 dialog = new MessageDialog2(getActivity(), 0);
        dialog.showContentText(true);
        dialog.setContentText(Html.fromHtml(message));
        dialog.setConfirmText("Ok, Got It");
        dialog.showCancelButton(false);
        dialog.setCancelClickListener(null);
        dialog.setConfirmClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void verifyBeneficiary(final String benefId) {

        // Without a connection nothing happens: no request and no message.
        if (new NetworkChecker(getActivity()).isConnected()) {
            showProgress();

            new ApiClient().getService().verifyLocalBenef(dingParams(benefId))
                    .enqueue(new Callback<BenefOTP>() {
                        @Override
                        public void onResponse(Call<BenefOTP> apiCall, Response<BenefOTP> r) {
                            hideProgress();
                            if (ResponseValidator.isValid(r.body(), getActivity())) {
                                if (r.body().getStatus().equalsIgnoreCase("success")) {
                                    Fragment fragment = new MobileTopUpBenefOTPFragment();
                                    Bundle b = new Bundle();
                                    // The OTP screen gets the beneficiary id from the response
                                    // rather than the benefId passed in, plus local=true,
                                    // value="local_topup" and from="verify".
                                    b.putBoolean("local", true);
                                    b.putString("value", "local_topup");
                                    b.putString("beneficiary_id", r.body().getData().getBenef_id());
                                    b.putString("from", "verify");
                                    fragment.setArguments(b);
                                    ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.MOBILE_TOP_UP_BENEF_OTP);
                                } else if (r.body().getCode().equalsIgnoreCase("1")) {
                                    showInfoDialog(r.body().getMsg());
                                } else {
                                    ToastUtils.show(r.body().getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BenefOTP> apiCall, Throwable t) {
                            hideProgress();
                            showErrorDialog();
                        }
                    });
        }

    }

    /**
     * Example for benefId "42": {benef_id=42}. mobileInfoParams adds type=local, and dingParams
     * also adds an empty operator_id.
     */
    private Map<String, String> benefParams(String benefId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("benef_id", benefId);
        return params;
    }

    private Map<String, String> mobileInfoParams(String benefId) {
        Map<String, String> params = new HashMap<>();
        params.put("benef_id", benefId);
        params.put("type", "local");
        return params;
    }

    private Map<String, String> dingParams(String benefId) {
        Map<String, String> params = new HashMap<>();
        params.put("benef_id", benefId);
        params.put("type", "local");
        params.put("operator_id", "");
        return params;
    }


    private void showBeneficiaries(List<IntlBenefList.DataList> list, String mobileInfoMsg) {
        // A new adapter is built on each load. This fragment is both the remove and the top-up
        // listener, and the list response's msg is passed along as the info text.
        benefAdapter = new MobileTopUpAdapter(getActivity(), list, AppConstants.LOCAL_MOBILE_TOP_UP,
                hasInfoMessage, mobileInfoMsg, this, this);
        rvMobileTopUp.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMobileTopUp.setAdapter(benefAdapter);
    }

    private void fetchMobileInfo(String benefId) {
        showProgress();
        // Unlike verifyBeneficiary, this issues the request without a connectivity check.
        new ApiClient().getService().getMobileInfo(mobileInfoParams(benefId))
                .enqueue(new Callback<MobileInfo>() {
                    @Override
                    public void onResponse(Call<MobileInfo> apiCall, Response<MobileInfo> r) {
                        hideProgress();
                        if (ResponseValidator.isValid(r.body(), getActivity())) {
                            if (r.body().getStatus().equalsIgnoreCase("success")) {
                                analytics.logEvent("mobile_topup_beneficiary_select_local", null);
                                Fragment fragment = new MobileTopUpLocalDingRequestFragment();
                                Bundle b = new Bundle();
                                // The request screen receives the whole response data, serialized,
                                // with local=true.
                                b.putSerializable("response", r.body().getData());
                                b.putBoolean("local", true);
                                fragment.setArguments(b);
                                ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.MOBILE_TOP_UP_LOCAL_DING_REQUEST);
                            } else {
                                // Any non-success status shows the server message in the info
                                // dialog and stays on this screen.
                                showInfoDialog(r.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MobileInfo> apiCall, Throwable t) {
                        hideProgress();
                        showErrorDialog();
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppConfig.currentScreen = AppConstants.LOCAL_MOBILE_TOP_UP;

        // a freshly inflated view always loads; a reused one only when a refresh was requested
        if (viewCreated) {
            if (new NetworkChecker(getActivity()).isConnected())
                loadBeneficiaries();
        } else {
            if (BaseFragment.shouldRefresh) {
                if (new NetworkChecker(getActivity()).isConnected())
                    loadBeneficiaries();
            }
        }

        // Runs on every call, whether or not a load was started.
        trackScreen();
    }

    private void trackScreen() {
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker tracker = ((ApplicationContext) getActivity().getApplication()).getTracker(
                ApplicationContext.TrackerType.APP_TRACKER);
        tracker.setScreenName("Local Top Up Screen Android");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * benefCount is not used here. count == 1 is read as the last row, so after that row is
     * deleted the empty state replaces the list.
     */
    @Override
    public void onRemove(String benefId, String benefCount, final int count) {
        showProgress();
        new ApiClient().getService().deleteBeneficiary(benefParams(benefId)).enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> apiCall, Response<BasePojo> r) {
                hideProgress();
                // An invalid body returns after the progress indicator is hidden, leaving the list
                // unchanged.
                if (!ResponseValidator.isValid(r.body(), getActivity())) return;
                if (r.body().getStatus().equalsIgnoreCase("success")) {
                    ToastUtils.show(r.body().getMsg());
                    // The adapter's pending row is removed only after the server confirms the
                    // deletion.
                    benefAdapter.removePending();

                    // Example: count 1 with a successful deletion hides the list and shows
                    // llNoBenef; count 3 only removes the row.
                    if (count == 1) {
                        rvMobileTopUp.setVisibility(View.GONE);
                        llNoBenef.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.show(r.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BasePojo> apiCall, Throwable t) {
                hideProgress();
                showErrorDialog();
            }
        });
    }

    @OnClick(R.id.rlNext)
    public void moveToAddBenefScreen() {
        // Priority order: the limit warning wins, then the HTML info message, and only then the
        // add screen opens. With limitReached true the warning shows even if hasInfoMessage is
        // set.
        if (limitReached) {
            showWarningDialog(formatMessage(limitMessage));
        } else if (hasInfoMessage) {
            showHtmlWarningDialog(infoMessage);
        } else {
            analytics.logEvent("mobile_topup_add_beneficiary_local", null);
            ((DashboardActivity) getActivity()).addFragment(new MobileTopUpAddBenefLocalFragment(), AppConstants.MOBILE_TOP_UP_ADD_BENEF_LOCAL);
        }
    }

    private void loadBeneficiaries() {
        showProgress();

        new ApiClient().getService().getLocalBeneficiaries().enqueue(new Callback<IntlBenefList>() {
            @Override
            public void onResponse(Call<IntlBenefList> apiCall, Response<IntlBenefList> r) {

                // Progress is hidden only while the activity is still alive, so a response that
                // arrives after the activity closes does not touch its UI.
                if (getActivity() != null && !getActivity().isFinishing())
                    hideProgress();
                // Cleared before the body is validated, so even an invalid or failed response
                // consumes the refresh request.
                BaseFragment.shouldRefresh = false;
                if (ResponseValidator.isValid(r.body(), getActivity())) {
                    // With a null status nothing changes, and the views keep their previous
                    // visibility.
                    if (r.body().getStatus() != null) {
                        if (r.body().getStatus().equalsIgnoreCase("success")) {
                            // Null data returns early and leaves the views as they were.
                            if (r.body().getData() == null) return;

                            limitReached = r.body().getData().isLimit_reached();
                            if (limitReached) {
                                // The message is only updated when the limit is reached; otherwise
                                // the older text is kept but not shown, because limitReached is
                                // false.
                                limitMessage = r.body().getData().getLimit_reached_msg();
                            }

                            // A non-empty list shows the rows and returns. An empty list or a
                            // non-success status falls through to the empty state. Example:
                            // success with 0 items shows llNoBenef.
                            if (r.body().getData().getData_list().size() > 0) {
                                showBeneficiaries(r.body().getData().getData_list(), r.body().getMsg());
                                rvMobileTopUp.setVisibility(View.VISIBLE);
                                llNoBenef.setVisibility(View.GONE);
                                return;
                            }
                        }

                        rvMobileTopUp.setVisibility(View.GONE);
                        llNoBenef.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<IntlBenefList> apiCall, Throwable t) {
                if (getActivity() != null && !getActivity().isFinishing())
                    hideProgress();
                // The error dialog shows even when the progress indicator was left because the
                // activity is finishing.
                showErrorDialog();
            }
        });
    }

    @Override
    public void onTopUp(String benefId, String benefCount) {
        // Only the exact string "1" goes through verification; any other value, such as "0" or
        // "2", fetches mobile info directly.
        if (benefCount.equals("1")) {
            verifyBeneficiary(benefId);
        } else {
            fetchMobileInfo(benefId);
        }
    }
}
