/*
 * Collects a beneficiary's account number for the India flow and passes it on. After f2 attaches
 * listeners, typing switches between an enabled and a disabled Next button at six characters, and
 * focus changes restyle the field's card. A tap on Next, wired in
 * MoneyTransferIndiaAccount_ViewBinding, runs onProceed. onProceed copies the incoming arguments
 * and the account number into a new bundle and opens MoneyTransferAddBeneficiaryFragment3.
 * onActivityCreated marks the active flow in AppConfig and focuses the field with the keyboard
 * open.
 */
package com.branolia.view.fragments.MoneyTransfer.AddBeneficiary;

import android.content.Context;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.fragments.BaseFragment;
import com.branolia.view.fragments.MoneyTransferAddBeneficiaryFragment3;

import app.core.config.AppConfig;
import app.core.config.AppConstants;

public class MoneyTransferIndiaAccount extends BaseFragment {

    /**
     * Host activity stored in onAttach; onViewCreated uses it to set the toolbar title.
     */
    private FragmentCallback callback;

    @BindView(R.id.cvAccountNumber)
    CardView cvAccountNumber;

    @BindView(R.id.edtAccountNumber)
    EditText edtAccountNumber;

    @BindView(R.id.tvAccountnumber)
    TextView tvAccountnumber;

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;

    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;

    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;


    /**
     * The host activity must implement FragmentCallback, or this cast throws ClassCastException on
     * attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (FragmentCallback) context;
    }

    /**
     * On focus, shows the active hint in light grey, reveals the label and raises the card. On
     * blur, it restores the default hint and hides the label only if the field is empty, then
     * flattens the card. On API 20 (KITKAT_WATCH) and below, the early returns skip
     * setTranslationZ, leaving only card elevation.
     */
    private void setFieldFocusState(EditText edtName, TextView tvName, boolean hasFocus, String defaultText, String activeText, CardView cvName) {
        if (hasFocus) {
            edtName.setHint(activeText);
            edtName.setHintTextColor(Color.parseColor("#DFE2E2"));
            tvName.setVisibility(View.VISIBLE);
            cvName.setCardElevation(5f);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {// Shadow set according to API
                return;
            } else {
                cvName.setTranslationZ(10f);
            }
        } else {
            if (edtName.getText().toString().length() == 0) {
                edtName.setHint(defaultText);
                tvName.setVisibility(View.GONE);
            }
            cvName.setCardElevation(0f);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {// Shadow set according to API
                return;
            } else {
                cvName.setTranslationZ(0f);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_addbenef_india_account_information, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        callback.setToolbarTitle("Add Beneficiary");
    }

    @Override
    public void f2() {
        super.f2();
        edtAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. With five characters rlNextUnselect shows, and the sixth
                // swaps in rlNext. Deleting back below six disables it again.
                if (s.toString().length() < 6) {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);

                } else {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtAccountNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setFieldFocusState(edtAccountNumber, tvAccountnumber, hasFocus, "Account Number *", "Enter your account number", cvAccountNumber);
            }
        });
    }

    /**
     * The check here rejects only an empty field. The six-character minimum comes from which Next
     * view is visible, since only rlNext's click reaches this method.
     */
    @OnClick(R.id.rlNext)
    public void onProceed() {
        if (edtAccountNumber.getText().toString().length() > 0) {
            analytics.logEvent("mtransfer_three_btrans_accno_success", null);
            Fragment fragment = new MoneyTransferAddBeneficiaryFragment3();

            // getArguments() must be non-null. Every value except the account number, the
            // beneficiary type and the blank document and routing fields is copied from it, and
            // bank_selected and branch_selected are renamed to bank_name and branch_name.
            Bundle bundle = new Bundle();
            bundle.putString("country_code", getArguments().getString("country_code"));
            bundle.putString("country", getArguments().getString("country"));
            bundle.putString("first_name", getArguments().getString("first_name"));
            bundle.putString("last_name", getArguments().getString("last_name"));
            bundle.putString("nick_name", getArguments().getString("nick_name"));
            bundle.putString("type", AppConfig.beneficiaryType);
            bundle.putString("document_type", "");
            bundle.putString("document_number", "");
            bundle.putString("bank_name", getArguments().getString("bank_selected"));
            bundle.putString("routing_scheme", "");
            bundle.putString("routing_address", "");
            bundle.putString("branch_name", getArguments().getString("branch_selected"));
            bundle.putString("account_id", edtAccountNumber.getText().toString());//Need to send Account Number
            bundle.putSerializable("fields", getArguments().getSerializable("fields"));
            bundle.putSerializable("response", getArguments().getSerializable("response"));
            // Only the presence of "ifsc" matters: its stored value is not read, and the key is
            // forwarded as true.
            if (getArguments().containsKey("ifsc")) {
                bundle.putBoolean("ifsc", true);
            }
            // Arguments are set before the fragment goes to addFragment. The cast on the next line
            // requires the host activity to be a DashboardActivity.
            fragment.setArguments(bundle);
            ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.FRAGMENT_TAG_ADD_BENEFICIARY);
        } else {
            ToastUtils.show("Please enter beneficiary Account number");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the keyboard when it gains
        // focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//Keyboard Open
        // activeFlow is static shared state, so other screens see this flow as active until
        // something else sets it.
        AppConfig.activeFlow = AppConstants.FLOW_INDIA_ACCOUNT;

        //Request the focus and show soft keyboard
        keyboardPending = true;

        // Posting defers requestFocus and showKeyboard until the field's message queue runs them,
        // after the current setup pass has finished.
        edtAccountNumber.post(new Runnable() {
            @Override
            public void run() {
                edtAccountNumber.requestFocus();
                showKeyboard(edtAccountNumber);
            }
        });
    }
}
