/*
 * Fetches a bank's branches from the server and shows them in a searchable list, with the branch
 * from the "branch_selected" extra passed on as the current choice. initData calls loadBranches,
 * which builds the request from the "country_code" and "bank_name" extras and enqueues it. The
 * success callback hides the loading dialog, validates the body, and only then creates the
 * adapter. Failures show a connection-error dialog. Search filtering reaches the adapter only
 * after that.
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
import com.branolia.pojo.RAK.RAKBranchList;
import com.branolia.utils.LoadingDialog;
import com.branolia.utils.MessageDialog;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.adapter.RAKBranchListAdapter;

import java.util.HashMap;
import java.util.Map;

import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RAKBranchListActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    /**
     * Assigned only inside the success callback, when the response also carries data.
     */
    RAKBranchListAdapter adapter;

    @BindView(R.id.rvCountryList)
    RecyclerView rvBankList;
    /**
     * Created in loadBranches and hidden in both the response and failure callbacks.
     */
    private LoadingDialog loadingDialog;
    /**
     * Starts empty and is replaced from "branch_selected" only when data arrives, so it becomes
     * null if that extra is missing.
     */
    private String selectedBranch = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer_list);

        setStatusColor(getResources().getColor(R.color.colorMoneyTransferstatusBar));

        int defaultTextColor = Color.WHITE;

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        setTitle("Add Beneficiary - Branch List");
        getSupportActionBar().setSubtitle(null);
        Drawable myDrawable = getResources().getDrawable(R.drawable.ico_navbar_back);
        myDrawable.setColorFilter(defaultTextColor, PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(myDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void loadBranches() {
        loadingDialog = LoadingDialog.create(this);
        loadingDialog.setMessage("Processing");

        ApiClient apiClient = new ApiClient();
        Map<String, String> params = buildBranchParams();

        // enqueue returns at once, and Retrofit delivers the callbacks on the Android main thread
        // by default, which the view updates inside them rely on.
        Call<RAKBranchList> branchListCall = apiClient.getService().request(params);
        branchListCall.enqueue(new Callback<RAKBranchList>() {
            @Override
            public void onResponse(Call<RAKBranchList> call, Response<RAKBranchList> response) {

                // Hidden before validation, so the dialog closes on every response path, including
                // bodies the validator rejects.
                loadingDialog.hideLoading();

                // When ResponseValidator rejects the body, the method stops here and the list
                // stays empty.
                if (!ResponseValidator.validate(response.body(), RAKBranchListActivity.this)) {
                    return;
                }

                String message;

                // The status match ignores case, so "Success" and "SUCCESS" both count.
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    if (response.body().getData() != null) {
                        // The selected branch is read only at this point, just before the adapter
                        // that needs it is built.
                        selectedBranch = getIntent().getStringExtra("branch_selected");
                        rvBankList.setLayoutManager(new LinearLayoutManager(RAKBranchListActivity.this));
                        adapter = new RAKBranchListAdapter(RAKBranchListActivity.this, selectedBranch,
                                response.body().getData());
                        rvBankList.setAdapter(adapter);
                    } else {
                        message = "No data available";
                        ToastUtils.show(message);
                    }

                } else {
                    // When the status is anything other than success, the server's own message is
                    // shown as a toast.
                    message = response.body().getMsg();
                    ToastUtils.show(message);
                }

            }

            @Override
            public void onFailure(Call<RAKBranchList> call, Throwable t) {
                // Retrofit calls onFailure for network errors and for bodies it cannot convert;
                // both paths end in the same dialog.
                loadingDialog.hideLoading();
                showConnectionError();
            }
        });
    }

    /**
     * Each extra is put as it is, null included. For example, country_code "AE" and bank_name "X"
     * give {country_code=AE, bank_name=X}.
     */
    private Map<String, String> buildBranchParams() {
        Map<String, String> params = new HashMap<>();
        params.put("country_code", getIntent().getStringExtra("country_code"));
        params.put("bank_name", getIntent().getStringExtra("bank_name"));
        return params;
    }

    @Override
    public void initData() {
        super.initData();

        // Unlike the bank list, the branch list is always fetched from the server rather than read
        // from the intent.
        loadBranches();
    }

    @Override
    public void showConnectionError() {
        MessageDialog dialog = new MessageDialog(this, 0);
        dialog.setCancelable(true);
        dialog.setTitle("Connection Error");
        dialog.setMessage(getString(R.string.error_in_server_connection_please_try_later));
        dialog.setButtonText("Ok, Got It");
        // The only button just dismisses the dialog; no new request is made.
        dialog.setButtonListener(new MessageDialog.DialogClickListener() {
            @Override
            public void onClick(MessageDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // adapter exists only after a successful response with data: until then there is nothing
        // to filter.
        if (adapter != null) {
            adapter.filterBranches(s);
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
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public void setStatusColor(int color) {
        // Status bar colouring needs API 21 or later and the flag that lets the window draw the
        // system bar backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(color);
        }
    }
}
