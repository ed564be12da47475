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

import core.common.network.ApiClient;

import java.util.List;

import r.d;
import r.f;
import r.t;

/**
 * Shows a transaction list. It uses the "amount" and "transData" arguments when D() is non-null,
 * and otherwise fetches the history from the API.
 */
public class TransactionHistoryFragment extends BaseFragment {

    @BindView
    LinearLayout llAmount;
    @BindView
    RecyclerView rvTransaction;
    @BindView
    TextView tvAmount1;
    @BindView
    TextView tvAmount2;

    private TransactionHistory transactionHistory;
    private String amount;

    @Override
    public void s0(Bundle savedInstanceState) {
        super.s0(savedInstanceState);

        // When D() is non-null, both keys are required. transData must hold a TransactionHistory
        // and amount a non-null string, and no request is made.
        if (D() != null) {
            amount = D().getString("amount");
            transactionHistory = (TransactionHistory) D().getSerializable("transData");
            showTransactions(transactionHistory.getData());

            // A non-empty amount must contain a '.', because index 1 is read. For example,
            // "125.50" shows as "125" and ".50" in separate views. An empty amount hides the whole
            // amount row.
            if (amount.length() > 0) {
                llAmount.setVisibility(View.VISIBLE);
                String[] amountArray = amount.split("\\.");
                tvAmount1.setText(amountArray[0]);
                tvAmount2.setText("." + amountArray[1]);
            } else {
                llAmount.setVisibility(View.GONE);
            }
        } else {
            // When offline, nothing is loaded and the list keeps its layout state.
            NetworkChecker networkChecker = new NetworkChecker(y());
            if (networkChecker.isConnected()) {
                loadTransactions();
            }
        }
    }

    public void loadTransactions() {
        showLoader();
        ApiClient apiClient = new ApiClient();
        d<TransactionHistory> transactionCall = apiClient.getService().getTransactionHistory();
        transactionCall.q0(new f<TransactionHistory>() {
            @Override
            public void a(d<TransactionHistory> call, t<TransactionHistory> response) {
                hideLoader();
                if (ResponseValidator.isValid(response.a(), y())) {
                    if (response.a().getStatus().equalsIgnoreCase("success")) {
                        showTransactions(response.a().getData());
                    } else {
                        ToastUtils.show(response.a().getMsg());
                    }
                }
            }

            @Override
            public void b(d<TransactionHistory> call, Throwable e) {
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
     * A null list hides the RecyclerView, while an empty list still leaves it visible. Each call
     * installs a new layout manager and adapter.
     */
    private void showTransactions(List<TransactionHistory.Data> data) {

        if (data != null) {
            rvTransaction.setVisibility(View.VISIBLE);
            rvTransaction.setLayoutManager(new LinearLayoutManager(y()));
            rvTransaction.setAdapter(new TransactionHistoryAdapter(y(), data));
        } else {
            rvTransaction.setVisibility(View.GONE);
        }
    }

}
