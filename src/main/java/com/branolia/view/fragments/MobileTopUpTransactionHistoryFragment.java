/*
 * Shows a paged list of top-up transactions fetched from the API service. onCreateView inflates
 * the layout once and reuses it, and sets initialLoad so that onActivityCreated fetches page zero
 * only on first creation. fetchTransactions stores the requested offset before the call; a
 * successful response goes to showTransactions, which shows the server message, creates the
 * adapter, or appends to it. updatePagination then decides whether the list keeps calling
 * onLoadMore. The static AppConfig.isLoadingMore flag and the list's enabled state are raised in
 * onLoadMore and lowered again by endLoadMore.
 */
package com.branolia.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.branolia.app.R;
import com.branolia.pojo.TransferToTransactionList;
import com.branolia.utils.LoadingDialog;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.adapter.TransactionListAdapter;
import com.branolia.view.customviews.CustomListView;

import app.core.config.AppConfig;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileTopUpTransactionHistoryFragment extends BaseFragment implements CustomListView.LoadMoreListener {
    @BindView(R.id.listView1)
    CustomListView lvTransaction;
    @BindView(R.id.tvText)
    TextView tvText;

    private View view;
    private TransactionListAdapter adapter;
    /**
     * Offset of the page last requested; fetchTransactions sets it before sending, and a failed
     * load-more restores the earlier value.
     */
    private int offset;
    /**
     * True only when onCreateView inflated a new view; a reused view keeps its loaded list and
     * skips the initial fetch.
     */
    private boolean initialLoad;

    private LoadingDialog loadingDialog;

    private Map<String, String> buildParams(String offset, String limit) {
        final Map<String, String> params = new HashMap<>();

        params.put("offset", offset);
        params.put("limit", limit);
        return params;
    }

    /**
     * A page with fewer than 10 rows counts as the last one and stops loading more; otherwise this
     * fragment registers as the list's load-more callback. For example, a page of 7 rows ends
     * paging, while a page of 20 keeps it on.
     */
    private void updatePagination(int size) {
        if (size < 10)
            lvTransaction.stopLoadMore();
        else
            lvTransaction.setCallBack(this);
        // The footer is removed when the adapter holds fewer than 10 rows in total, so a short
        // first page shows no footer.
        if (adapter.items.size() < 10) {
            lvTransaction.removeFooter();
        }
    }

    private void endLoadMore() {
        lvTransaction.setEnabled(true);
        AppConfig.isLoadingMore = false;
    }

    private void showTransactions(List<TransferToTransactionList.Data> data, String msg) {
        endLoadMore();
        // Null data on the first page means there is nothing to show, so the server message
        // replaces the list; on a later page it only ends paging.
        if (data == null && offset == 0) {
            lvTransaction.setVisibility(View.GONE);
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(msg);

        } else if (data == null && offset != 0) {
            lvTransaction.stopLoadMore();
        } else {
            // The first non-empty response creates the adapter; later pages are appended to its
            // items. The list starts hidden in the shared layout, so it is shown here.
            lvTransaction.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new TransactionListAdapter(getActivity(), data);
                lvTransaction.setAdapter(adapter);
                updatePagination(data.size());
            } else {
                adapter.items.addAll(data);
                adapter.notifyDataSetChanged();
                updatePagination(data.size());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_top_up_transaction_history, container, false);
            initialLoad = true;

        } else {
            // A reused view must be detached from its old parent before it is returned again; a
            // view with no parent throws here, and that exception is ignored.
            initialLoad = false;
            try {
                ((ViewGroup) view.getParent()).removeView(view);
            } catch (Exception e) {
            }
        }
        return view;
    }

    @Override
    public void onLoadMore() {
        lvTransaction.setEnabled(false);
        AppConfig.isLoadingMore = true;
        // The next offset adds the page size of 20. For example, after the page at offset 20, the
        // request uses offset 40 and limit 20.
        int nextOffset = offset + 20;
        if (new NetworkChecker(getActivity()).isConnected()) {
            fetchTransactions("" + nextOffset, "" + 20, true);
        } else {
            // Without a network connection nothing is requested, and the list is re-enabled at
            // once.
            endLoadMore();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!initialLoad)
            return;
        if (new NetworkChecker(getActivity()).isConnected()) {
            fetchTransactions("" + 0, "" + 20, false);
        }
    }

    public void fetchTransactions(String offset, String limit, boolean isWorking) {
        // The previous offset is saved so a failed load-more can roll back, and the same page is
        // requested again next time.
        final int previousOffset = this.offset;
        final boolean loadingMore = isWorking;
        this.offset = Integer.parseInt(offset);
        // Only the initial fetch shows the blocking dialog; load-more requests show none.
        if (!isWorking) {
            loadingDialog = LoadingDialog.create(getActivity());
            loadingDialog.showWithMessage("Processing");
        }
        new ApiClient().getService().getTopUpTransactions(buildParams(offset, limit))
                .enqueue(new Callback<TransferToTransactionList>() {
                    @Override
                    public void onResponse(Call<TransferToTransactionList> call, Response<TransferToTransactionList> response) {
                        loadingDialog.dismiss();
                        if (ResponseValidator.isValid(response.body(), getActivity())) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                showTransactions(response.body().getData(), response.body().getMsg());
                            } else {
                                lvTransaction.setVisibility(View.GONE);
                                tvText.setVisibility(View.VISIBLE);
                                tvText.setText(response.body().getMsg());
                            }
                        } else if (loadingMore) {
                            // An invalid body during load-more restores the offset and re-enables
                            // the list.
                            MobileTopUpTransactionHistoryFragment.this.offset = previousOffset;
                            endLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call<TransferToTransactionList> call, Throwable t) {
                        loadingDialog.dismiss();
                        // A failed load-more first restores the offset and re-enables the list;
                        // any failure then reports a connection error.
                        if (loadingMore) {
                            MobileTopUpTransactionHistoryFragment.this.offset = previousOffset;
                            endLoadMore();
                        }
                        showConnectionError();
                    }
                });
    }

}
