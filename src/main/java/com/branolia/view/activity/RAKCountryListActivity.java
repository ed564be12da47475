/*
 * Lets the user pick a destination country from the RAKCountryList in the "response" extra and
 * hands the choice back to the activity that started it. A click reports whether the country
 * changed. If it did, RAKTransferTypeActivity is opened for a result, and onActivityResult relays
 * that screen's "data" and "type" back to the caller. Otherwise the country's fields are returned
 * at once. Either way this screen finishes with RESULT_OK.
 */
package com.branolia.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.RAK.RAKCountryList;
import com.branolia.view.adapter.RAKCountryListAdapter;

import java.util.ArrayList;
import java.util.List;

public class RAKCountryListActivity extends BaseActivity implements RAKCountryListAdapter.OnCountryClickListener {

    /**
     * Country payload from the "response" extra; its full data list goes to the adapter.
     */
    RAKCountryList countryList;
    private RAKCountryListAdapter adapter;

    @BindView(R.id.rvCountryList)
    RecyclerView rvCountryList;

    @BindView(R.id.tvAllCountries)
    TextView tvAllCountries;
    /**
     * Remains null unless the caller sent a "currency_code" extra.
     */
    private String currencyCode;
    RAKCountryList.Data selectedData;
    /**
     * Set only when a country in the list matches the selected name; otherwise the adapter gets
     * null.
     */
    private String countryIcon = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_money_transfer_list);
    }

    @Override
    public void onCountryClick(RAKCountryList.Data data, boolean countryChanged) {

        if (countryChanged) {

            Intent intent = new Intent(this, RAKTransferTypeActivity.class);
            intent.putExtra("data_set", data);
            // onActivityResult below relays whatever this child returns with RESULT_OK.
            startActivityForResult(intent, 1212);

        } else {

            // The reply intent has no target component; the caller reads these extras from its
            // result.
            Intent intent = new Intent();
            intent.putExtra("country_code", data.getCountry_code());
            intent.putExtra("name", data.getCountry_name());
            intent.putExtra("currency_code", data.getCurrency_code());
            intent.putExtra("routing_scheme", data.getRouting_scheme());
            intent.putExtra("cash", data.getCash());
            intent.putExtra("bank", data.getBank());
            intent.putExtra("show_findlocation", data.isShow_cash_pickup_loc());
            intent.putExtra("location", data.getShow_cash_pickup_loc_link());
            intent.putExtra("for", data.getShow_cash_pickup_for());
            intent.putExtra("text", data.getShow_cash_pickup_loc_text());
            setResult(RESULT_OK, intent);
            finish();

        }
    }

    @Override
    public void initData() {
        super.initData();

        countryList = (RAKCountryList) getIntent().getExtras().getSerializable("response");
        // Must be non-null, because the loop calls equalsIgnoreCase on it; an empty string means
        // no country is preselected.
        String name = getIntent().getStringExtra("selected_country");


        if (getIntent().hasExtra("currency_code")) {
            currencyCode = getIntent().getStringExtra("currency_code");
        }

        // make a new list without the selected country
        List<RAKCountryList.Data> newlist = new ArrayList<>();

        for(int x = 0; x < countryList.getData().size(); x++) {

            String countryName = name;

            // Matching ignores case, and if several entries match, the last one's icon is kept.
            if (!countryName.equalsIgnoreCase(countryList.getData().get(x).getCountry_name())) {
                newlist.add(countryList.getData().get(x));
            } else {
                countryIcon = countryList.getData().get(x).getCountry_icon();
            }

        }

        // For example, "" makes the all-countries label visible, while a real name hides it.
        if (name.length() > 0) {
            tvAllCountries.setVisibility(View.GONE);
        } else {
            tvAllCountries.setVisibility(View.VISIBLE);
        }

        rvCountryList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the whole list plus the selected name, currency, icon and the
        // "type" and "from" extras, with this activity as its click listener.
        adapter = new RAKCountryListAdapter(this, name, currencyCode, countryList.getData(),
                this, countryIcon, getIntent().getStringExtra("type"),
                getIntent().getStringExtra("from"));
        rvCountryList.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child leaves this screen open so the user can choose again; requestCode is
        // not checked.
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent();
            // The child's extras are copied under the same keys, so the caller sees the same shape
            // of reply.
            intent.putExtra("data", data.getSerializableExtra("data"));
            intent.putExtra("type", data.getStringExtra("type"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick(R.id.btnProceed)
    public void onProceedClick() {
        // Nothing happens until selectedData holds a country.
        if (selectedData != null) {
            Intent intent = new Intent(this, RAKTransferTypeActivity.class);
            intent.putExtra("data_set", selectedData);
            startActivityForResult(intent, 1212);
        }
    }

    @OnClick(R.id.tvClose)
    public void onClose() {
        // No result is set, so the caller receives the default RESULT_CANCELED.
        finish();
    }

    @Override
    public void setStatusColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(color);
        }
    }
}
