package com.branolia.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branolia.app.R;
import com.branolia.pojo.RAK.RAKTransactionHistory;
import com.branolia.pojo.RAKV2.RAKV2TransactionStatus;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.adapter.RAKTransactionHistoryAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Transfer Status" tab of MoneyTransferContainerFragment. Lists the customer's transfers a page at
 * a time with RAKTransactionHistoryAdapter; the next page loads when the list is scrolled to its
 * end. Tapping a pending row asks for its current status through the host, and the adapter then
 * opens the result screen.
 */
public class MoneyTransferTransactionHistoryFragment extends BaseFragment implements RAKTransactionHistoryAdapter.OnTransactionClickListener {

    /**
     * Implemented by the fragment that holds this tab. The status of one transfer is asked for
     * through it.
     */
    public interface TransactionHistoryHost {
        default void refreshTransactionStatus(String trnTableId, Callback<RAKV2TransactionStatus> callback) {
            Map<String, String> params = new HashMap<>();
            params.put("trn_table_id", trnTableId);
            new ApiClient().getService().getTransferStatus(params).enqueue(callback);
        }
    }

    private static final int PAGE_SIZE = 10;

    @BindView(R.id.rvTransactionHistory)
    RecyclerView rvTransactionHistory;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    private RAKTransactionHistoryAdapter adapter;
    private int offset;
    private boolean loading;
    private boolean hasMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_money_transfer_transaction_history, container, false);
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvTransactionHistory.setLayoutManager(layoutManager);
        adapter = new RAKTransactionHistoryAdapter(getActivity(), new ArrayList<RAKTransactionHistory.Data>(), this);
        rvTransactionHistory.setAdapter(adapter);
        rvTransactionHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!loading && hasMore && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    loading = true;
                    // The list is not changed from inside its own scroll callback.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.addLoadingItem();
                            loadPage();
                        }
                    });
                }
            }
        });
    }

    /**
     * The list is read again from the first page each time the tab is shown.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (!loading && new NetworkChecker(getActivity()).isConnected()) {
            offset = 0;
            hasMore = false;
            adapter.clearTransactions();
            showProgress();
            loadPage();
        }
    }

    private Map<String, String> buildPageParams() {
        Map<String, String> params = new HashMap<>();
        params.put("offset", "" + offset);
        params.put("limit", "" + PAGE_SIZE);
        return params;
    }

    /**
     * A first page hides the progress shown by onFragmentResume; a later page removes the loading
     * row added by the scroll listener.
     */
    private void loadPage() {
        loading = true;
        final boolean firstPage = offset == 0;
        new ApiClient().getService().getTransferHistory(buildPageParams()).enqueue(new Callback<RAKTransactionHistory>() {
            @Override
            public void onResponse(Call<RAKTransactionHistory> call, Response<RAKTransactionHistory> response) {
                loading = false;
                if (firstPage) {
                    hideProgress();
                } else {
                    adapter.removeLoadingItem(true);
                }
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success") && response.body().getData() != null) {
                        adapter.addTransactions(response.body().getData());
                        offset += response.body().getData().size();
                        hasMore = response.body().getData().size() == PAGE_SIZE;
                    } else {
                        hasMore = false;
                    }
                    tvNoData.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<RAKTransactionHistory> call, Throwable t) {
                loading = false;
                if (firstPage) {
                    hideProgress();
                } else {
                    adapter.removeLoadingItem(true);
                }
                showConnectionError();
            }
        });
    }

    /**
     * A pending row: its current status is fetched and written into the row, which opens the
     * result screen.
     */
    @Override
    public void onTransactionClick(final int position, String id) {
        if (new NetworkChecker(getActivity()).isConnected()) {
            showProgress();
            ((TransactionHistoryHost) getParentFragment()).refreshTransactionStatus(id, new Callback<RAKV2TransactionStatus>() {
                @Override
                public void onResponse(Call<RAKV2TransactionStatus> call, Response<RAKV2TransactionStatus> response) {
                    hideProgress();
                    if (ResponseValidator.isValid(response.body(), getActivity())) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            adapter.updateStatus(position, response.body().getData());
                        } else {
                            ToastUtils.show(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<RAKV2TransactionStatus> call, Throwable t) {
                    hideProgress();
                    showConnectionError();
                }
            });
        }
    }
}
