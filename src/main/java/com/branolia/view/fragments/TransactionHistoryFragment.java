/*
 * Lists transaction history in a RecyclerView and, when given an amount, shows that amount split
 * at the decimal point across two text views. After the activity is created, the arguments decide
 * the data source. A passed TransactionHistory is shown directly, while a missing one triggers an
 * API fetch. With no arguments at all, the fetch runs only when the device is online. Both the
 * fetched data and the passed data go through showTransactions.
 */
package com.branolia.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branolia.app.R;
import com.branolia.pojo.TransactionHistory;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.adapter.TransactionHistoryAdapter;

import app.core.network.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a transaction list. It uses the "amount" and "transData" arguments when getArguments() is non-null,
 * and otherwise fetches the history from the API.
 */
public class TransactionHistoryFragment extends BaseFragment {

    @BindView(R.id.llAmount)
    LinearLayout llAmount;
    @BindView(R.id.rvTransaction)
    RecyclerView rvTransaction;
    @BindView(R.id.tvAmount1)
    TextView tvAmount1;
    @BindView(R.id.tvAmount2)
    TextView tvAmount2;

    /**
     * History passed in the "transData" argument; it stays null when none was passed.
     */
    private TransactionHistory transactionHistory;
    private String amount;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When getArguments() is non-null, amount must be a non-null string. transData is null when the
        // dashboard's list was empty or not loaded yet; the history is then fetched.
        if (getArguments() != null) {
            amount = getArguments().getString("amount");
            transactionHistory = (TransactionHistory) getArguments().getSerializable("transData");
            if (transactionHistory != null)
                showTransactions(transactionHistory.getData());
            else
                loadTransactions();

            // An empty string hides the amount row. Otherwise the string is split on dots: the
            // first piece goes to tvAmount1, and the second, with a dot put back in front, goes to
            // tvAmount2. For example, "1250.75" gives "1250" and ".75".
            if (amount.length() > 0) {
                llAmount.setVisibility(View.VISIBLE);
                String[] amountArray = amount.split("\\.");
                tvAmount1.setText(amountArray[0]);
                tvAmount2.setText("." + amountArray[1]);
            } else {
                llAmount.setVisibility(View.GONE);
            }
        } else {
            NetworkChecker networkChecker = new NetworkChecker(getActivity());
            if (networkChecker.isConnected()) {
                loadTransactions();
            }
        }
    }

    /**
     * Does no connectivity check of its own; only the no-arguments path checks before calling it.
     */
    public void loadTransactions() {
        showLoader();
        ApiClient apiClient = new ApiClient();
        Call<TransactionHistory> transactionCall = apiClient.getService().getTransactionHistory();
        transactionCall.enqueue(new Callback<TransactionHistory>() {
            @Override
            public void onResponse(Call<TransactionHistory> call, Response<TransactionHistory> response) {
                hideLoader();
                // Only a validated body is read. A non-success status shows the server's msg as a
                // toast and leaves the list as it was.
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        showTransactions(response.body().getData());
                    } else {
                        ToastUtils.show(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<TransactionHistory> call, Throwable e) {
                hideLoader();
                showFailureMessage();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transaction_history, container, false);
    }

    /**
     * Each call creates a new layout manager and adapter over the given list. A null list hides
     * the RecyclerView, while an empty list keeps it visible with no rows.
     */
    private void showTransactions(List<TransactionHistory.Data> data) {

        if (data != null) {
            rvTransaction.setVisibility(View.VISIBLE);
            rvTransaction.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvTransaction.setAdapter(new TransactionHistoryAdapter(getActivity(), data));
        } else {
            rvTransaction.setVisibility(View.GONE);
        }
    }

}
