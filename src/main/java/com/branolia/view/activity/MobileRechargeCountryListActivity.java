/*
 * Country picker for mobile recharge. The full list arrives in the intent's "response" extra, and
 * a search box filters it as the user types. Picking a country returns it as the "data" extra with
 * RESULT_OK and closes the screen. Each filter pass refills the shared filteredCountries list and
 * installs a new adapter over it.
 */
package com.branolia.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.CountryPojo;
import com.branolia.view.adapter.MobileRechargeCountryListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MobileRechargeCountryListActivity extends BaseActivity implements MobileRechargeCountryListAdapter.OnCountrySelectedListener {

    @BindView(R.id.rvCountryList)
    RecyclerView rvCountryList;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.tvAllCountries)
    TextView tvAllCountries;
    private MobileRechargeCountryListAdapter countryAdapter;
    /**
     * Reused buffer for search results. It is cleared at the start of each filter pass, not
     * reallocated.
     */
    private List<CountryPojo.Data> filteredCountries = new ArrayList<>();
    /**
     * The unfiltered source list. Every search scans it in full, so results never narrow
     * cumulatively.
     */
    List<CountryPojo.Data> countries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_recharge_country);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                filterCountries(editable.toString());
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        if (getIntent() != null) {
            // Unchecked cast: the "response" extra must be a serializable list of
            // CountryPojo.Data.
            countries = (List<CountryPojo.Data>) getIntent().getSerializableExtra("response");
        }
        rvCountryList.setLayoutManager(new LinearLayoutManager(this));
        countryAdapter = new MobileRechargeCountryListAdapter(this, countries, this);
        rvCountryList.setAdapter(countryAdapter);
    }

    /**
     * Filters by case-insensitive substring match on the name. The query "in" keeps India and
     * Argentina. An empty query keeps every country, because every string contains "".
     * Locale.ENGLISH keeps lowercasing the same on devices with other default locales.
     */
    private void filterCountries(String query) {
        filteredCountries.clear();

        for (CountryPojo.Data country : countries) {
            if (country.getName().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH))) {
                filteredCountries.add(country);
            }
        }
        // A fresh adapter is built over filteredCountries and attached on each pass.
        // notifyDataSetChanged then redraws it.
        countryAdapter = new MobileRechargeCountryListAdapter(this, filteredCountries, this);
        rvCountryList.setAdapter(countryAdapter);
        countryAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus is dropped from the search box each time the screen resumes.
        edtSearch.clearFocus();
    }

    @OnClick(R.id.tvClose)
    public void onClose() {
        finish();
    }

    @Override
    public void onCountrySelected(CountryPojo.Data country, boolean isInternational) {
        Intent in = new Intent();
        in.putExtra("data", country);
        setResult(RESULT_OK, in);
        finish();
    }

    /**
     * setStatusBarColor exists from API 21, and it takes effect only with
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. On older versions this does nothing.
     */
    @Override
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
