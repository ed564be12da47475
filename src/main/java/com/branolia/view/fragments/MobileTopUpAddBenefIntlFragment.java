/*
 * Collects a beneficiary name and a mobile number with a country dial code, and registers them as
 * an international top-up beneficiary through addIntlBeneficiary. Text watchers enable the Next
 * button once both fields are long enough. Tapping it while the network checker reports a
 * connection posts mob_num and in_nick_name, and a success status hands off to
 * MobileTopUpBenefOTPFragment. The country list passed in arguments under "data" is forwarded to
 * the country picker, whose result sets dialCode, the code label, the country name and the flag.
 * dialCode is read both when building the request and when filling the OTP screen's arguments, so
 * the two numbers match.
 */
package com.branolia.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.BenefOTP;
import com.branolia.pojo.CountryPojo;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.Login.LoginStep2Activity;
import com.branolia.view.activity.MobileRechargeCountryListActivity;
import com.branolia.view.customviews.ImageLoader;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.network.ApiClient;
import app.core.config.AppConfig;
import app.core.config.AppConstants;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileTopUpAddBenefIntlFragment extends BaseFragment {

    /**
     * Prefix joined in front of the typed number; it keeps this default until a country comes back
     * through onActivityResult.
     */
    private String dialCode="+91";
    @BindView(R.id.cvName)
    CardView cvName;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.cvMobile)
    CardView cvMobile;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.edtNumber)
    EditText edtNumber;
    @BindView(R.id.tvCode)
    TextView tvCode;

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    @BindView(R.id.edtNickName)
    EditText edtNickName;
    @BindView(R.id.edtMobileNumber)
    EditText edtMobileNumber;
    @BindView(R.id.ivFlag)
    ImageView ivFlag;
    @BindView(R.id.edtCountry)
    EditText edtCountry;
    @BindView(R.id.tvDialCode)
    TextView tvDialCode;
    /**
     * Only forwarded to the picker screen; stays null when the fragment has no arguments.
     */
    private List<CountryPojo.Data> countries;
    private FragmentCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard opens, so the
        // layout stays put while the name field takes focus on resume.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return inflater.inflate(com.branolia.app.R.layout.fragment_addbenef_intl_topup, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posting runs the focus and keyboard request on a later pass of the message queue, after
        // the view hierarchy is attached.
        edtName.post(new Runnable() {
            @Override
            public void run() {
                edtName.requestFocus();
                showKeyboard(edtName);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.setToolbarTitle("Add Beneficiary");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Focus swaps each field between its placeholder label and its example hint; see
        // styleInputField.
        edtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                styleInputField(edtName, tvName, hasFocus, "Name *", "John Doe", cvName);
            }
        });

        edtNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                styleInputField(edtNumber, tvNumber, hasFocus, "Mobile Number *", "XXXXXXXXX", cvMobile);
            }
        });

        // Both watchers re-check the button on every edit, including programmatic ones such as the
        // clear in showErrorDialog.
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows exactly one of the two Next layouts. The name needs at least 2 characters and the
     * number at least 7: "Al" with "1234567" shows rlNext, while "Al" with "123456" shows
     * rlNextUnselect. Only rlNext carries the submit click, so the unselected state blocks
     * submission.
     */
    private void updateNextButton() {
        if (edtName.getText().toString().length() > 1
                && edtNumber.getText().toString().length() > 6) {
            rlNext.setVisibility(View.VISIBLE);
            rlNextUnselect.setVisibility(View.GONE);
        } else {
            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            // Unchecked cast: whatever List was stored under "data" is used as country data
            // without checking its elements.
            countries = (List<CountryPojo.Data>) getArguments().getSerializable("data");
        }
    }

    @OnClick(R.id.cvCode)
    public void onCountryClick() {
        Intent i = new Intent(getActivity(), MobileRechargeCountryListActivity.class);
        i.putExtra("response", (Serializable) countries);
        // The picked country comes back through onActivityResult.
        startActivityForResult(i, 100);
    }

    @OnClick(R.id.rlNext)
    public void onSubmitClick() {
        // With no connection, nothing is sent and the button stays as it is.
        if (new NetworkChecker(getActivity()).isConnected()) {
            submitBeneficiary();
        }
    }

    private Map<String, String> buildRequestParams() {
        Map<String, String> param = new HashMap<>();
        // Dial code and digits are joined with no separator, e.g. "+91" and "9876543210" give
        // "+919876543210"; the same string goes to the OTP screen.
        param.put("mob_num", dialCode + edtNumber.getText().toString());
        param.put("in_nick_name", edtName.getText().toString());
        return param;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this screen in the shared AppConfig state and enables the back button before
        // reporting the screen view.
        AppConfig.currentScreen = AppConstants.MOBILE_TOP_UP_ADD_BENEF_INTL;
        showBackButton = true;
        trackScreen();
    }

    private void styleInputField(EditText editBox, TextView title, boolean hasFocus, String etHintFirst, String etHint, CardView cardView) {
        // Focused: show the example hint in light grey, reveal the title and raise the card.
        if (hasFocus) {
            editBox.setHint(etHint);
            editBox.setHintTextColor(Color.parseColor("#DFE2E2"));
            title.setVisibility(View.VISIBLE);
            cardView.setCardElevation(5);
            // setTranslationZ exists only from API 21, so older devices stop after the elevation
            // change.
            if (Build.VERSION.SDK_INT <= 20) {
                return;
            }
            cardView.setTranslationZ(10);
        } else {
            // Unfocused: the placeholder label returns and the title hides only when the field is
            // empty, so typed text keeps its title; the card is lowered either way.
            if (editBox.getText().toString().length() == 0) {
                editBox.setHint(etHintFirst);
                title.setVisibility(View.GONE);
            }
            cardView.setCardElevation(0);
            if (Build.VERSION.SDK_INT <= 20) {
                return;
            }
            cardView.setTranslationZ(0);
        }
    }

    private void trackScreen() {
        // Queued local hits are dispatched before the screen name is set and a screen view is sent
        // on the app tracker.
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        ApplicationContext application = (ApplicationContext) getActivity().getApplication();
        Tracker mTracker = application.getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        mTracker.setScreenName("International Top Up Add Beneficiary Screen Android");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    private void submitBeneficiary() {
        // The spinner replaces the button text, and a loader shows until one of the callbacks
        // below restores both.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        showLoader(getActivity());
        // Runs asynchronously; on Android, Retrofit delivers these callbacks on the main thread,
        // so they can touch views directly.
        new ApiClient().getApiService().addIntlBeneficiary(buildRequestParams()).enqueue(new Callback<BenefOTP>() {
            @Override
            public void onResponse(Call<BenefOTP> call, Response<BenefOTP> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                hideLoader(getActivity());
                // When the validator rejects the body, nothing happens here beyond restoring the
                // button.
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    // Status is compared case-insensitively, so "SUCCESS" also counts.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        analytics.logEvent("mobile_topup_add_beneficiary_intl_submit", null);
                        // Arguments for the OTP step: the server's message, beneficiary id and
                        // resend count, plus the name and the same dial-code-prefixed number that
                        // was submitted, marked as not local.
                        Bundle bundle = new Bundle();
                        Fragment fragment = new MobileTopUpBenefOTPFragment();
                        bundle.putString("message", response.body().getMsg());
                        bundle.putString("beneficiary_id", response.body().getData().getBenef_id());
                        bundle.putString("remainotp", response.body().getData().getResend_remaining());
                        bundle.putString("value", "Intl_topup");
                        bundle.putString("from", "Addbenef");
                        bundle.putBoolean("local", false);
                        bundle.putString("name", edtName.getText().toString());
                        bundle.putString("number", dialCode + edtNumber.getText().toString());
                        fragment.setArguments(bundle);
                        // The host's popBackStackSafely runs before the OTP fragment is added
                        // under the MOBILE_TOP_UP_OTP tag, and only while the fragment is still
                        // attached.
                        if (getActivity() != null) {
                            ((DashboardActivity) getActivity()).popBackStackSafely();
                            ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.MOBILE_TOP_UP_OTP);
                        }
                    } else {
                        analytics.logEvent("mobile_topup_add_beneficiary_intl_error", null);
                        // Any other status shows the server message, and the returned code decides
                        // what the dialog's button does.
                        showErrorDialog(response.body().getMsg(), response.body().getCode());
                    }
                }
            }

            @Override
            public void onFailure(Call<BenefOTP> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                hideLoader(getActivity());
                // Transport or parsing failures end here, after the button is restored.
                showNetworkError();
            }
        });
    }

    private void showErrorDialog(String message, final String code) {
        MessageDialog2 dialog = new MessageDialog2(getActivity(), 0);
        dialog.setCancelable(true);
        dialog.setDialogTitle("Warning");
        dialog.setDialogMessage(message);
        dialog.setButtonText("Ok, Got It");
        dialog.setButtonListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onButtonClick(MessageDialog2 dialog) {
                dialog.dismiss();
                // Code "1" clears the number, which through the text watcher also disables Next.
                // Code "2" opens LoginStep2Activity in a fresh task, clearing the existing one.
                // Any other code just closes the dialog.
                if (code.equalsIgnoreCase("1")) {
                    edtNumber.getText().clear();
                } else if (code.equalsIgnoreCase("2")) {
                    Intent i = new Intent(getActivity(), LoginStep2Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    if (getActivity() != null)
                        getActivity().startActivity(i);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Country picked in the country list screen
        if (resultCode == Activity.RESULT_OK) {
            // The picked CountryPojo.Data arrives in the "data" extra, and its calling code goes
            // to both the label and dialCode, so later submissions use it.
            CountryPojo.Data contact_details = (CountryPojo.Data) data.getSerializableExtra("data");
            tvCode.setText(contact_details.getCalling_code());
            dialCode = contact_details.getCalling_code();
            edtCountry.setText(contact_details.getName());
            ImageLoader.with(getActivity()).load(contact_details.getCountry_icon()).into(ivFlag);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentCallback, otherwise attaching throws ClassCastException.
        listener = (FragmentCallback) context;
    }
}
