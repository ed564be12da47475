/*
 * Runs the second login step: it shows who is logging in, takes the password, sends it to the
 * login API and routes on the reply. The mode comes from whether the displayed title starts with
 * "+971". That prefix means mobile mode and any other title means username mode, and the same test
 * picks the input filters, analytics event names, forgot-password screen, is_mobile parameter and
 * the screen opened after success. initViews fills the title and configures the field, and the
 * text watcher swaps the active and inactive Next buttons. onNext sends the request with touch
 * input blocked until a reply or failure arrives. Every resume runs an update check that can open
 * a blocking dialog.
 */
package com.branolia.view.activity.Login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.config.AppConfig;
import app.core.network.ApiClient;

import com.branolia.app.R;
import com.branolia.pojo.LoginPojo;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.PreferenceHelper;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.UpdateChecker;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.ChangeNumber.ChangeNumberStep1;
import com.branolia.view.activity.ContactUs.NewContactUs;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.ForgotPassword.ForgotPasswordStep1;
import com.branolia.view.activity.ForgotPassword.Username.UsernameStep1;
import com.branolia.view.activity.LaunchActivity;
import com.branolia.view.activity.Migration.MigrationScreen1;
import com.branolia.view.activity.ResetPassword.CreatePassword;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginStep2Activity extends BaseActivity implements UpdateChecker.UpdateListener {

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.tvHide)
    TextView tvHide;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvWelcome)
    TextView tvWelcome;
    /**
     * Holds only the incorrect-password dialog so onDetachedFromWindow can dismiss it. The
     * blocked-account and wrong-credentials dialogs are local and are not dismissed there.
     */
    private MessageDialog2 messageDialog;

    @OnClick(R.id.ivBack)
    public void onBack() {
        goToLaunchActivity();
    }

    /**
     * Unlike the back icon, this starts LaunchActivity without "fromLogin" and finishes only this
     * activity, leaving the rest of the task in place.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(LoginStep2Activity.this, LaunchActivity.class));
        finish();
    }

    /**
     * The prefix test only picks the analytics event. Both modes then open MobileLoginActivity
     * with "changeUser" set and clear the task through finishAffinity.
     */
    @OnClick(R.id.tvChangeUser)
    public void onChangeUserClick() {
        if (tvTitle.getText().toString().startsWith("+971")) {
            analytics.logEvent("login_mobile_change_user", null);
        } else {
            analytics.logEvent("login_username_changeuser", null);
        }

        startActivity(new Intent(LoginStep2Activity.this, MobileLoginActivity.class).putExtra("changeUser", true));
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_step2);
    }

    /**
     * Dismisses the stored incorrect-password dialog when the window goes away so it is not left
     * on a closing window. A null field means that dialog was never shown.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
    }

    /**
     * Also reached from the Forgot Password button of the wrong-credentials dialog. Mobile mode
     * goes to ForgotPasswordStep1 and username mode to UsernameStep1, and both get "fromLogin".
     */
    @OnClick(R.id.tvForgotPassword)
    public void onForgotPasswordClick() {
        Intent intent;
        if (tvTitle.getText().toString().startsWith("+971")) {
            analytics.logEvent("login_mobile_forgot_password", null);
            intent = new Intent(LoginStep2Activity.this, ForgotPasswordStep1.class);
        } else {
            analytics.logEvent("login_username_forgotpassword", null);
            intent = new Intent(LoginStep2Activity.this, UsernameStep1.class);
        }
        startActivity(intent.putExtra("fromLogin",true));
    }

    /**
     * The label text is the state. "Show" in any case means the password is hidden, so the click
     * reveals it and relabels to "Hide"; any other label hides it and relabels to "Show".
     */
    @OnClick(R.id.tvHide)
    public void onHideClick() {
        if (tvHide.getText().toString().equalsIgnoreCase("Show")) {
            tvHide.setText("Hide");
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvHide.setText("Show");
        }
        // Swapping the transformation method can move the cursor, so it is put back at the end of
        // the text.
        edtPassword.setSelection(edtPassword.getText().toString().length());
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        // With no connection nothing further happens here and no message is shown.
        hideKeyboard(this);

        NetworkChecker networkChecker = new NetworkChecker(LoginStep2Activity.this);
        if (networkChecker.isConnected()) {
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            // FLAG_NOT_TOUCHABLE stops all touches on this window while the request runs, which
            // blocks a second submit. Both callbacks clear it and restore the Next label before
            // doing anything else.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            new ApiClient().getApiService().login(buildLoginParams()).enqueue(new Callback<LoginPojo>() {
                @Override
                public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // The reply is acted on only when ResponseValidator accepts the body.
                    // Otherwise the restored screen is simply left as it is.
                    if (ResponseValidator.isValid(response.body(), LoginStep2Activity.this)) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {

                            if (tvTitle.getText().toString().startsWith("+971")) {
                                analytics.logEvent("login_mobile_mobilenumber_success", null);
                            } else {
                                analytics.logEvent("login_username_password_success", null);
                            }

                            // The title is stored as displayed, keeping the "+", whereas the
                            // request carried the "00" form built in buildLoginParams.
                            new PreferenceHelper(getApplicationContext()).setUsername(tvTitle.getText().toString());
                            // MobileLoginActivity skips to this screen while this token is stored.
                            new PreferenceHelper(getApplicationContext()).setAuthToken(response.body().getData().getSession_token());

                            // These static AppConfig fields keep the session token and the
                            // eid_expired flag in process memory for later screens, alongside the
                            // stored token.
                            AppConfig.eidExpired = response.body().getData().isEid_expired();
                            AppConfig.sessionToken = response.body().getData().getSession_token();

                            // Mobile mode opens DashboardActivity and username mode opens
                            // MigrationScreen1. Both receive the same extras and preference writes
                            // below.
                            Intent intent;
                            if (tvTitle.getText().toString().startsWith("+971")) {
                                intent = new Intent(LoginStep2Activity.this, DashboardActivity.class);
                            } else {
                                intent = new Intent(LoginStep2Activity.this, MigrationScreen1.class);
                            }

                            intent.putExtra("card_num", response.body().getData().getCard_num());
                            intent.putExtra("full_name", response.body().getData().getFull_name());
                            intent.putExtra("session_token", response.body().getData().getSession_token());
                            intent.putExtra("email_id", response.body().getData().getEmail());
                            intent.putExtra("service_restriction_mobile", response.body().getData().getService_restriction_mobile());
                            intent.putExtra("service_restriction_email", response.body().getData().getService_restriction_email());
                            intent.putExtra("balance_activated", response.body().getData().getActivated_balance_enquiry());
                            intent.putExtra("transaction_activated", response.body().getData().getActivated_trans_enquiry());
                            new PreferenceHelper(LoginStep2Activity.this).putString(PreferenceHelper.KEY_CARD_SWITCHED, response.body().getData().getCard_switched());
                            new PreferenceHelper(LoginStep2Activity.this).putString(PreferenceHelper.KEY_RAK_ENABLED, response.body().getData().getRak_enabled());
                            new PreferenceHelper(LoginStep2Activity.this).putString(PreferenceHelper.KEY_NATIONALITY, response.body().getData().getNationality());
                            new PreferenceHelper(LoginStep2Activity.this).putInt(PreferenceHelper.KEY_RAK_BENEF_COUNT, response.body().getData().getRak_benef_count());
                            new PreferenceHelper(LoginStep2Activity.this).putBoolean(PreferenceHelper.KEY_AAS_ENABLED, response.body().getData().isAas_enabled());
                            new PreferenceHelper(LoginStep2Activity.this).putFlag(PreferenceHelper.KEY_SHOW_EID_BUTTON, response.body().getData().isShow_eid_button());
                            new PreferenceHelper(LoginStep2Activity.this).putString(PreferenceHelper.KEY_EID_STATUS, response.body().getData().getEid_status());

                            intent.putExtra("blue_card_status", response.body().getData().getBlue_card_status());
                            intent.putExtra("yellow_card_status", response.body().getData().getYellow_card_status());
                            intent.putExtra("blue_bin_series", response.body().getData().getBlue_bin_series());
                            intent.putExtra("yellow_bin_series", response.body().getData().getYellow_bin_series());

                            intent.putExtra("eid_expiry", response.body().getData().isEid_expired());
                            intent.putExtra("msg", response.body().getMsg());
                            intent.putExtra("code", response.body().getCode());
                            intent.putExtra("fragment", "DashboardActivity");
                            intent.putExtra("aas_offer", response.body().getData().isAas_offer());
                            intent.putExtra("show_aas_offer", response.body().getData().isShow_aas_offer());
                            // Only the presence of "deeplink" or "notification" in this screen's
                            // intent is forwarded, each with the fixed value "deeplink".
                            if (getIntent().hasExtra("deeplink")) {
                                intent.putExtra("deeplink", "deeplink");
                            }
                            if (getIntent().hasExtra("notification")) {
                                intent.putExtra("notification", "deeplink");
                            }
                            intent.putExtra("in_app_popup_url", response.body().getData().getIn_app_popup_url());
                            intent.putExtra("data", response.body().getData());
                            intent.putExtra("show_eid_popup",true);
                            new PreferenceHelper(LoginStep2Activity.this).putString(PreferenceHelper.KEY_SHOW_KYC_POPUP, response.body().getData().getShow_kyc_popup());
                            // loggedIn is set before the next screen starts, and finish removes
                            // this screen so back does not return to password entry.
                            AppConfig.loggedIn = true;
                            startActivity(intent);
                            finish();
                        } else {
                            // For a non-success status, code "1" shows the blocked-account dialog,
                            // "-20" opens CreatePassword, and "2" shows the wrong-credentials
                            // dialog. Any other code shows the incorrect-password dialog with the
                            // server message.
                            if (response.body().getCode().equals("1")) {
                                showAccountBlockedDialog(response.body().getMsg());
                            } else if (response.body().getCode().equals("-20")) {
                                // For "-20", the returned session token is kept in AppConfig and
                                // the typed password is cleared. This screen stays open beneath
                                // CreatePassword.
                                AppConfig.sessionToken = response.body().getData().getSession_token();
                                edtPassword.getText().clear();
                                startActivity(new Intent(LoginStep2Activity.this, CreatePassword.class));
                            } else if (response.body().getCode().equals("2")) {
                                showIncorrectCredentialsDialog(response.body().getMsg());
                            } else {
                                showIncorrectPasswordDialog(response.body().getMsg());
                            }
                        }
                    }

                }

                // Network errors and failures to read the reply land here. The UI is restored the
                // same way as on a reply, then the inherited showFailureMessage runs.
                @Override
                public void onFailure(Call<LoginPojo> call, Throwable t) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    showFailureMessage();
                }
            });
        }
    }

    /**
     * The check reruns on every resume, so the update dialog can appear again after returning from
     * another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UpdateChecker.Builder updateChecker = UpdateChecker.with(this);
        updateChecker.setListener(this);
        updateChecker.check();
    }

    /**
     * Only rlNext carries the click handler, so swapping it with rlNextUnselect is what keeps an
     * empty field from being submitted. Any non-empty text, even only spaces, enables Next,
     * although onNext trims the value.
     */
    @Override
    public void setupPasswordWatcher() {
        super.setupPasswordWatcher();
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Because the dialog is not cancelable and has a single button, Update is the only way out;
     * that button passes the given URL to openUpdateUrl.
     */
    @Override
    public void onUpdateRequired(final String updateUrl) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("New version available")
                .setMessage("Please update the app to the newest version to continue.")
                .setCancelable(false)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        openUpdateUrl(updateUrl);
                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void initViews() {
        super.initViews();

        // A "from" extra opens ChangeNumberStep1 at once on top of this screen, while the rest of
        // the setup still runs.
        if (getIntent().hasExtra("from")) {
            startActivity(new Intent(LoginStep2Activity.this, ChangeNumberStep1.class));
        }

        // A "title" extra is shown with "Welcome,", and without one the stored username is shown
        // with "Welcome Back". The title set here decides the mode for the rest of the screen.
        if (getIntent().hasExtra("title")) {
            tvTitle.setText(getIntent().getStringExtra("title"));
            tvWelcome.setText("Welcome,");
        } else {
            tvTitle.setText(new PreferenceHelper(getApplicationContext()).getUsername());
            tvWelcome.setText("Welcome Back");
        }

        // Mobile mode puts AlphanumericFilter first and keeps the filters already on the field.
        // Username mode replaces them all with a six-character limit and switches to numeric
        // input.
        if (tvTitle.getText().toString().startsWith("+971")) {
            List<InputFilter> filters = new ArrayList<InputFilter>(Arrays.asList(edtPassword.getFilters()));
            filters.add(0, new AlphanumericFilter());
            InputFilter[] newFilters = new InputFilter[filters.size()];
            filters.toArray(newFilters);
            edtPassword.setFilters(newFilters);
        } else {
            limitInputLength(edtPassword, 6);
            edtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Runs last because setInputType above can replace the transformation method. One toggle
        // then makes the masking match the label it sets.
        onHideClick();
    }

    /**
     * Builds the form fields for the login call. A title starting with "+" has every "+" replaced
     * by "00", so "+971555" is sent as "00971555", and other titles go unchanged. The password is
     * trimmed, and mobile_regid is left out while none is stored. is_mobile is "1" only for the
     * "+971" prefix, so a "+" title with another prefix is rewritten yet sent with is_mobile "0".
     */
    private Map<String, String> buildLoginParams() {
        Map<String, String> json = new HashMap<>();
        json.put("username", tvTitle.getText().toString().startsWith("+") ?
                tvTitle.getText().toString().replace("+", "00") : tvTitle.getText().toString());
        json.put("mpin", edtPassword.getText().toString().trim());
        json.put("v", AppConfig.version);
        json.put("platform", "1");
        if (new PreferenceHelper(this).getMobileRegId() != null) {
            json.put("mobile_regid", new PreferenceHelper(this).getMobileRegId());
        }
        json.put("is_mobile", tvTitle.getText().toString().startsWith("+971") ? "1" : "0");
        return json;
    }

    private void goToLaunchActivity() {
        startActivity(new Intent(LoginStep2Activity.this, LaunchActivity.class).putExtra("fromLogin", true));
        finishAffinity();
    }

    /**
     * Drops every character that Character.isLetterOrDigit rejects; that test accepts letters of
     * any script. Typing or pasting "a#1" inserts "a1". Returning null keeps the input unchanged,
     * which also covers deletions, where start equals end and the empty builder matches the zero
     * length. Because it sits first in the list, later filters such as a length limit see its
     * output.
     */
    public class AlphanumericFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // Only keep characters that are alphanumeric
            StringBuilder builder = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    builder.append(c);
                }
            }

            // If all characters are valid, return null, otherwise only return the filtered characters
            boolean allCharactersValid = (builder.length() == end - start);
            return allCharactersValid ? null : builder.toString();
        }

    }

    /**
     * The event name and the bundle key are the same mode-specific string, with
     * "incorrect_password" as the value. The dialog goes into the field so it can be dismissed
     * when the window detaches, and showing is skipped while the activity is finishing. The cancel
     * button is hidden, so Ok or back closes it.
     */
    private void showIncorrectPasswordDialog(String message) {
        Bundle bundle = new Bundle();
        String key = "";
        if (tvTitle.getText().toString().startsWith("+971")) {
            key = "login_mobile_password_error";
        } else {
            key = "login_username_password_error";
        }
        bundle.putString(key, "incorrect_password");
        analytics.logEvent(key, bundle);
        messageDialog = new MessageDialog2(this);
        messageDialog.setCancelable(true);
        messageDialog.setContentText(message);
        messageDialog.showCancelButton(false);
        messageDialog.setCancelClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });
        messageDialog.setConfirmText("Ok, Got It");
        messageDialog.setConfirmClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            messageDialog.show();
        }
    }

    /**
     * In the blocked-account dialog, "Not Now" only closes it, while "Contact Us" closes it and
     * opens NewContactUs. It is not kept in a field, so onDetachedFromWindow does not dismiss it.
     */
    private void showAccountBlockedDialog(String message) {
        MessageDialog2 dialog = new MessageDialog2(this, 5);
        dialog.setTitleText("Account Blocked");
        dialog.setCancelable(true);
        dialog.setContentText(message);
        dialog.showCancelButton(true);
        dialog.setCancelText("Not Now");
        dialog.setCancelClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog2) {
                dialog2.dismiss();
            }
        });
        dialog.setConfirmText("Contact Us");
        dialog.setConfirmClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog2) {
                dialog2.dismiss();
                startActivity(new Intent(LoginStep2Activity.this,NewContactUs.class));
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * In the wrong-credentials dialog, "Try Again" only closes it, while "Forgot Password" closes
     * it and runs onForgotPasswordClick, which picks the screen by mode again.
     */
    private void showIncorrectCredentialsDialog(String message) {
        MessageDialog2 dialog = new MessageDialog2(this, 5);
        dialog.setTitleText("Incorrect Username or Password");
        dialog.setCancelable(true);
        dialog.setContentText(message);
        dialog.showCancelButton(true);
        dialog.setCancelText("Try Again");
        dialog.setCancelClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog2) {
                dialog2.dismiss();
            }
        });
        dialog.setConfirmText("Forgot Password");
        dialog.setConfirmClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog2) {
                dialog2.dismiss();
                onForgotPasswordClick();
            }
        });

        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Replaces every existing filter with one LengthFilter, dropping any set earlier, so filters
     * meant to stay must be added after this call.
     */
    public void limitInputLength(EditText editText, int maxLength) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(filters);

    }
}
