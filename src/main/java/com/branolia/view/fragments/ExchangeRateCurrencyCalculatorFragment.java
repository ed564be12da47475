/*
 * Lets the user pick a destination country, choose bank deposit or cash pick-up, enter an amount
 * and fetch a converted figure from the exchange-rate service, then open the money transfer
 * screen. The country list comes from this fragment's "response" argument and is passed to a
 * country-picker activity. The picker's result sets the currency and country codes sent to the
 * service and decides which transfer types are offered. Picking a new country or transfer type
 * hides the previous quote, so a fresh request is needed before Send is shown again.
 */
package com.branolia.view.fragments;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.ExchangeRate;
import com.branolia.pojo.RAK.RAKCountryList;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.ExchangeRates.RateCountryListActivity;
import com.branolia.view.customviews.ImageLoader;
import app.core.config.AppConstants;
import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ExchangeRateCurrencyCalculatorFragment extends BaseFragment
        implements TextWatcher, View.OnClickListener, DashboardActivity.BackHandler {

    @BindView(R.id.edtAmount)
    EditText edtAmount;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.rlSendMoney)
    RelativeLayout rlSendMoney;
    @BindView(R.id.rlSelectedCountry)
    RelativeLayout rlSelectedCountry;
    @BindView(R.id.ivFlag)
    ImageView ivFlag;
    @BindView(R.id.tvSourceCurrency)
    TextView tvSourceCurrency;
    @BindView(R.id.tvDestinationCurrency)
    TextView tvDestinationCurrency;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvCurrencyCode)
    TextView tvCurrencyCode;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.rbBankDeposit)
    RadioButton rbBankDeposit;
    @BindView(R.id.rbCashPickUp)
    RadioButton rbCashPickUp;
    @BindView(R.id.cvAmount)
    CardView cvAmount;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.cvCash)
    CardView cvCash;
    @BindView(R.id.cvBank)
    CardView cvBank;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    String defaultValue = "";
    RAKCountryList countryList;
    private String amountValue;
    /**
     * Set only from the picker result. toCurrencyCode and otherBankCountry are copied from it and
     * stay null until a country is picked.
     */
    private RAKCountryList.Data selectedCountry;
    private String toCurrencyCode;
    private String otherBankCountry;
    /**
     * Becomes true after the first successful pick and is never reset in this class. It is one
     * half of the condition in updateNextButton.
     */
    private boolean countrySelected = false;

    /**
     * rlNext and rlNextUnselect are the enabled and disabled forms of Next, and this method shows
     * exactly one of them. Example: an amount of "500" with no country picked yet shows the
     * disabled form.
     */
    private void updateNextButton() {
        if (edtAmount.getText().toString().length() > 0 && countrySelected) {
            rlNext.setVisibility(View.VISIBLE);
            rlNextUnselect.setVisibility(View.GONE);
        } else {
            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
        }
    }

    private Map<String, String> buildTransferParams() {
        // Grouping commas added by afterTextChanged are removed, so "12,345" is sent as "12345".
        // The cleaned value is also kept in amountValue.
        amountValue = edtAmount.getText().toString().contains(",") ? edtAmount.getText().toString().replaceAll(",", "") : edtAmount.getText().toString();
        Map<String, String> transferParams = new HashMap<>();
        // The transfer type is "1" when cash pick-up is checked and "2" in every other case.
        transferParams.put("transfer_type", rbCashPickUp.isChecked() ? "1" : "2");
        transferParams.put("other_bank_country", otherBankCountry);
        transferParams.put("to_currency_code", toCurrencyCode);
        transferParams.put("amount", amountValue);
        return transferParams;
    }

    /**
     * On focus, the field shows the focused hint and its label, and its card is raised. On blur
     * the card flattens, but the hint returns and the label hides only when the field is empty, so
     * a typed amount keeps its label.
     */
    private void updateFieldFocusState(EditText field, TextView labelView, boolean hasFocus, String normalFieldHint, String focusedFieldHint, CardView cardView) {
        if (hasFocus) {
            field.setHint(focusedFieldHint);
            field.setHintTextColor(Color.parseColor("#DFE2E2"));
            labelView.setVisibility(View.VISIBLE);
            cardView.setCardElevation(5f);
            // setTranslationZ exists only from API 21, hence the check for SDK above 20. Older
            // versions get the card elevation alone.
            if (Build.VERSION.SDK_INT > 20) {
                cardView.setTranslationZ(10f);
            }
        } else {
            if (field.getText().toString().length() == 0) {
                field.setHint(normalFieldHint);
                labelView.setVisibility(View.GONE);
            }
            cardView.setCardElevation(0f);
            if (Build.VERSION.SDK_INT > 20) {
                cardView.setTranslationZ(0f);
            }
        }
    }

    private void trackScreenView() {
        GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker mTracker = ((ApplicationContext) getActivity().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        mTracker.setScreenName("Exchange Rate Currency Calculator Android");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    private void updateTransferTypeButtons(String cash, String bank) {
        // A type counts as available when its flag equals "live", ignoring case. Available buttons
        // get the normal look and the "click" tag that onClick checks; unavailable ones get the
        // faded look and a null tag.
        if (bank.equalsIgnoreCase("live")) {
            rbBankDeposit.setTextColor(Color.parseColor("#474949"));
            rbBankDeposit.setButtonDrawable(R.drawable.radio_selector);
            rbBankDeposit.setTag("click");
        } else {
            rbBankDeposit.setTextColor(Color.parseColor("#40474949"));
            rbBankDeposit.setButtonDrawable(R.drawable.ic_disable_radio);
            rbBankDeposit.setTag(null);
        }


        if (cash.equalsIgnoreCase("live")) {
            rbCashPickUp.setTextColor(Color.parseColor("#474949"));
            rbCashPickUp.setButtonDrawable(R.drawable.radio_selector);
            rbCashPickUp.setTag("click");
        } else {
            rbCashPickUp.setTextColor(Color.parseColor("#40474949"));
            rbCashPickUp.setButtonDrawable(R.drawable.ic_disable_radio);
            rbCashPickUp.setTag(null);
        }


        // Bank deposit is selected whenever bank is live, whether or not cash is. Otherwise cash
        // pick-up is selected, even when cash is not live either.
        if (bank.equalsIgnoreCase("live") && cash.equalsIgnoreCase("live")) {
            selectBankDeposit();
        } else if (bank.equalsIgnoreCase("live")) {
            selectBankDeposit();
        } else {
            selectCashPickUp();
        }
    }

    private void selectBankDeposit() {
        // Hiding the earlier quote and its send button means a change of transfer type needs a new
        // request. selectCashPickUp follows the same pattern with the roles swapped.
        llMoney.setVisibility(View.GONE);
        rlSendMoney.setVisibility(View.GONE);
        updateNextButton();
        rbBankDeposit.setChecked(true);
        rbCashPickUp.setChecked(false);
        cvBank.setCardElevation(5f);
        if (Build.VERSION.SDK_INT > 20) {
            cvBank.setTranslationZ(10f);
        }
        cvCash.setCardElevation(0f);
        if (Build.VERSION.SDK_INT > 20) {
            cvCash.setTranslationZ(0f);
        }
    }

    private void selectCashPickUp() {
        llMoney.setVisibility(View.GONE);
        rlSendMoney.setVisibility(View.GONE);
        updateNextButton();
        rbCashPickUp.setChecked(true);
        rbBankDeposit.setChecked(false);
        cvCash.setCardElevation(5f);
        if (Build.VERSION.SDK_INT > 20) {
            cvCash.setTranslationZ(10f);
        }
        cvBank.setCardElevation(0f);
        if (Build.VERSION.SDK_INT > 20) {
            cvBank.setTranslationZ(0f);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_exchange_rate_currency_calculator, container, false);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The watcher is removed while the text is reformatted, because setText would otherwise
        // call afterTextChanged again. It is added back after the try block in every case.
        edtAmount.removeTextChangedListener(this);
        try {
            String origVal = s.toString();
            Long longval;
            // Commas are removed before parsing and then put back with US grouping. Example:
            // typing "4" after "123" gives "1234", which is shown as "1,234" with the cursor moved
            // to the end.
            if (origVal.contains(",")) {
                String cleanString = origVal.replaceAll(",", "");
                longval = Long.parseLong(cleanString);
            } else {
                longval = Long.parseLong(origVal);
            }
            DecimalFormat formatter;
            formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###,###,###");
            String formattedString = formatter.format(longval);

            edtAmount.setText(formattedString);
            edtAmount.setSelection(edtAmount.getText().length());
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        edtAmount.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @OnClick(R.id.rlNext)
    public void callMyCurrencyRateApi() {
        NetworkChecker networkChecker = new NetworkChecker(getActivity());
        // With no connection nothing happens, and Next stays as it was.
        if (networkChecker.isConnected()) {
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            // While the request runs, the spinner replaces the Next label, touch is disabled, and
            // canGoBack returns false.
            disableTouch(getActivity());
            new ApiClient().getService().getExchangeRate(buildTransferParams()).enqueue(new Callback<ExchangeRate>() {
                @Override
                public void onResponse(Call<ExchangeRate> call, Response<ExchangeRate> response) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    enableTouch(getActivity());
                    edtAmount.clearFocus();
                    rlSendMoney.requestFocus();
                    // After any response, Next switches to its disabled form even though the
                    // amount and country remain. Editing the amount or choosing a type again
                    // re-enables it. onFailure leaves Next unchanged, so the user can retry.
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                    // The body is read only when ResponseValidator accepts it. A status of
                    // "success", in any letter case, shows the two quote lines, each a currency
                    // code and an amount joined by a space. Any other status shows the server
                    // message and hides the quote.
                    if (ResponseValidator.isValid(response.body(), getActivity())) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            llMoney.setVisibility(View.VISIBLE);
                            rlSendMoney.setVisibility(View.VISIBLE);
                            tvSourceCurrency.setText(response.body().getData().getFrom_currency_code() + " " + response.body().getData().getTrn_amount());
                            tvDestinationCurrency.setText(response.body().getData().getTo_currency_code() + " " + response.body().getData().getConversion());
                        } else {
                            ToastUtils.show(response.body().getMsg());
                            llMoney.setVisibility(View.GONE);
                            rlSendMoney.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ExchangeRate> call, Throwable t) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    enableTouch(getActivity());
                    showApiError();
                }
            });
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        edtAmount.addTextChangedListener(this);
        rbBankDeposit.setOnClickListener(this);
        rbCashPickUp.setOnClickListener(this);
        edtAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // While the field is empty and unfocused its hint is "Amount"; while focused, the
                // hint is empty.
                updateFieldFocusState(edtAmount, tvAmount, b, "Amount", "", cvAmount);
            }
        });
    }

    @OnClick(R.id.cvCountry)
    public void getCurrency() {
        Intent i = new Intent(getActivity(), RateCountryListActivity.class);
        i.putExtra("response", countryList);
        i.putExtra("type", "combined");
        i.putExtra("from", "calculator");
        i.putExtra("selected_country", "");
        // Request code 100 is the one onActivityResult checks for.
        startActivityForResult(i, 100);
    }

    @Override
    public void initData() {
        super.initData();
        // This is the value the container copied into its shared bundle. It is cast to
        // RAKCountryList, so any other type under that key throws here.
        countryList = (RAKCountryList) getArguments().getSerializable("response");
        edtAmount.clearFocus();
    }

    @Override
    public boolean canGoBack() {
        // Back is refused only while the spinner is visible, that is, while a rate request is in
        // flight.
        return !(progress_circular.getVisibility() == View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rbBankDeposit:
                // A null tag marks a type that is not live, and tapping it undoes the tap by
                // checking the other button. Example: when bank is not live, tapping bank unchecks
                // it and checks cash pick-up again.
                if (rbBankDeposit.getTag() != null) {
                    selectBankDeposit();
                } else {
                    rbBankDeposit.setChecked(false);
                    rbCashPickUp.setChecked(true);
                }
                break;
            case R.id.rbCashPickUp:
                if (rbCashPickUp.getTag() != null) {
                    selectCashPickUp();
                } else {
                    rbCashPickUp.setChecked(false);
                    rbBankDeposit.setChecked(true);
                }
                break;
        }
    }

    @OnClick(R.id.rlSendMoney)
    public void onMoneyTransferClick() {
        edtAmount.clearFocus();
        // Clearing the amount fires the watcher: onTextChanged hides Next, and afterTextChanged
        // fails to parse the empty text and leaves it empty.
        edtAmount.getText().clear();
        ((DashboardActivity) getActivity()).addFragment(new MoneyTransferContainerFragment(), AppConstants.TAG_MONEY_TRANSFER);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateNextButton();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackScreenView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 100 is handled; a cancelled pick keeps the earlier
        // country and state.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                llMoney.setVisibility(View.GONE);
                rlSendMoney.setVisibility(View.GONE);
                countrySelected = true;
                tvHint.setVisibility(View.GONE);
                rlSelectedCountry.setVisibility(View.VISIBLE);
                // The picked country arrives as the serializable "data" extra. Its currency and
                // country codes become the service parameters, and its cash and bank flags decide
                // which transfer types are offered.
                selectedCountry = (RAKCountryList.Data) data.getSerializableExtra("data");
                ImageLoader.with(getActivity()).load(selectedCountry.getCountry_icon()).into(ivFlag);
                tvCountry.setText(selectedCountry.getCountry_name() + " - ");
                tvCurrencyCode.setText(selectedCountry.getCurrency_code());
                llType.setVisibility(View.VISIBLE);
                toCurrencyCode = selectedCountry.getCurrency_code();
                otherBankCountry = selectedCountry.getCountry_code();
                updateTransferTypeButtons(selectedCountry.getCash(), selectedCountry.getBank());
                updateNextButton();
            }
        }
    }
}
