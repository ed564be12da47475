/*
 * Shows what one unit converts to in the user's chosen destination currency, and lets the user
 * pick another country. `initialize` reads the country list from the arguments and refetches a
 * rate when a cached rate preference is non-empty. `onActivityResult` saves the country chosen in
 * `RateCountryListActivity` to preferences and then fetches its rate. The response callback
 * switches between the rate panel (`llCurrencySel`) and the country prompt (`llCountrySel`) and
 * rewrites the cached rate keys. The `PreferenceHelper` keys are the state shared between these
 * steps and later runs of the screen.
 */
package com.branolia.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.ExchangeRate;
import com.branolia.pojo.RAK.RAKCountryList;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.PreferenceHelper;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.ExchangeRates.RateCountryListActivity;

import app.core.network.ApiClient;
import app.core.config.AppConstants;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExchangeRateMyCurrencyFragment extends BaseFragment {

  /**
   * `llCurrencySel` and `llCountrySel` are shown alternately by the fetch callback. The first is
   * shown after a successful rate, the second after a non-success status.
   */
  @BindView(R.id.llCurrencySel)
  LinearLayout llCurrencySel;

  @BindView(R.id.llCountrySel)
  LinearLayout llCountrySel;

  @BindView(R.id.tvType)
  TextView tvType;

  @BindView(R.id.tvAmount)
  TextView tvAmount;

  @BindView(R.id.tvDate)
  TextView tvDate;

  /**
   * Filled from the `response` argument in `initialize` and passed unchanged to the country
   * picker.
   */
  RAKCountryList countryList;
  private RAKCountryList.Data selectedCountry;


  private String selectedCountryName;

  /**
   * Both the card and the change link open the same picker.
   */
  @OnClick({R.id.cvCurrency, R.id.tvChangeCurrency})
  public void getCurrency() {

    Intent intent = new Intent(getActivity(), RateCountryListActivity.class);
    // Request code 100 is the only code `onActivityResult` handles.
    intent.putExtra("response", countryList);
    intent.putExtra("type", "combined");
    intent.putExtra("from", "exchange rate");
    // The picker also receives the last saved country name as `selected_country`, read from
    // preferences rather than from `selectedCountry`.
    intent.putExtra("selected_country", new PreferenceHelper(getActivity()).getString(
            PreferenceHelper.SELECTED_COUNTRY_NAME));
    startActivityForResult(intent, 100);

  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_exchange_rate_my_currency, container, false);
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initTracker();
  }

  /**
   * Sends any locally queued analytics hits first, then records one screen view. This requires the
   * application object to be `ApplicationContext`; otherwise the cast throws.
   */
  private void initTracker() {
    GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
    Tracker tracker = ((ApplicationContext)
        getActivity().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);

    tracker.setScreenName("Exchange Rate My Currency Android");
    tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
  }

  @Override
  public void initialize() {
    super.initialize();

    // `getArguments()` must be non-null here or this throws. A missing `response` key leaves
    // `countryList` null.
    countryList = (RAKCountryList) getArguments()
        .getSerializable("response");

    // Each cached rate type is checked on its own, so both fetches fire if both keys are
    // non-empty. Bank ("2") runs first. A success nulls the other type's key, so normally only one
    // key qualifies.
    if (new PreferenceHelper(getActivity()).getString(
        PreferenceHelper.BANK_TRANSFER_RATE) != null && new PreferenceHelper(
        getActivity()).getString(PreferenceHelper.BANK_TRANSFER_RATE).isEmpty() == false) {
      fetchExchangeRate(
          new PreferenceHelper(getActivity()).getString(
              PreferenceHelper.SELECTED_CURRENCY_CODE),
          new PreferenceHelper(getActivity()).getString(
              PreferenceHelper.SELECTED_COUNTRY_CODE), "2");
    }
    if (new PreferenceHelper(getActivity()).getString(
        PreferenceHelper.CASH_PICK_UP_RATE) != null && new PreferenceHelper(
        getActivity()).getString(PreferenceHelper.CASH_PICK_UP_RATE).isEmpty() == false) {
      fetchExchangeRate(
          new PreferenceHelper(getActivity()).getString(
              PreferenceHelper.SELECTED_CURRENCY_CODE),
          new PreferenceHelper(getActivity()).getString(
              PreferenceHelper.SELECTED_COUNTRY_CODE), "1");
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A cancelled picker or any other request code leaves preferences and views as they are.
    if (requestCode == 100) {
      if (resultCode == Activity.RESULT_OK) {
        // With `RESULT_OK`, `data` and its extras are assumed present. The `data` extra must be a
        // `RAKCountryList.Data`, or the `getCountry_name()` call below throws.
        String currencyCode = data.getExtras().getString("currency_code");
        String countryCode = data.getExtras().getString("country_code");
        selectedCountry = (RAKCountryList.Data) data
            .getSerializableExtra("data");
        // The selection is saved before the connectivity check, so an offline pick is still
        // remembered. The transfer type for the fetch comes from the picker's `type` extra.
        new PreferenceHelper(getActivity()).putString(PreferenceHelper.SELECTED_NAME,
            data.getExtras().getString("name"));
        new PreferenceHelper(getActivity()).putString(PreferenceHelper.SELECTED_COUNTRY_NAME,
            selectedCountry.getCountry_name());
        new PreferenceHelper(getActivity()).putString(PreferenceHelper.SELECTED_COUNTRY_CODE,
            selectedCountry.getCountry_code());
        new PreferenceHelper(getActivity()).putString(PreferenceHelper.SELECTED_CURRENCY_CODE,
            selectedCountry.getCurrency_code());
        if (new NetworkChecker(getActivity()).isConnected()) {
          fetchExchangeRate(
              selectedCountry.getCurrency_code(),
              selectedCountry.getCountry_code(),
              data.getExtras().getString(
                  "type"));
        }
      }
    }
  }

  /**
   * Assumes the host activity is a `DashboardActivity`; any other host makes the cast throw.
   */
  @OnClick(R.id.rlNext)
  public void onMoneyTransferClick() {
    MoneyTransferContainerFragment fragment = new MoneyTransferContainerFragment();
    ((DashboardActivity)
            getActivity()).addFragment(fragment,
        AppConstants.MONEY_TRANSFER);
  }

  private void fetchExchangeRate(String toCurrencyCode, String tillCountryCode,
      final String type) {
    // The progress indicator is hidden only inside the callback, unless the view is already gone
    // when the callback arrives.
    showProgress();

    ApiClient apiClient = new ApiClient();

    Map<String, String> params = buildRateParams(
        toCurrencyCode, tillCountryCode, type);
    Call<ExchangeRate> call = apiClient.getService().getExchangeRate(params);
    call.enqueue(new Callback<ExchangeRate>() {
      @Override
      public void onResponse(Call<ExchangeRate> call, Response<ExchangeRate>
          response) {
        // The response can arrive after the fragment is detached or its view is destroyed.
        // Returning first keeps the bound views and `getActivity()` from being used in that state.
        if (getActivity() == null || getView() == null) {
          return;
        }
        hideProgress();
        // If the body fails `ResponseValidator`, nothing beyond hiding progress happens, and the
        // cached preferences stay as they were.
        if (ResponseValidator.isValid(response.body(), getActivity())) {

          if (response.body().getStatus()
              .equalsIgnoreCase("success")) {
            selectedCountryName = new PreferenceHelper(
                getActivity()).getString(PreferenceHelper.SELECTED_COUNTRY_NAME);
            llCountrySel.setVisibility(View.GONE);
            llCurrencySel.setVisibility(View.VISIBLE);
            // Displays "<to currency> <to_amount_code>" for the amount of 1 sent in the request
            // parameters.
            tvAmount.setText(
                response.body().getData().getTo_currency_code() + " " + response
                    .body().getData()
                    .getTo_amount_code());

            // Stored as "<to currency> <conversion>", e.g. "INR 22.5", under the key of its type.
            // The other type's rate is nulled, so the next initialize refetches this type only.
            new PreferenceHelper(getActivity()).putString(type.equalsIgnoreCase("1") ? PreferenceHelper.CASH_PICK_UP_RATE : PreferenceHelper.BANK_TRANSFER_RATE,
                response.body().getData().getTo_currency_code() + " " + response.body().getData()
                    .getConversion());

            new PreferenceHelper(getActivity()).putString(type.equalsIgnoreCase("1") ? PreferenceHelper.BANK_TRANSFER_RATE : PreferenceHelper.CASH_PICK_UP_RATE, null);
            // The preference keeps the date with a fixed text prefix, while `tvDate` below shows
            // the bare date.
            new PreferenceHelper(getActivity()).putString(PreferenceHelper.LAST_UPDATE, "Last update of currencies - " + response.body().getData().getDate());

            // Type "1" is labelled cash pick up and any other value bank transfer. This matches
            // the preference key chosen above.
            if (type.equalsIgnoreCase("1")) {
              tvType.setText("Has the value of (Via Cash Pick Up):");
            } else {
              tvType.setText("Has the value of (Via Bank Transfer):");
            }
            tvDate.setText(response.body().getData()
                .getDate());

          } else {
            // On a non-success status the screen returns to the country prompt. The name and both
            // rates are set to "", so the emptiness checks in `initialize` skip both fetches next
            // time.
            llCountrySel.setVisibility(View.VISIBLE);
            llCurrencySel.setVisibility(View.GONE);
            new PreferenceHelper(getActivity()).putString(PreferenceHelper.SELECTED_COUNTRY_NAME, "");
            new PreferenceHelper(getActivity()).putString(PreferenceHelper.BANK_TRANSFER_RATE, "");
            new PreferenceHelper(getActivity()).putString(PreferenceHelper.CASH_PICK_UP_RATE, "");
          }
        }
      }

      @Override
      public void onFailure(Call<ExchangeRate> call, Throwable t) {
        if (getActivity() == null || getView() == null) {
          return;
        }
        hideProgress();
        // Network or parse failures only show an error; cached preferences stay untouched.
        showConnectionError();
      }
    });
  }

  /**
   * The amount is fixed at "1", so the reply is a per-unit rate. For example, ("INR", "IN", "1")
   * gives {other_bank_country=IN, to_currency_code=INR, transfer_type=1, amount=1}.
   */
  private Map<String, String> buildRateParams(String currencyCode, String tillCountryCode, String type) {
    HashMap<String, String> params = new HashMap<>();
    params.put("other_bank_country", tillCountryCode);
    params.put("to_currency_code", currencyCode);
    params.put("transfer_type", type);
    params.put("amount", "1");
    return params;
  }
}
