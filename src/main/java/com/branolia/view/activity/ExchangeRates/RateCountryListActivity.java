/*
 * Lists countries from a RAKCountryList passed in the launching intent and reports the chosen one
 * to the caller. setupViews reads the extras, finds the icon of any preselected country and builds
 * the adapter, which calls onCountryClick. From the calculator the pick returns at once; otherwise
 * RAKTransferTypeActivity opens and its OK result is relayed by onActivityResult. Either way this
 * activity finishes with RESULT_OK and a data extra.
 */
package com.branolia.view.activity.ExchangeRates;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branolia.app.R;
import com.branolia.pojo.RAK.RAKCountryList;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.RAKTransferTypeActivity;
import com.branolia.view.adapter.RAKCountryListAdapter;

import java.util.ArrayList;
import java.util.List;

public class RateCountryListActivity extends BaseActivity implements RAKCountryListAdapter.OnCountryClickListener {
    @BindView(R.id.rvCountryList)
    RecyclerView rvCountryList;
    @BindView(R.id.tvAllCountries)
    TextView tvAllCountries;

    RAKCountryList countryList;
    /**
     * countryIcon stays null unless a listed country's name matches the selected one.
     */
    private String currencyCode, countryIcon = null;
    private RAKCountryListAdapter adapter;


    @Override
    public void onCountryClick(RAKCountryList.Data data, boolean feeData) {
        // The launcher supplies the 'from' extra. The value 'calculator' selects the direct
        // return; any other value opens the transfer type step.
        if(getIntent().getStringExtra("from").equals("calculator"))
        {
            Intent i = new Intent();
            i.putExtra("data", data);
            setResult(RESULT_OK, i);
            finish();
        }
        else {
            Intent intent = new Intent(RateCountryListActivity.this, RAKTransferTypeActivity.class);
            intent.putExtra("data_set", data);
            // The request code is not checked on return, and onActivityResult relays any OK
            // result.
            startActivityForResult(intent, 1212);
        }


    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Expects 'response' to hold a serialized RAKCountryList and 'selected_country' a name,
        // empty when nothing is chosen yet.
        countryList = (RAKCountryList) getIntent().getExtras().getSerializable("response");
        String selectedCountryNme = getIntent().getStringExtra("selected_country");

        if (getIntent().hasExtra("currency_code"))
            currencyCode = getIntent().getStringExtra("currency_code");
        List<RAKCountryList.Data> dataList = new ArrayList<>();
        // The match ignores case. With India and Nepal and 'india' selected, India's icon is kept
        // and Nepal goes into dataList; if several names match, the last icon wins.
        for (int i = 0; i < countryList.getData().size(); i++) {
            if (!selectedCountryNme.equalsIgnoreCase(countryList.getData().get(i).getCountry_name())) {
                dataList.add(countryList.getData().get(i));
            } else {
                countryIcon = countryList.getData().get(i).getCountry_icon();
            }
        }

        // The all-countries label appears only when no country was preselected.
        if(selectedCountryNme.length()>0)
        {
            tvAllCountries.setVisibility(View.GONE);
        }
        else
        {
            tvAllCountries.setVisibility(View.VISIBLE);
        }
        rvCountryList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the full list, the selected name and its icon, plus the 'type' and
        // 'from' extras passed through unchanged.
        adapter = new RAKCountryListAdapter(RateCountryListActivity.this, selectedCountryNme, currencyCode, countryList.getData(), this, countryIcon, getIntent().getStringExtra("type"), getIntent().getStringExtra("from"));
        rvCountryList.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the child's 'data' and 'type' extras unchanged, while a cancelled child leaves
        // this list open.
        if (resultCode == RESULT_OK) {
            Intent i = new Intent();
            i.putExtra("data", data.getSerializableExtra("data"));
            i.putExtra("type", data.getStringExtra("type"));
            setResult(RESULT_OK, i);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rate_country_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setSubtitle(null);
        setTitle("");
        Drawable mActionBarBackgroundDrawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(mActionBarBackgroundDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
