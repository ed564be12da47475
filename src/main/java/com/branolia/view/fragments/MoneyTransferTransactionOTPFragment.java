/*
 * Confirms a pending money transfer with a six-digit one-time code, then opens a result screen
 * that depends on the server's answer. The submit button appears only when six characters are
 * entered. Tapping it signs the request with an MD5 hash of the session token, the code and the
 * transaction id, then posts the code and id while a progress view is shown. A success response
 * opens a confirm or failed screen depending on the reported status, code "1" opens the failed
 * screen, and other codes show dialogs that clear the code, leave the screen or return to the
 * dashboard. A thirty-second countdown hides the resend link, which asks for a new code for the
 * same transaction id. The submit call raises the shared ApiClient timeout, and the response
 * handler sets it back.
 */
package com.branolia.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.appbar.AppBarLayout;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.RAK.RAKTransaction;
import com.branolia.pojo.RAK.RAKTransactionResendOTP;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.PreferenceHelper;
import com.branolia.utils.ResendCallback;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.customviews.PinView;
import com.branolia.view.fragments.Dashboard.NewDashboardFragment;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferTransactionOTPFragment extends BaseOtpFragment {

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.edtNumber)
    PinView edtNumber;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvChangeNumber)
    TextView tvChangeNumber;
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tvResendTimer)
    TextView tvResendTimer;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTimer)
    LinearLayout llTimer;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.tvResend)
    TextView tvResend;

    /**
     * Countdown that keeps the resend link hidden for 30 seconds. Each resend replaces it with a
     * new timer, and it is passed to ResendCallback when a resend fails.
     */
    private CountDownTimer resendTimer;

    /**
     * The inflated layout is kept so that later calls to onCreateView return the same view tree
     * instead of inflating a new one.
     */
    private View rootView;
    /**
     * The hosting activity, stored in onAttach. It is used to set the toolbar title once the view
     * exists.
     */
    private BaseFragment.FragmentCallback host;
    /**
     * True only when onCreateView inflated a new layout. initViews checks it so the title text and
     * first countdown are set up once, not again each time the cached view is reused.
     */
    private boolean viewCreated;

    /**
     * Signature sent with the submit request. computeRequestHash sets it, and onSubmitOtpClick
     * calls that just before submitTransaction.
     */
    private String requestHash;



    /**
     * Posts the entered code and transaction id along with the signature from getRequestHash.
     * computeRequestHash must run first, because this method sends whatever hash was stored last.
     */
    private void submitTransaction() {

        // The shared client timeout is raised to 180 seconds for this call. onResponse sets it
        // back to 30 seconds.
        ApiClient.timeout = 180000;
        analytics.logEvent("mtransfer_b_transfer_otp_submit", null);

        showProgress();

        new ApiClient().getService().submitTransactionOtp(buildSubmitParams(), getRequestHash()).enqueue(new Callback<RAKTransaction>() {
            @Override
            public void onResponse(Call<RAKTransaction> call, Response<RAKTransaction> response) {
                hideProgress();

                ApiClient.timeout = 30000;
                // The response can arrive after the user has left this screen. With no activity or
                // view, the dialogs and fragment changes below cannot run, so the result is
                // dropped.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                // ResponseValidator decides whether the body can be used. Only a valid body
                // reaches the branches below.
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The dashboard reads the new balance on its next resume.
                        AppConfig.reloadBalance = true;


                        analytics.logEvent("mtransfer_b_transfer_otp_success", null);

                        // Arguments for the result screen. The fee is the currency and the amount
                        // joined by a space, e.g. "USD" and "5.00" become "USD 5.00".
                        Bundle bundle = new Bundle();
                        bundle.putString("benef_name", response.body().getData().getBenef_name());
                        bundle.putString("purpose", response.body().getData().getDescription());
                        bundle.putString("amount", response.body().getData().getValue_amount_format());
                        bundle.putString("dest_amount", response.body().getData().getDestination_amount_format());
                        bundle.putString("fee", response.body().getData().getResp_charge_cur() + " " + response.body().getData().getResp_charge_amt());
                        bundle.putString("total_debited", response.body().getData().getValue_total_amount_format());
                        bundle.putString("trn_date", response.body().getData().getTrn_date());
                        bundle.putString("trn_table_id", response.body().getData().getTrn_table_id());
                        bundle.putString("pdf_name", response.body().getData().getPdf_name());
                        bundle.putBoolean("show_repeat", false);
                        bundle.putString("status", response.body().getData().getResp_status());


                        Fragment fragment;
                        // Only a reported status of "pending", in any letter case, opens the
                        // success screen. Any other status still goes to the failed screen with
                        // the server's message, even though the response itself says success.
                        if (response.body().getData().getResp_status().toLowerCase().equalsIgnoreCase("pending")) {
                            fragment = new MoneyTransferPaymentConfirmSuccessFragment();
                            // Only the pending branch passes the destination account id.
                            bundle.putString("account_id", response.body().getData().getTo_account_id());
                            bundle.putString("trans_ref", response.body().getData().getReference_id());

                            fragment.setArguments(bundle);
                            ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.TAG_MONEY_TRANSFER_SUCCESS);
                        } else {
                            bundle.putString("trans_ref", response.body().getData().getReference_id());
                            bundle.putString("resp_msg", response.body().getData().getResp_msg());
                            fragment = new MoneyTransferPaymentConfirmFailedFragment();
                            fragment.setArguments(bundle);
                            ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.TAG_MONEY_TRANSFER_FAILED);
                        }


                    } else if (response.body().getCode().equalsIgnoreCase("1")) {

                        // Code "1" is a failed transfer that still carries its details. It fills
                        // the same fields as the failed branch above, except status and
                        // show_repeat, then opens the failed screen.
                        Bundle bundle = new Bundle();
                        bundle.putString("benef_name", response.body().getData().getBenef_name());
                        bundle.putString("purpose", response.body().getData().getDescription());
                        bundle.putString("amount", response.body().getData().getValue_amount_format());
                        bundle.putString("dest_amount", response.body().getData().getDestination_amount_format());
                        bundle.putString("trans_ref", response.body().getData().getReference_id());
                        bundle.putString("resp_msg", response.body().getData().getResp_msg());
                        bundle.putString("total_debited", response.body().getData().getValue_total_amount_format());
                        bundle.putString("fee", response.body().getData().getResp_charge_cur() + " " + response.body().getData().getResp_charge_amt());
                        bundle.putString("trn_date", response.body().getData().getTrn_date());
                        bundle.putString("trn_table_id", response.body().getData().getTrn_table_id());
                        bundle.putString("pdf_name", response.body().getData().getPdf_name());

                        Fragment fragment = new MoneyTransferPaymentConfirmFailedFragment();
                        fragment.setArguments(bundle);
                        ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.TAG_MONEY_TRANSFER_FAILED);
                    } else {

                        // Any other code is an error that is handled on this screen.
                        analytics.logEvent("mtransfer_b_transfer_otp_error", null);

                        // Code "-2", or an error with no data, shows a plain dialog. This check
                        // comes before the last branch, which reads resend_remaining from the data
                        // and would fail if the data were null.
                        if (response.body().getCode().equalsIgnoreCase("-2") || response.body().getData() == null) {
                            showError(response.body().getMsg());
                        } else if (response.body().getCode().equalsIgnoreCase("4")) {
                            // Code "4" sends the user back to the dashboard.
                            showRedirectDialog(response.body().getMsg());
                        } else {
                            // Other codes pass the number of resends left, so showErrorDialog can
                            // decide whether to leave this screen.
                            showErrorDialog(response.body().getMsg(), response.body().getCode(), response.body().getData().getResend_remaining());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RAKTransaction> call, Throwable throwable) {
                // Unlike onResponse, this checks that the fragment is still attached before hiding
                // the progress view.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                hideProgress();
                // Covers failures where no response was received, such as a lost connection or an
                // error while reading the body.
                showError(getString(R.string.error_in_server_connection_please_try_later));
            }

        });
    }

    // Request signature: MD5 of session token + OTP + transaction id + session token
    private void computeRequestHash() {
        // The session token appears at both ends. It reads the code view and the "tid" argument at
        // call time, so it must run after all six digits are in. A missing "tid" argument is
        // joined in as the text "null".
        requestHash = md5(((DashboardActivity) getActivity()).getSessionToken() +
                edtNumber.getText().toString() +
                getArguments().getString("tid") +
                ((DashboardActivity) getActivity()).getSessionToken());
    }

    private String getRequestHash() {
        return requestHash;
    }

    /**
     * Form fields for the submit call. The version is always "1".
     */
    private Map<String, String> buildSubmitParams() {
        Map<String, String> map = new HashMap<>();
        map.put("tid", getArguments().getString("tid"));
        map.put("otp", edtNumber.getText().toString());
        map.put("version", "1");
        return map;
    }

    /**
     * A resend needs only the transaction id that the fragment received as an argument.
     */
    private Map<String, String> buildResendParams() {
        Map<String, String> map = new HashMap<>();
        map.put("tid", getArguments().getString("tid"));
        return map;
    }

    /**
     * Returns the MD5 digest of s as lowercase hex, two characters per byte, so 32 characters in
     * all. getBytes uses the platform default charset. If MD5 is not available it returns an empty
     * string.
     */
    public static final String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte[] bytes = digest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte value : bytes) {
                // Masking with 0xff turns the signed byte into 0 to 255, e.g. byte -1 becomes 255,
                // which is "ff". Without the mask, toHexString would give "ffffffff".
                String hex = Integer.toHexString(value & 0xff);
                // Pads single-digit values, e.g. 10 gives "a", which becomes "0a". This keeps
                // every byte exactly two characters wide.
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                builder.append(hex);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sends any queued analytics hits, then records a screen view under a fixed name. It casts the
     * application to ApplicationContext to get the app tracker.
     */
    private void trackOtpScreen() {
        GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker mTracker = ((ApplicationContext) getActivity().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        mTracker.setScreenName("Money Transfer Transaction OTP Screen Android");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }


    /**
     * Warning dialog whose Ok button acts on the error code. Code "2" calls popBackStackSafely.
     * Code "3" clears the code field and leaves the screen only when resend_rem is "0". Any other
     * code pops back once. Example: code "3" with resend_rem "2" stays on this screen with an
     * empty field.
     */
    private void showErrorDialog(String errorMgs, final String code, final String resend_rem) {
        MessageDialog2 dialog = new MessageDialog2(getActivity());
        dialog.setTitleText("Warning");
        dialog.setIconVisible(true);
        dialog.setMessage(errorMgs);
        dialog.setPositiveText("Ok, Got It");
        dialog.setNegativeVisible(false);
        dialog.setNegativeText(null);
        dialog.setPositiveListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
                if (code.equalsIgnoreCase("2")) {
                    ((DashboardActivity) getActivity()).popBackStackSafely();

                } else if (code.equalsIgnoreCase("3")) {
                    // Clearing the text fires the text watcher, which hides the submit button and
                    // the error text.
                    edtNumber.getText().clear();
                    if (resend_rem.equalsIgnoreCase("0")) {
                        ((DashboardActivity) getActivity()).popBackOnce();
                    }
                } else {
                    ((DashboardActivity) getActivity()).popBackOnce();
                }
            }
        });
        dialog.show();
    }

    /**
     * Dialog for code "4". Its Ok button replaces the whole back stack with a new dashboard, then
     * dismisses itself.
     */
    private void showRedirectDialog(String errorMgs) {
        MessageDialog2 dialog = new MessageDialog2(getActivity(), 0);
        dialog.setIconVisible(true);
        dialog.setMessage(errorMgs);
        dialog.setPositiveText("Ok,Got It");
        dialog.setNegativeVisible(false);
        dialog.setNegativeText(null);
        dialog.setPositiveListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                ((DashboardActivity) getActivity()).replaceFragmentClearStack(new NewDashboardFragment(), AppConstants.TAG_NEW_DASHBOARD);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * The first call inflates the layout and sets viewCreated. Later calls, such as when the
     * fragment comes back from the back stack, detach the cached view from its old parent first,
     * because a view can have only one parent. Any exception during that removal is ignored,
     * including the case where the view has no parent.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_money_transfer_benef_otp, viewGroup, false);
            this.viewCreated = true;
        } else {
            this.viewCreated = false;
            try {
                ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
            } catch (Exception unused) {
            }
        }
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // host is set in onAttach, which runs before the view is created, so it is not null here.
        this.host.updateTitle("Cash Pick-Up");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        this.edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly six characters shows the active submit button and closes the keyboard.
                // Any other length shows the disabled button. Example: deleting one digit from a
                // full code brings the disabled button back.
                if (editable.toString().length() == 6) {
                    MoneyTransferTransactionOTPFragment.this.rlNext.setVisibility(View.VISIBLE);
                    MoneyTransferTransactionOTPFragment.this.rlNextUnselect.setVisibility(View.GONE);
                    MoneyTransferTransactionOTPFragment moneyTransferTransactionOTPFragment = MoneyTransferTransactionOTPFragment.this;
                    moneyTransferTransactionOTPFragment.hideKeyboard(moneyTransferTransactionOTPFragment.getActivity());
                } else {
                    MoneyTransferTransactionOTPFragment.this.rlNext.setVisibility(View.GONE);
                    MoneyTransferTransactionOTPFragment.this.rlNextUnselect.setVisibility(View.VISIBLE);
                }
                // The error text is hidden only once the field is completely empty.
                if (editable.toString().length() == 0) {
                    MoneyTransferTransactionOTPFragment.this.tvError.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Every edit clears the error state of the code view.
                MoneyTransferTransactionOTPFragment.this.edtNumber.setError(false);
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        // Set every time the views are set up. The rest of the setup runs only for a newly
        // inflated layout.
        BaseFragment.isOtpScreen = true;
        if (this.viewCreated) {
            this.rlProgress.setVisibility(View.GONE);
            TextView textView = this.tvTitle;
            StringBuilder sb = new StringBuilder();
            sb.append("Sent to ");
            // The number shown under the title is read from the "mob_num" preference.
            PreferenceHelper preferenceHelper = new PreferenceHelper(getActivity());
            sb.append(preferenceHelper.getString("mob_num"));
            textView.setText(sb.toString());
            this.llTimer.setVisibility(View.VISIBLE);
            this.tvResend.setVisibility(View.GONE);
            // Counts 30 000 ms in 1 000 ms steps and shows whole seconds left, e.g. 29 500 ms left
            // shows "29". When it finishes, the countdown row is replaced by the resend link.
            resendTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onFinish() {
                    MoneyTransferTransactionOTPFragment.this.llTimer.setVisibility(View.GONE);
                    MoneyTransferTransactionOTPFragment.this.tvResend.setVisibility(View.VISIBLE);
                }

                @Override
                public void onTick(long j) {
                    MoneyTransferTransactionOTPFragment.this.tvResendTimer.setText("" + (j / 1000));
                }
            }.start();
        }
    }

    /**
     * Shows an error in a dialog that cannot be cancelled, so the user must tap Ok. The dialog is
     * dismissed only while it is showing and has a window. IllegalArgumentException from showing
     * or dismissing it is ignored.
     */
    @Override
    public void showError(String str) {
        try {
            MessageDialog2 yesNoDialog = new MessageDialog2(getActivity());
            yesNoDialog.setCancelable(false);
            yesNoDialog.setMessage(str);
            yesNoDialog.setNegativeVisible(false);
            yesNoDialog.setPositiveText("Ok, Got It");
            yesNoDialog.setPositiveListener(new MessageDialog2.DialogButtonListener() {
                @Override
                public void onClick(MessageDialog2 dialog) {
                    if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                        try {
                            dialog.dismiss();
                        } catch (IllegalArgumentException unused) {
                        }
                    }
                }
            });
            yesNoDialog.show();
        } catch (IllegalArgumentException unused) {
        }
    }

    @Override
    public void onOtpReceived(String str) {
        // The received code is written into the code field before the base handler runs. The text
        // watcher then enables submit when the code has six characters.
        this.edtNumber.setText(str);
        super.onOtpReceived(str);
    }

    /**
     * Does nothing when there is no network. Otherwise it restarts the 30-second countdown at
     * once, before the request is sent. A failure, an invalid body or a non-success status brings
     * the resend link back through ResendCallback. A successful response leaves the countdown
     * running.
     */
    @OnClick({R.id.tvResend})
    public void onResendClick() {
        if (new NetworkChecker(getActivity()).isConnected()) {
            this.llTimer.setVisibility(View.VISIBLE);
            this.tvResend.setVisibility(View.GONE);
            resendTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onFinish() {
                    MoneyTransferTransactionOTPFragment.this.llTimer.setVisibility(View.GONE);
                    MoneyTransferTransactionOTPFragment.this.tvResend.setVisibility(View.VISIBLE);
                }

                @Override
                public void onTick(long j) {
                    MoneyTransferTransactionOTPFragment.this.tvResendTimer.setText("" + (j / 1000));
                }
            }.start();

            analytics.logEvent("mtransfer_b_transfer_otp_resend", null);


            // The resend request carries only the transaction id, so the code entered so far stays
            // in the field.
            new ApiClient().getService().resendTransactionOtp(buildResendParams())
                    .enqueue(new Callback<RAKTransactionResendOTP>() {
                        @Override
                        public void onFailure(Call<RAKTransactionResendOTP> call, Throwable th) {
                            ResendCallback.showResendLink(resendTimer, llTimer, tvResend);
                            showNetworkError();
                        }

                        @Override
                        public void onResponse(Call<RAKTransactionResendOTP> call, Response<RAKTransactionResendOTP> response) {
                            if (!ResponseValidator.isValid(response.body(), getActivity())) {
                                ResendCallback.showResendLink(resendTimer, llTimer, tvResend);
                            } else if (!response.body().getStatus().equalsIgnoreCase("success")) {
                                // The server's message is shown as a toast before the resend link
                                // comes back.
                                ToastUtils.show(response.body().getMsg());
                                ResendCallback.showResendLink(resendTimer, llTimer, tvResend);
                            }
                        }
                    });
        }
    }

    /**
     * Does nothing when there is no network, and shows no message. The hash is computed first
     * because submitTransaction sends the stored value.
     */
    @OnClick({R.id.rlNext})
    public void onSubmitOtpClick() {
        if (new NetworkChecker(getActivity()).isConnected()) {
            computeRequestHash();
            submitTransaction();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Marks this as the current screen, hides the app bar and the change-number link, then
        // focuses the code field and opens the keyboard.
        AppConfig.currentScreen = AppConstants.TAG_MONEY_TRANSFER_OTP;
        this.edtNumber.setError(false);
        this.appBar.setVisibility(View.GONE);
        this.tvChangeNumber.setVisibility(View.GONE);
        this.edtNumber.requestFocus();
        showKeyboard(this.edtNumber);
        initialized = true;
        trackOtpScreen();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement BaseFragment.FragmentCallback, or this cast throws
        // ClassCastException.
        this.host = (BaseFragment.FragmentCallback) context;
    }
}
