/*
 * Runs the first step of adding a money-transfer beneficiary: it collects a first, optional middle
 * and last name, a country, and a payment method of bank deposit or cash pickup. A country comes
 * either from RAKCountryListActivity through onActivityResult or from the code saved in
 * preferences, which prefillFromArguments looks up in the list passed in the arguments. Applying a
 * country enables each payment radio whose option is "live" by tagging it, and the click and
 * checked-change handlers read that tag to refuse a disabled choice. The Next button shows only
 * while both required names are non-empty and a method is checked. On submit, cash pickup opens
 * the cash-pickup fragment directly, while bank deposit first fetches the country's field setup
 * from getRakV2Fields and then opens the India step or the generic bank-field fragment.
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
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.RAK.RAKCountryList;
import com.branolia.pojo.RAKV2.RAKV2FieldPojo;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.PreferenceHelper;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.RAKCountryListActivity;
import com.branolia.view.fragments.MoneyTransfer.AddBeneficiary.MoneyTransferIndiaStep1;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Serves as its own radio click, checked-change and focus listener, and as DashboardActivity's
 * back handler, so the switch statements below dispatch on view ids.
 */
public class MoneyTransferAddBeneficiaryFragment1 extends BaseFragment implements
        RadioButton.OnCheckedChangeListener, View.OnClickListener, View.OnFocusChangeListener , DashboardActivity.BackHandler {

    /**
     * Assigned in onAttach from the host context and used in onViewCreated to set the screen
     * title.
     */
    private FragmentCallback callback;
    @BindView(R.id.cvFirstName)
    CardView cvFirstName;
    @BindView(R.id.cvMiddleName)
    CardView cvMiddleName;
    @BindView(R.id.cvLastName)
    CardView cvLastName;
    @BindView(R.id.cvCountry)
    CardView cvCountry;
    @BindView(R.id.cvCash)
    CardView cvCash;
    @BindView(R.id.cvBank)
    CardView cvBank;
    @BindView(R.id.tvFirstName)
    TextView tvFirstName;
    @BindView(R.id.tvMiddleName)
    TextView tvMiddleName;
    @BindView(R.id.tvLastName)
    TextView tvLastName;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.edtFirstName)
    EditText edtFirstName;
    @BindView(R.id.edtMiddleName)
    EditText edtMiddleName;
    @BindView(R.id.edtLastName)
    EditText edtLastName;
    @BindView(R.id.edtCountry)
    EditText edtCountry;
    @BindView(R.id.rbBankDeposit)
    RadioButton rbBankDeposit;
    @BindView(R.id.rbCashPickUp)
    RadioButton rbCashPickUp;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.llTransfer)
    LinearLayout llTransfer;
    /**
     * Country list taken from the "response" argument; it is handed to the country picker and
     * searched when a saved country is restored.
     */
    RAKCountryList countryList;
    /**
     * Request code for the country picker; onActivityResult acts only on a result carrying this
     * code.
     */
    private int countryRequestCode = 1;
    /**
     * Set by applyCountry or onActivityResult and stays null until one of them runs; it is sent as
     * the request parameter and put in every forward bundle.
     */
    private String countryCode;
    private String currencyCode;
    String countryName = "";
    private String routingScheme;
    String cashStatus = "";
    String bankStatus = "";
    /**
     * Availability strings for the chosen country; only the value "live", compared
     * case-insensitively, enables the matching radio. A non-null cashOption tells
     * prefillFromArguments that a country was already applied.
     */
    private String bankOption = null;
    private String cashOption;
    /**
     * Cash-pickup location settings of the current country, passed unchanged to the cash-pickup
     * fragment on submit.
     */
    private boolean showCashPickupLocation;
    private String cashPickupLocationLink;
    private String cashPickupFor;
    private String cashPickupLocationText;

    /**
     * Both options must be non-null because equalsIgnoreCase is called on each. An enabled radio
     * gets the tag "click" and a disabled one a null tag, which is the only signal onClick and
     * onCheckedChanged use to decide whether a choice is allowed.
     */
    private void updatePaymentOptions(String cashOption, String bankOption) {
        llTransfer.setVisibility(View.VISIBLE);
        if (bankOption.equalsIgnoreCase("live")) {
            rbBankDeposit.setTextColor(Color.parseColor("#474949"));
            rbBankDeposit.setButtonDrawable(R.drawable.radio_selector);
            rbBankDeposit.setTag("click");
        } else {
            rbBankDeposit.setTextColor(Color.parseColor("#40474949"));
            rbBankDeposit.setButtonDrawable(R.drawable.ic_disable_radio);
            rbBankDeposit.setTag(null);
        }

        if (cashOption.equalsIgnoreCase("live")) {
            rbCashPickUp.setTextColor(Color.parseColor("#474949"));
            rbCashPickUp.setButtonDrawable(R.drawable.radio_selector);
            rbCashPickUp.setTag("click");
        } else {
            rbCashPickUp.setTextColor(Color.parseColor("#40474949"));
            rbCashPickUp.setButtonDrawable(R.drawable.ic_disable_radio);
            rbCashPickUp.setTag(null);
        }

        // Bank deposit wins whenever it is live, whatever the cash option. Otherwise cash pickup
        // is checked, even when cash is not live either; for example bank "off" with cash "off"
        // still leaves rbCashPickUp checked with its disabled drawable.
        if (bankOption.equalsIgnoreCase("live") && cashOption.equalsIgnoreCase("live")) {
            selectBankDeposit();
        } else if (bankOption.equalsIgnoreCase("live")) {
            selectBankDeposit();
        } else {
            selectCashPickUp();
        }
        // The checked state has just changed, so Next visibility is recomputed.
        updateNextButton();
    }

    /**
     * Checks bank and unchecks cash itself instead of relying on a RadioGroup, then raises the
     * bank card and flattens the cash card. setTranslationZ exists only from API 21, hence the
     * version guard.
     */
    private void selectBankDeposit() {
        bankStatus = "SELECTED";
        rbBankDeposit.setChecked(true);
        rbCashPickUp.setChecked(false);
        cvBank.setCardElevation(5f);
        if (Build.VERSION.SDK_INT > 20) {
            cvBank.setTranslationZ(10);
        }
        cvCash.setCardElevation(0f);
        if (Build.VERSION.SDK_INT > 20) {
            cvCash.setTranslationZ(0);
        }
    }

    private void selectCashPickUp() {
        cashStatus = "SELECTED";
        rbCashPickUp.setChecked(true);
        rbBankDeposit.setChecked(false);
        cvCash.setCardElevation(5f);
        if (Build.VERSION.SDK_INT > 20) {
            cvCash.setTranslationZ(10);
        }
        cvBank.setCardElevation(0f);
        if (Build.VERSION.SDK_INT > 20) {
            cvBank.setTranslationZ(0);
        }
    }

    /**
     * Length is taken without trimming, so a name of only spaces shows Next. Tapping it then fails
     * validateFirstName or validateLastName, which do trim, and the user sees a toast instead of
     * moving on.
     */
    private void updateNextButton() {
        if (edtFirstName.getText().toString().length() > 0 && edtLastName.getText().toString().length() > 0 && (rbBankDeposit.isChecked() || rbCashPickUp.isChecked())) {
            rlNext.setVisibility(View.VISIBLE);
            rlNextUnselect.setVisibility(View.GONE);
        } else {
            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the spinner in place of the Next label and blocks window touches; canGoBack reads the
     * spinner's visibility, so back is refused until the call ends.
     */
    private void requestFieldDetails() {
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // Block touches while the request is running
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams
                .FLAG_NOT_TOUCHABLE);

        new ApiClient().getApiService().getRakV2Fields(buildCountryCodeParams())
                .enqueue(new Callback<RAKV2FieldPojo>() {
                    @Override
                    public void onResponse(Call<RAKV2FieldPojo> call, Response<RAKV2FieldPojo> response) {
                        // The fragment may be detached by the time the callback arrives, and
                        // getActivity() is then null, so UI work is skipped.
                        if (getActivity() == null) {
                            return;
                        }
                        progress_circular.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                        // Touches are restored before the body is checked, so every outcome of a
                        // response leaves the window touchable.
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // Only a body that ResponseValidator accepts is used; a "success" status
                        // moves forward and any other status shows the server message.
                        if (ResponseValidator.isValid(response.body(), getActivity())) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                // Both target fragments are built with the same bundle, but only
                                // the one chosen by the country code is added.
                                Fragment fragment1 = new MoneyTransferFieldBankFragment1();
                                Fragment fragment2 = new MoneyTransferIndiaStep1();
                                Bundle bundle = new Bundle();
                                bundle.putString("country_code", countryCode);
                                bundle.putString("country", edtCountry.getText().toString());
                                bundle.putString("first_name", edtFirstName.getText().toString().trim());
                                bundle.putString("last_name", edtLastName.getText().toString().trim());
                                bundle.putString("nick_name", edtMiddleName.getText().toString().trim());
                                // The whole field response travels to the next step in the bundle
                                // so it need not be requested again.
                                bundle.putSerializable("response", response.body());
                                fragment1.setArguments(bundle);
                                fragment2.setArguments(bundle);
                                // A country code of "in" in any letter case goes to the India
                                // step; every other code goes to the generic bank-field screen.
                                if (countryCode.toLowerCase().equalsIgnoreCase("in")) {
                                    ((DashboardActivity) getActivity()).addFragment(fragment2, AppConstants.MONEY_TRANSFER_INDIA_STEP_1);
                                } else {
                                    ((DashboardActivity) getActivity()).addFragment(fragment1, AppConstants.MONEY_TRANSFER_FIELD_BANK_1);
                                }
                            } else {
                                showMessage(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RAKV2FieldPojo> call, Throwable t) {
                        if (getActivity() == null) {
                            return;
                        }
                        progress_circular.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        showConnectionError();
                    }
                });
    }

    /**
     * The field request carries just the country code; with no country applied the value put here
     * is null.
     */
    private Map<String, String> buildCountryCodeParams() {
        Map<String, String> params = new HashMap<>();
        params.put("country_code", countryCode);
        return params;
    }

    /**
     * No trim here, unlike the name checks; the field is filled only by the picker or a restore,
     * never typed.
     */
    private boolean validateCountry() {
        if (edtCountry.getText().toString().length() > 0) {
            return true;
        } else {
            ToastUtils.show("Please select country");
            return false;
        }
    }

    private boolean validateFirstName() {
        if (edtFirstName.getText().toString().trim().length() > 0) {
            return true;
        } else {
            ToastUtils.show("Please enter first name");
            return false;
        }
    }

    private boolean validateLastName() {
        if (edtLastName.getText().toString().trim().length() > 0) {
            return true;
        } else {
            ToastUtils.show("Please enter last name");
            return false;
        }
    }

    /**
     * Short-circuits, so only the first failing check shows its toast, in the order first name,
     * last name, country. With both names empty the user sees only "Please enter first name".
     */
    private boolean validateInputs() {
        return validateFirstName() && validateLastName() && validateCountry();
    }

    /**
     * On focus it swaps in the example hint, shows the floating label and raises the card. On blur
     * it restores the placeholder and hides the label only when the field is empty, so typed text
     * keeps its label. The early returns on API 20 and below skip only setTranslationZ, the last
     * step of each branch.
     */
    private void setFieldFocusState(EditText editText, TextView label, boolean hasFocus, String hint, String activeHint, CardView cardView) {
        if (hasFocus) {
            editText.setHint(activeHint);
            editText.setHintTextColor(Color.parseColor("#DFE2E2"));
            label.setVisibility(View.VISIBLE);
            cardView.setCardElevation(5f);
            if (Build.VERSION.SDK_INT <= 20) {
                return;
            }
            cardView.setTranslationZ(10);
        } else {
            if (editText.getText().toString().length() == 0) {
                editText.setHint(hint);
                editText.setHintTextColor(Color.parseColor("#AEB6B7"));
                label.setVisibility(View.GONE);
            }
            cardView.setCardElevation(0f);
            if (Build.VERSION.SDK_INT <= 20) {
                return;
            }
            cardView.setTranslationZ(0);
        }
    }

    /**
     * Mirrors onActivityResult for a country object instead of intent extras. Saving the code
     * under KEY_COUNTRY_CODE is what lets the next fresh view restore this country.
     */
    private void applyCountry(RAKCountryList.Data countryData) {
        countryCode = countryData.getCountry_code();
        currencyCode = countryData.getCurrency_code();
        new PreferenceHelper(getActivity()).putString(PreferenceHelper.KEY_COUNTRY_CODE, countryCode);
        new PreferenceHelper(getActivity()).putString(PreferenceHelper.KEY_COUNTRY_NAME, countryData.getCountry_name());
        edtCountry.setText(countryData.getName());
        routingScheme = countryData.getRouting_scheme();
        countryName = countryData.getCountry_name();
        cashOption = countryData.getCash();
        bankOption = countryData.getBank();
        showCashPickupLocation = countryData.isShow_cash_pickup_loc();
        cashPickupLocationLink = countryData.getShow_cash_pickup_loc_link();
        cashPickupFor = countryData.getShow_cash_pickup_for();
        cashPickupLocationText = countryData.getShow_cash_pickup_loc_text();
        // Must follow the assignments above, since it receives the just-stored options.
        updatePaymentOptions(cashOption, bankOption);
        tvCountry.setVisibility(View.VISIBLE);
    }

    /**
     * Flushes locally queued hits, then sends one screen-view hit on the app tracker.
     */
    private void trackScreenView() {
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(getActivity());
        googleAnalytics.dispatchLocalHits();
        Tracker t = ((ApplicationContext) getActivity().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);

        t.setScreenName("Money Transfer Add Beneficiary 1 Screen Android");

        t.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * The inflated view is kept across onCreateView calls, so typed names and the chosen country
     * survive when this fragment is shown again. isViewNew tells prefillFromArguments whether
     * state must be restored.
     */
    private View view;
    private boolean isViewNew;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) { if (view == null) {
        view = inflater.inflate(R.layout.fragment_addbenef_money_transfer_1, container, false);
        isViewNew = true;
    } else {
        // Reuse the cached view, detaching it from its previous parent
        isViewNew = false;
        // A View can have only one parent, so the cached view is detached from its old container
        // before being returned. When it has no parent, the call throws and the exception is
        // ignored.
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
        callback.setTitle("Add Beneficiary");
    }

    @Override
    public void setUpListeners() {
        super.setUpListeners();
        // The radios get click listeners; the selection logic runs from onClick.
        rbBankDeposit.setOnClickListener(this);
        rbCashPickUp.setOnClickListener(this);
        edtFirstName.setOnFocusChangeListener(this);
        edtMiddleName.setOnFocusChangeListener(this);
        edtLastName.setOnFocusChangeListener(this);
        // Only the first and last name are watched because they are the only names that gate Next;
        // the middle name is optional.
        edtFirstName.addTextChangedListener(new TextWatcher() {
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
        edtLastName.addTextChangedListener(new TextWatcher() {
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

    @Override
    public void prefillFromArguments() {
        super.prefillFromArguments();
        AppConfig.refreshOnResume = false;
        // A reused view already shows its state, so the restore runs only on a freshly inflated
        // one.
        if (isViewNew) {
            countryList = (RAKCountryList) getArguments().getSerializable("response");
            RAKCountryList.Data model = new RAKCountryList.Data();

            // A country applied earlier in this instance is redrawn before the saved-country
            // lookup runs.
            if (cashOption != null) {
                updatePaymentOptions(cashOption, bankOption);
            }

            new PreferenceHelper(getActivity()).getString(PreferenceHelper.KEY_COUNTRY_CODE_3);
            // The last country is restored from KEY_COUNTRY_CODE, the code applyCountry and
            // onActivityResult store. An empty one skips the restore. The first list entry with a
            // matching code is applied and the method returns, and no match leaves the country
            // blank.
            if (new PreferenceHelper(getActivity()).getString(PreferenceHelper.KEY_COUNTRY_CODE).length() > 0) {

                // Copies the matching entry into a fresh Data object. setName receives the country
                // name, so the field displays the same name that applyCountry stores under
                // KEY_COUNTRY_NAME.
                for (int k = 0; k < countryList.getData().size(); k++) {
                    if (new PreferenceHelper(getActivity()).getString(PreferenceHelper.KEY_COUNTRY_CODE).equals(countryList.getData().get(k).getCountry_code())) {
                        model.setCountry_code(countryList.getData().get(k).getCountry_code());
                        model.setCurrency_code(countryList.getData().get(k).getCurrency_code());
                        model.setName(countryList.getData().get(k).getCountry_name());
                        model.setRouting_scheme(countryList.getData().get(k).getRouting_scheme());
                        model.setCash(countryList.getData().get(k).getCash());
                        model.setBank(countryList.getData().get(k).getBank());
                        model.setShow_cash_pickup_loc_link(countryList.getData().get(k).getShow_cash_pickup_loc_link());
                        model.setShow_cash_pickup_loc(countryList.getData().get(k).isShow_cash_pickup_loc());
                        model.setShow_cash_pickup_for(countryList.getData().get(k).getShow_cash_pickup_for());
                        model.setShow_cash_pickup_loc_text(countryList.getData().get(k).getShow_cash_pickup_loc_text());

                        applyCountry(model);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public boolean canGoBack() {
        // Back is allowed only while no field request is in flight.
        return progress_circular.getVisibility()!= View.VISIBLE;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rbBankDeposit:
                if (rbBankDeposit.getTag() != null) {
                    if (isChecked) {
                        bankStatus = "SELECTED";
                    }
                } else {
                    rbBankDeposit.setChecked(false);
                    rbCashPickUp.setChecked(true);
                }
                break;
            case R.id.rbCashPickUp:
                if (rbCashPickUp.getTag() != null) {
                    if (isChecked) {
                        cashStatus = "SELECTED";
                    }
                } else {
                    rbCashPickUp.setChecked(false);
                    rbBankDeposit.setChecked(true);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rbBankDeposit:
                if (rbBankDeposit.getTag() != null) {
                    selectBankDeposit();
                } else {
                    rbBankDeposit.setChecked(false);
                    rbCashPickUp.setChecked(true);
                }
                updateNextButton();
                break;
            case R.id.rbCashPickUp:
                if (rbCashPickUp.getTag() != null) {
                    selectCashPickUp();
                } else {
                    rbCashPickUp.setChecked(false);
                    rbBankDeposit.setChecked(true);
                }
                updateNextButton();
                break;
        }
    }

    @OnClick(R.id.cvCountry)
    public void onCountryClick() {
        // Hands the picker the country list, the current method, the displayed country name and
        // currency code; the picked country comes back in onActivityResult under
        // countryRequestCode.
        Intent intent = new Intent(getActivity(), RAKCountryListActivity.class);
        intent.putExtra("response", countryList);
        // Sends "pickup" whenever bank deposit is not checked, including when neither radio is
        // checked.
        intent.putExtra("type", rbBankDeposit.isChecked() ? "bank" : "pickup");
        intent.putExtra("from", "money transfer");
        intent.putExtra("selected_country", edtCountry.getText().toString());
        intent.putExtra("currency_code", currencyCode);
        startActivityForResult(intent, countryRequestCode);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.edtFirstName:
                setFieldFocusState(edtFirstName, tvFirstName, hasFocus, "Name *", "Example: Ahmad", cvFirstName);
                break;
            case R.id.edtMiddleName:
                setFieldFocusState(edtMiddleName, tvMiddleName, hasFocus, "Middle Name (Optional)", "Example: Ali", cvMiddleName);
                break;
            case R.id.edtLastName:
                setFieldFocusState(edtLastName, tvLastName, hasFocus, "Last Name *", "Example: Hassan", cvLastName);
                break;
        }
    }

    @OnClick(R.id.rlNext)
    public void onSubmit() {
        // Cash pickup moves on locally with no network call. Any other state takes the bank path,
        // which runs only when NetworkChecker reports a connection and then fetches the country's
        // fields.
        if (validateInputs()) {
            if (rbCashPickUp.isChecked()) {
                analytics.logEvent("mtransfer_one_cpickup_selected_submit",null);
                Fragment fragment1 = new MoneyTransferAddcashPickupBenefFragment2();
                Bundle bundle = new Bundle();
                bundle.putString("country_code", countryCode);
                bundle.putString("country", edtCountry.getText().toString());
                bundle.putString("first_name", edtFirstName.getText().toString().trim());
                bundle.putString("last_name", edtLastName.getText().toString().trim());
                bundle.putString("nick_name", edtMiddleName.getText().toString().trim());
                // Bank and document keys are filled with empty strings so the cash-pickup fragment
                // receives every key with a blank value.
                bundle.putString("type", AppConfig.cashPickupType);
                bundle.putString("document_type", "");
                bundle.putString("document_number", "");
                bundle.putString("bank_name", "");
                bundle.putString("routing_scheme", "");
                bundle.putString("routing_address", "");
                bundle.putString("branch_name", "");
                bundle.putString("account_id", "");
                bundle.putString("bank_id", "");
                bundle.putString("branch_id", "");
                // The location settings come from the last applied country and are null when none
                // was applied.
                bundle.putBoolean("show_findlocation", showCashPickupLocation);
                bundle.putString("location", cashPickupLocationLink);
                bundle.putString("for", cashPickupFor);
                bundle.putString("text", cashPickupLocationText);
                fragment1.setArguments(bundle);
                ((DashboardActivity) getActivity()).addFragment(fragment1, AppConstants.MONEY_TRANSFER_ADD_CASH_PICKUP_BENEF_2);
            } else {
                if (new NetworkChecker(getActivity()).isConnected()) {

                    hideKeyboard(getActivity());
                    analytics.logEvent("mtransfer_one_btrans_selected_submit",null);

                    requestFieldDetails();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppConfig.currentScreen = AppConstants.MONEY_TRANSFER_ADD_BENEFICIARY_1;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Posting defers focus and keyboard until the view is attached and laid out; done at once,
        // the request may not take effect.
        edtFirstName.post(() -> {
            edtFirstName.requestFocus();
            showKeyboard(edtFirstName);
        });
        initialized = true;
        trackScreenView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == countryRequestCode) && (resultCode == -1)) {
            countryCode = data.getExtras().getString("country_code");
            currencyCode = data.getExtras().getString("currency_code");
            new PreferenceHelper(getActivity()).putString(PreferenceHelper.KEY_COUNTRY_CODE, countryCode);
            new PreferenceHelper(getActivity()).putString(PreferenceHelper.KEY_COUNTRY_NAME, data.getExtras().getString("name"));

            edtCountry.setText(data.getExtras().getString("name"));
            routingScheme = data.getExtras().getString("routing_scheme");

            countryName = data.getExtras().getString("name");
            cashOption = data.getExtras().getString("cash");
            bankOption = data.getExtras().getString("bank");

            showCashPickupLocation = data.getExtras().getBoolean("show_findlocation");
            cashPickupLocationLink = data.getExtras().getString("location");
            cashPickupFor = data.getExtras().getString("for");
            cashPickupLocationText = data.getExtras().getString("text");

            updatePaymentOptions(data.getExtras().getString("cash"), data.getExtras().getString("bank"));
            tvCountry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (FragmentCallback) context;
    }
}
