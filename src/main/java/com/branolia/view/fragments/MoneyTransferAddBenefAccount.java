/*
 * Collects a beneficiary's bank account identifier, either an IBAN or a plain account number
 * depending on the country code in the arguments, and forwards it with the earlier arguments to
 * the next add-beneficiary step. The view is inflated once and reused. firstCreate decides whether
 * setupInputFields picks the mode and focus, and whether onActivityCreated attaches the text
 * watchers. Watchers and a focus listener switch between the disabled and enabled Next buttons,
 * based on the IBAN pattern or the minimum account length. Input filters restrict account
 * characters by country and cap their length at acc_max_length.
 */
package com.branolia.view.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.customviews.PrefixEdittext;

import app.core.config.AppConfig;
import app.core.config.AppConstants;

import java.util.ArrayList;
import java.util.Arrays;

public class MoneyTransferAddBenefAccount extends BaseFragment {
    /**
     * Cast from the context in onAttach and used to set the toolbar title, so the host activity
     * must implement ToolbarHost or attaching fails with ClassCastException.
     */
    private ToolbarHost callback;

    @BindView(R.id.cvIBAN)
    CardView cvIBAN;

    @BindView(R.id.cvAccountNumber)
    CardView cvAccountNumber;

    @BindView(R.id.tvIban)
    TextView tvIban;

    @BindView(R.id.tvAccountnumber)
    TextView tvAccountnumber;

    @BindView(R.id.edtIBAN)
    PrefixEdittext edtIBAN;

    @BindView(R.id.edtAccountNumber)
    EditText edtAccountNumber;

    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;

    @BindView(R.id.llIBAN)
    LinearLayout llIBAN;

    @BindView(R.id.llAccount)
    LinearLayout llAccount;

    @BindView(R.id.tvSwithToIBAN)
    TextView tvSwithToIBAN;

    @BindView(R.id.llBottomFields)
    LinearLayout llBottomFields;

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;

    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    /**
     * Expected IBAN text: 2 digits, then 4 uppercase letters, then 16 digits, 22 characters in
     * all. For example, 12ABCD1234567890123456 matches, but lowercase letters or 21 characters do
     * not; onProceed prepends PK when sending.
     */
    String ibanPattern = "^[0-9]{2}[A-Z]{4}[0-9]{16}$";

    private View view;
    private boolean firstCreate;
    /**
     * Tracks which input is shown, and decides whose text onProceed sends as account_id.
     */
    boolean isIbanMode;

    /**
     * When focused, shows the floating label, swaps in the example hint and raises the card. When
     * unfocused, restores the placeholder and hides the label only if the field is empty, so a
     * filled field keeps its label. setTranslationZ needs API 21, so on API 20 and below only the
     * card elevation changes.
     */
    private void setHintState(EditText editText, TextView textView, boolean isFocus, String hintBefore,
                              String hintAfter, CardView cardView) {
        if (isFocus) {
            editText.setHint(hintAfter);
            editText.setHintTextColor(Color.parseColor("#DFE2E2"));
            textView.setVisibility(View.VISIBLE);
            cardView.setCardElevation(5);
            if (Build.VERSION.SDK_INT <= 20) {
                return;
            }
            cardView.setTranslationZ(10);

        } else {
            if (editText.getText().toString().length() == 0) {
                editText.setHint(hintBefore);
                textView.setVisibility(View.GONE);
            }
            cardView.setCardElevation(0);
            if (Build.VERSION.SDK_INT <= 20) {
                return;
            }
            cardView.setTranslationZ(0);
        }
    }

    private void addTextWatchers() {
        edtIBAN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each edit checks the whole text against the IBAN pattern; a full match enables
                // Next and hides the keyboard.
                if (charSequence.toString().matches(ibanPattern)) {
                    rlNextUnselect.setVisibility(View.GONE);
                    rlNext.setVisibility(View.VISIBLE);
                    hideKeyboard(getActivity());

                } else {
                    rlNextUnselect.setVisibility(View.VISIBLE);
                    rlNext.setVisibility(View.GONE);
                }
                if (count == 1 && charSequence.toString().toLowerCase().equals("p")) {
                    edtIBAN.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Places the cursor at the end of the current IBAN text.
        Selection.setSelection(edtIBAN.getText(), edtIBAN.getText().length());

        edtAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no arguments this watcher does nothing. Next turns on once the length
                // reaches acc_min_length; with a minimum of 8, seven characters keep it off and
                // eight turn it on. Reaching exactly acc_max_length hides the keyboard, and the
                // LengthFilter blocks anything longer.
                if (getArguments() != null) {
                    if (s.toString().length() >= getArguments().getInt("acc_min_length")) {
                        rlNextUnselect.setVisibility(View.GONE);
                        rlNext.setVisibility(View.VISIBLE);
                    } else {
                        rlNextUnselect.setVisibility(View.VISIBLE);
                        rlNext.setVisibility(View.GONE);
                    }
                    if (s.toString().length() == getArguments().getInt("acc_max_length")) {
                        hideKeyboard(getActivity());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_addbenef_account_information, container, false);
            firstCreate = true;

        } else {
            firstCreate = false;
            try {
                ((ViewGroup) view.getParent()).removeView(view);
            } catch (Exception e) {
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        callback.setToolbarTitle("Add Beneficiary");
    }

    @Override
    public void setupInputFields() {
        super.setupInputFields();

        // On first creation, country code pk (any case) starts in IBAN mode; every other code
        // starts with the account number and hides the switch-to-IBAN link.
        if (firstCreate) {
            if (getArguments() != null) {
                if (getArguments().getString("country_code").toLowerCase().equals("pk")) {
                    llIBAN.setVisibility(View.VISIBLE);
                    llAccount.setVisibility(View.GONE);
                    isIbanMode = true;
                    // Focus, keyboard and hint are posted to the field's message queue, so they
                    // run after the current UI work finishes.
                    edtIBAN.post(new Runnable() {
                        @Override
                        public void run() {
                            edtIBAN.requestFocus();
                            showKeyboard(edtIBAN);
                            setHintState(edtIBAN, tvIban, true, "IBAN *", "e.g. 22RTYP123456731345678",
                                    cvIBAN);
                        }
                    });

                } else {
                    isIbanMode = false;
                    llIBAN.setVisibility(View.GONE);
                    llAccount.setVisibility(View.VISIBLE);
                    tvSwithToIBAN.setVisibility(View.GONE);
                    edtAccountNumber.requestFocus();
                    showKeyboard(edtAccountNumber);
                    setHintState(edtAccountNumber, tvAccountnumber, true, "Account Number *", "Enter your account number",
                            cvAccountNumber);
                }
            }

        } else {
            // A reused view goes straight to IBAN focus with Next shown as enabled.
            edtIBAN.requestFocus();
            rlNextUnselect.setVisibility(View.GONE);
            rlNext.setVisibility(View.VISIBLE);
        }

        // Existing filters are kept. The character filter goes first and the length cap second,
        // because filters run in array order, so characters are cleaned before the length is
        // counted. Code np allows letters and digits; every other code allows digits only.
        ArrayList<InputFilter> filterList = new ArrayList<>(Arrays.asList(edtAccountNumber.getFilters()));
        if (getArguments().getString("country_code").toLowerCase().equals("np"))
            filterList.add(0, new AlphanumericFilter());
        else
            filterList.add(0, new DigitFilter());

        filterList.add(1, new InputFilter.LengthFilter(getArguments().getInt("acc_max_length")));

        InputFilter[] newFilters = new InputFilter[filterList.size()];
        newFilters = filterList.toArray(newFilters);
        edtAccountNumber.setFilters(newFilters);

        // The keyboard type matches the filter: a text keyboard for np, numeric otherwise.
        if (getArguments().getString("country_code").toLowerCase().equals("np"))
            edtAccountNumber.setInputType(InputType.TYPE_CLASS_TEXT);
        else
            edtAccountNumber.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Whenever the IBAN field gains or loses focus, Next is re-evaluated against the IBAN
        // pattern.
        edtIBAN.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (edtIBAN.getText().toString().matches(ibanPattern)) {
                    rlNextUnselect.setVisibility(View.GONE);
                    rlNext.setVisibility(View.VISIBLE);

                } else {
                    rlNextUnselect.setVisibility(View.VISIBLE);
                    rlNext.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Keeps only the digits of the inserted range. Pasting 12-34 yields 1234, while 1234 returns
     * null, so the insertion is kept as typed.
     */
    public class DigitFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int i;
            StringBuilder builder = new StringBuilder();
            char currentChar;
            for (i = start; i < end; i++) {
                currentChar = source.charAt(i);
                if (Character.isDigit(currentChar)) {
                    builder.append(currentChar);
                }
            }
            // null keeps the input unchanged when nothing was filtered out
            boolean allCharactersValid = builder.length() == end - start;
            if (allCharactersValid) {
                return null;
            }
            return builder.toString();
        }
    }

    /**
     * Keeps only letters and digits of the inserted range, so AB 12 becomes AB12; a fully valid
     * insertion returns null and is kept as is.
     */
    public class AlphanumericFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int i;
            StringBuilder builder = new StringBuilder();
            char currentChar;
            for (i = start; i < end; i++) {
                currentChar = source.charAt(i);
                if (Character.isLetterOrDigit(currentChar)) {
                    builder.append(currentChar);
                }
            }
            // null keeps the input unchanged when nothing was filtered out
            boolean allCharactersValid = builder.length() == end - start;
            if (allCharactersValid) {
                return null;
            }
            return builder.toString();
        }
    }

    /**
     * Copies the earlier steps' arguments into a new bundle for
     * MoneyTransferAddBeneficiaryFragment3, with the document and routing fields sent empty. In
     * IBAN mode account_id is PK followed by the IBAN text; otherwise it is the raw account
     * number.
     */
    @OnClick(R.id.rlNext)
    public void onProceed() {
        analytics.logEvent("mtransfer_three_btrans_accno_success", null);
        Fragment fragment = new MoneyTransferAddBeneficiaryFragment3();
        Bundle args = new Bundle();
        args.putString("country_code", getArguments().getString("country_code"));
        args.putString("country", getArguments().getString("country"));
        args.putString("first_name", getArguments().getString("first_name"));
        args.putString("last_name", getArguments().getString("last_name"));
        args.putString("nick_name", getArguments().getString("nick_name"));
        args.putString("type", AppConfig.beneficiaryType);
        args.putString("document_type", "");
        args.putString("document_number", "");
        args.putString("bank_name", getArguments().getString("bank_selected"));
        args.putString("routing_scheme", "");
        args.putString("routing_address", "");
        args.putString("branch_name", getArguments().getString("branch_selected"));
        args.putString("account_id", isIbanMode ? "PK" + edtIBAN.getText().toString() : edtAccountNumber.getText().toString());
        args.putBoolean("isIBAN", isIbanMode);
        args.putSerializable("fields", getArguments().getSerializable("fields"));
        args.putSerializable("response", getArguments().getSerializable("response"));

        fragment.setArguments(args);
        ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.addBeneficiaryDetailsTag);
    }

    @OnClick(R.id.tvSwithToAccount)
    public void onSwitchToAccount() {
        // The field being left is cleared, so only the visible input holds text.
        edtIBAN.getText().clear();
        isIbanMode = false;
        llIBAN.setVisibility(View.GONE);
        llAccount.setVisibility(View.VISIBLE);
        edtAccountNumber.post(new Runnable() {
            @Override
            public void run() {
                edtAccountNumber.requestFocus();
                showKeyboard(edtAccountNumber);
                setHintState(edtAccountNumber, tvAccountnumber, true, "Account Number *",
                        "Enter your account number", cvAccountNumber);
            }
        });
    }

    @OnClick(R.id.tvSwithToIBAN)
    public void onSwitchToIban() {
        edtAccountNumber.getText().clear();
        isIbanMode = true;
        llIBAN.setVisibility(View.VISIBLE);
        llAccount.setVisibility(View.GONE);
        edtIBAN.post(new Runnable() {
            @Override
            public void run() {
                edtIBAN.requestFocus();
                showKeyboard(edtIBAN);

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this screen in the static AppConfig.currentScreen and keeps the soft keyboard
        // visible.
        AppConfig.currentScreen = AppConstants.addBenefAccountScreen;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        activityCreated = true;
        // Watchers are added only on first creation; a reused view keeps its fields and listeners,
        // and adding them again would make each watcher run twice.
        if (firstCreate) {
            addTextWatchers();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (ToolbarHost) context;
    }

}
