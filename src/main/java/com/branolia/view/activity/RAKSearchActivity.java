/*
 * Shows search results passed in the "data" extra and loads more as the adapter reports that the
 * end of the list has been reached. onLoadMore checks the isLoading, hasMoreRecords and
 * initial-page conditions, then loadSearchResults raises max_records in the shared searchParams
 * map and refetches. The adapter's items are set from each reply. isLoading prevents overlapping
 * requests, and has_more_records from each reply decides whether loading continues.
 */
package com.branolia.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branolia.app.R;
import com.branolia.pojo.RAKV2.RAKV2SearchPojo;
import com.branolia.utils.LoadingDialog;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.adapter.RAKSearchListAdapter;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.core.network.ApiClient;

public class RAKSearchActivity extends BaseActivity implements RAKSearchListAdapter.OnLoadMoreListener {

    @BindView(R.id.rvCountryList)
    RecyclerView rvBankList;

    @BindView(R.id.btnProceed)
    Button btnProceed;

    RAKSearchListAdapter adapter;
    /**
     * The caller's request parameters; nextPageParams changes this map in place for each new page.
     */
    Map<String, String> searchParams;
    /**
     * Comes from the "checker" extra and later from each reply; only "Y", in any case, allows more
     * loading.
     */
    String hasMoreRecords;
    private LoadingDialog progressDialog;
    /**
     * Starts at 10 and grows by 10 before each request, so the first load asks for 20 records, the
     * next for 30.
     */
    private int pageSize = 10;
    private boolean isLoading;

    RAKV2SearchPojo.Data searchData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rak_search);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        setTitle("Add Beneficiary");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimaryNew));
        getSupportActionBar().setSubtitle(null);
        Drawable myDrawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(myDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The proceed button in the shared layout is not used on this screen.
        btnProceed.setVisibility(View.GONE);
    }

    @Override
    public void setStatusColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(color);
        }
    }

    @Override
    public void initData() {
        super.initData();
        searchData = (RAKV2SearchPojo.Data) getIntent().getSerializableExtra("data");
        // Must be present, because onLoadMore calls equalsIgnoreCase on it.
        hasMoreRecords = getIntent().getStringExtra("checker");
        // The "params" extra must be a HashMap for this cast to succeed.
        searchParams = (HashMap<String, String>) getIntent().getSerializableExtra("params");

        if (searchData != null) {
            setupList(searchData);
        } else {
            ToastUtils.show("No data available");
        }
    }

    private void setupList(RAKV2SearchPojo.Data data) {
        rvBankList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RAKSearchListAdapter(this, this);
        rvBankList.setAdapter(adapter);
        adapter.setItems(data.getData_field());
    }

    @Override
    public void onLoadMore() {
        // searchData is the first page from the intent, so loading continues only if that page had
        // exactly 10 rows. For example, 10 rows with "Y" trigger a request for 20 records, while 7
        // rows never load more.
        if (!isLoading && hasMoreRecords.equalsIgnoreCase("Y") &&
                searchData.getData_field().size() == 10) {
            loadSearchResults();
        }
    }

    private void loadSearchResults() {

        ApiClient client = new ApiClient();
        Map<String, String> params = nextPageParams();
        // Set before enqueueing so scroll events during the request cannot start a second one.
        isLoading = true;

        Call<RAKV2SearchPojo> searchCall = client.getService().fetchSearch(params);
        searchCall.enqueue(new Callback<RAKV2SearchPojo>() {
            @Override
            public void onResponse(Call<RAKV2SearchPojo> call, Response<RAKV2SearchPojo> response) {
                // Cleared first, so a rejected body still allows a later load.
                isLoading = false;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                
                if (!ResponseValidator.validate(response.body(), RAKSearchActivity.this)) {
                    return;
                }

                String message;
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    // A reply of "N" stops further loads at the next onLoadMore check.
                    hasMoreRecords = response.body().getData().getHas_more_records();
                    // The request asks for the grown max_records rather than an offset, and the
                    // adapter's items are set from the reply.
                    adapter.setItems(response.body().getData().getData_field());
                } else {
                    message = response.body().getMsg();
                    ToastUtils.show(message);
                }
            }

            @Override
            public void onFailure(Call<RAKV2SearchPojo> call, Throwable t) {
                isLoading = false;

                // A failure closes the dialog and clears the loading flag, but pageSize has already grown.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private Map<String, String> nextPageParams() {
        pageSize = pageSize + 10;
        searchParams.put("max_records", pageSize + "");
        return searchParams;
    }
}
