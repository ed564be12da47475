/*
 * Collects a nickname and a mobile number, enables Next only when both are long enough, and posts
 * them to addLocalBeneficiary. onAttach keeps the host as the FragmentCallback used for the
 * toolbar title. BaseFragment's view set-up calls initListeners, which attaches the focus styling
 * and the text watcher that drives the Next button. A tap on the active Next runs the request, and
 * the answer either opens the OTP fragment with the new beneficiary's id or shows a warning dialog
 * whose button acts on the server's code. onActivityCreated records the screen in AppConfig and
 * opens the keyboard on the name field.
 */
package com.branolia.view.fragments;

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
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.BenefOTP;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.Login.LoginStep2Activity;

import java.util.HashMap;
import java.util.Map;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form for adding a local top-up beneficiary: a name and a mobile number, submitted to
 * addLocalBeneficiary. The new beneficiary is then verified on MobileTopUpBenefOTPFragment.
 */
public class MobileTopUpAddBenefLocalFragment extends BaseFragment {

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
    /**
     * After any text change, updateNextButton leaves exactly one of rlNext and rlNextUnselect
     * visible; only rlNext has a click binding.
     */
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    /**
     * Set in onAttach from the host activity.
     */
    private FragmentCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_addbenef_local_topup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated, so the BaseFragment hooks, initListeners among
        // them, have already run. listener is set because onAttach comes before any view is
        // created.
        listener.setToolbarTitle("Add Beneficiary");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Focus changes restyle the card: the first string is the label hint shown while the field
        // is empty and unfocused, and the second is the example hint shown while it is focused.
        edtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                styleInputField(edtName, tvName, hasFocus, "Name *", "John Doe", cvName);
            }
        });

        edtNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                styleInputField(edtNumber, tvNumber, hasFocus, "Mobile Number *", "05XXXXXXXX", cvMobile);
            }
        });

        // One watcher serves both fields, so editing either one re-checks the pair.
        TextWatcher watcher = new TextWatcher() {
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
        };
        edtName.addTextChangedListener(watcher);
        edtNumber.addTextChangedListener(watcher);
    }

    /**
     * Next is active once the name has at least 2 characters and the number at least 7.
     */
    private void updateNextButton() {
        // Example: the name "Al" (2 characters) with the number "0501234" (7) activates Next,
        // while the name "A" or a 6-digit number keeps it inactive. The lengths are of the raw
        // text, spaces included.
        if (edtName.getText().toString().length() > 1
                && edtNumber.getText().toString().length() > 6) {
            rlNext.setVisibility(View.VISIBLE);
            rlNextUnselect.setVisibility(View.GONE);
        } else {
            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
        }
    }

    private void styleInputField(EditText editBox, TextView title, boolean hasFocus, String etHintFirst, String etHint, CardView cardView) {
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
            // Typed text keeps the title above the field; only an empty field gets its label back
            // as the hint and hides the title.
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

    @OnClick(R.id.rlNext)
    public void onSubmitClick() {
        // When offline, the tap does nothing and no message is shown.
        if (new NetworkChecker(getActivity()).isConnected()) {
            submitBeneficiary();
        }
    }

    private Map<String, String> buildRequestParams() {
        Map<String, String> param = new HashMap<>();
        // The text is sent as typed, with no trimming and no format check beyond the length gate
        // on Next.
        param.put("mob_num", edtNumber.getText().toString());
        param.put("in_nick_name", edtName.getText().toString());
        return param;
    }

    private void submitBeneficiary() {
        // The spinner replaces the Next label, and both callbacks below swap them back.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        new ApiClient().getService().addLocalBeneficiary(buildRequestParams()).enqueue(new Callback<BenefOTP>() {
            @Override
            public void onResponse(Call<BenefOTP> call, Response<BenefOTP> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                // An answer that ResponseValidator rejects ends here with no further action.
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The OTP screen replaces this form, as on the international add screen.
                        Bundle bundle = new Bundle();
                        Fragment fragment = new MobileTopUpBenefOTPFragment();
                        bundle.putString("message", response.body().getMsg());
                        // The OTP screen gets the beneficiary id and the resend count from data,
                        // along with the entered name and number; "local" marks the local flow.
                        bundle.putString("beneficiary_id", response.body().getData().getBenef_id());
                        bundle.putString("remainotp", response.body().getData().getResend_remaining());
                        bundle.putString("value", "local_topup");
                        bundle.putString("from", "Addbenef");
                        bundle.putBoolean("local", true);
                        bundle.putString("name", edtName.getText().toString());
                        bundle.putString("number", edtNumber.getText().toString());
                        fragment.setArguments(bundle);
                        // The answer can arrive after the fragment has left its activity;
                        // getActivity() is then null and no screen change happens.
                        if (getActivity() != null) {
                            ((DashboardActivity) getActivity()).popBackStackSafely();
                            ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.MOBILE_TOP_UP_BENEF_OTP);
                        }
                    } else {
                        // This calls the two-argument overload below, not BaseFragment's, so the
                        // server's code decides what the button does.
                        showErrorDialog(response.body().getMsg(), response.body().getCode());
                    }
                }
            }

            @Override
            public void onFailure(Call<BenefOTP> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                // BaseFragment routes this to showConnectionError, which shows its dialog only
                // while the fragment is attached.
                showNetworkError();
            }
        });
    }

    /**
     * Code "1" clears the number so it can be typed again; code "2" sends the user to log in.
     */
    private void showErrorDialog(String message, final String code) {
        MessageDialog2 dialog = new MessageDialog2(getActivity(), 0);
        // Back closes the dialog without running the code action.
        dialog.setCancelable(true);
        dialog.setDialogTitle("Warning");
        dialog.setDialogMessage(message);
        dialog.setButtonText("Ok, Got It");
        dialog.setButtonListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onButtonClick(MessageDialog2 dialog) {
                dialog.dismiss();
                // Any code other than "1" or "2" only closes the dialog.
                if (code.equalsIgnoreCase("1")) {
                    edtNumber.getText().clear();
                } else if (code.equalsIgnoreCase("2")) {
                    Intent i = new Intent(getActivity(), LoginStep2Activity.class);
                    // LoginStep2Activity starts in a new task with the current task cleared, so
                    // Back cannot return to this screen.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    if (getActivity() != null)
                        getActivity().startActivity(i);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs once the host's onCreate is done; super also runs BaseFragment's no-argument
        // onActivityCreated hook first.
        AppConfig.currentScreen = AppConstants.MOBILE_TOP_UP_ADD_BENEF_LOCAL;
        showBackButton = true;
        // Requesting focus and then calling showKeyboard opens the keyboard on the name field as
        // the screen appears.
        edtName.requestFocus();
        showKeyboard(edtName);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentCallback; otherwise this cast throws ClassCastException
        // and the fragment cannot attach.
        listener = (FragmentCallback) context;
    }
}
