/*
 * Lets the user choose bank or cash transfer for the country passed in "data_set". Only the cards
 * whose status is "live" are shown. bindListeners routes both cards to onClick, which returns the
 * same country data with type "2" for bank or "1" for cash and RESULT_OK, then finishes.
 * RAKCountryListActivity relays that result onward.
 */
package com.branolia.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.branolia.app.R;
import com.branolia.pojo.RAK.RAKCountryList;

public class RAKTransferTypeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cvBank)
    CardView cvBank;

    @BindView(R.id.cvCash)
    CardView cvCash;

    /**
     * Country read from "data_set" and returned unchanged in the result.
     */
    private RAKCountryList.Data dataSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raktransfer_type);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setTitle("");

        setSupportActionBar(toolbar);
        getSupportActionBar().setSubtitle(null);
        Drawable myDrawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(myDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void bindListeners() {
        super.bindListeners();

        cvBank.setOnClickListener(this);
        cvCash.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // When the extra is missing, the cards keep their layout visibility and a tap returns null
        // data.
        dataSet = (RAKCountryList.Data) getIntent().getSerializableExtra("data_set");

        if (dataSet != null) {
            updateCardVisibility(dataSet.getCash(), dataSet.getBank());
        }
    }

    private void updateCardVisibility(String cashStatus, String bankStatus) {
        // The match ignores case, and any other status hides the card. For example, cash "live"
        // with bank "closed" shows only the cash card.
        cvBank.setVisibility(bankStatus.equalsIgnoreCase("live") ? View.VISIBLE : View.GONE);
        cvCash.setVisibility(cashStatus.equalsIgnoreCase("live") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cvBank:
                // Bank maps to "2" and cash to "1"; the receiving screen reads these from the
                // "type" extra.
                returnResult("2");
                break;
            case R.id.cvCash:
                returnResult("1");
                break;
        }
    }

    /**
     * Puts the data and type into the result, marks it RESULT_OK and closes the screen.
     */
    public void returnResult(String type) {
        Intent intent = new Intent();
        intent.putExtra("data", dataSet);
        intent.putExtra("type", type);
        setResult(RESULT_OK, intent);
        finish();
    }
}
