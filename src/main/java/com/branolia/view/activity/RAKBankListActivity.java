/*
 * Shows a searchable list of banks taken from the RAKBankList passed in the "response" extra, with
 * the bank id from "bank_selected" handed to the adapter as the current choice. initData reads the
 * payload and, when it has data, populateBanks builds the adapter. onCreateOptionsMenu makes this
 * activity the SearchView's listener, so each change of the query text is sent to the adapter's
 * filter. Before the adapter exists, typing does nothing.
 */
package com.branolia.view.activity;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branolia.app.R;
import com.branolia.pojo.RAK.RAKBankList;
import com.branolia.utils.ToastUtils;
import com.branolia.view.adapter.RAKBankListAdapter;

import java.util.ArrayList;
import java.util.Map;

public class RAKBankListActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    /**
     * Payload read from the "response" extra in initData; its data map goes from bank id to bank
     * name.
     */
    RAKBankList bankList;
    /**
     * Stays null when the payload has no data, which is why onQueryTextChange checks it.
     */
    RAKBankListAdapter adapter;

    @BindView(R.id.rvCountryList)
    RecyclerView rvBankList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer_list);

        // Goes through the override below, which only tints the status bar on Lollipop and later.
        setStatusColor(getResources().getColor(R.color.colorMoneyTransferstatusBar));

        int defaultTextColor = Color.WHITE;

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        setTitle("Add Beneficiary - Bank List");
        getSupportActionBar().setSubtitle(null);
        Drawable myDrawable = getResources().getDrawable(R.drawable.ico_navbar_back);
        // SRC_ATOP keeps the icon's shape but paints every drawn pixel white, to match the toolbar
        // text.
        myDrawable.setColorFilter(defaultTextColor, PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(myDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Splits the map into two parallel lists filled in the same loop pass, so index i of bankNames
     * is the name for the id at index i of bankIds. For example, {"12"="Alpha", "34"="Beta"} gives
     * names [Alpha, Beta] and ids [12, 34], in the map's key order. An empty map gives an empty
     * list.
     */
    private void populateBanks(Map<String, String> data) {

        ArrayList<String> bankNames = new ArrayList<>();
        ArrayList<String> bankIds = new ArrayList<>();

        // Null when the caller sent no "bank_selected" extra; it is passed to the adapter as it
        // is.
        String selectedBankId = getIntent().getStringExtra("bank_selected");

        for (String bank: data.keySet()) {
            bankNames.add(data.get(bank));
            bankIds.add(bank);
        }

        rvBankList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RAKBankListAdapter(this, bankNames, bankIds, selectedBankId);
        rvBankList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The "response" extra must hold a RAKBankList for this cast to succeed.
        bankList = (RAKBankList) getIntent().getSerializableExtra("response");

        // A null map shows a toast and builds no adapter, so search stays inactive.
        if (bankList.getData() != null) {
            populateBanks(bankList.getData());
        } else {
            ToastUtils.show("No data available");
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering happens
        // only on text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        if (adapter != null) {
            // Filters again on every keystroke, including when the query is cleared to empty.
            adapter.filterBanks(s);
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);

        SearchManager searchManager = (SearchManager)
                getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        // The searchable configuration is looked up for this activity's own component.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public void setStatusColor(int color) {
        // setStatusBarColor exists only from API 21, and the window must draw the system bar
        // backgrounds for the colour to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(color);
        }
    }
}
