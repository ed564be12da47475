/*
 * Shows the user's top-up transaction history as a paged list, fetching 10 rows per request from
 * the server. onResume requests the first page at offset 0, and onLoadMore requests the next page
 * at offset + 10. loadTransactions records the offset and sends the asynchronous call. Its
 * callback either appends rows through showTransactions or swaps the list for the llNoBenef empty
 * view. While a later page is in flight, AppConfig.isLoadingMore is set and the list is disabled,
 * and the callbacks set them back.
 */
package com.branolia.view.fragments.Ding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.branolia.app.R;
import com.branolia.pojo.Ding.TransactionHistory;
import com.branolia.pojo.TransferToConfirmation;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.adapter.TransactionAdapter;
import com.branolia.view.customviews.CustomListView;
import com.branolia.view.fragments.BaseFragment;

import app.core.network.ApiClient;
import app.core.config.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileTopUpDingTransactionHistoryFragment extends BaseFragment implements CustomListView.LoadMoreListener {
  @BindView(R.id.listView1)
  CustomListView lvTransaction;
  @BindView(R.id.llNoBenef)
  RelativeLayout llNoBenef;
  private TransactionAdapter adapter;
  private View rootView;
  /**
   * Offset of the most recent request. onLoadMore adds 10 to it, and the response callback checks
   * it against 0 to tell the first page from later pages.
   */
  private int offset;

  //region Private Declarations
  private Map<String, String> buildParams(String offset, String limit) {
    // Both values are passed as strings under the keys "offset" and "limit" for the history
    // request.
    Map<String, String> params = new HashMap<>();
    params.put("offset", offset);
    params.put("limit", limit);
    return params;
  }
  //endregion

  //region Utility Methods
  private void updateLoadState(int beneficiariesSize) {
    // a page shorter than 10 means there is nothing more to load
    if (beneficiariesSize < 10) {
      lvTransaction.disableLoadMore();
    } else {
      lvTransaction.setCallBack(this);
    }
    // Checks the total number of rows shown, not the size of the latest page. For example, a first
    // page of 7 rows removes the footer.
    if (adapter.items.size() < 10) {
      lvTransaction.removeFooter();
    }
  }

  private void showTransactions(List<TransferToConfirmation.Data> beneficiaries) {
    lvTransaction.setVisibility(View.VISIBLE);
    lvTransaction.setEnabled(true);
    // Clears the load-more flag before the null check, so a null page still leaves the list
    // usable.
    AppConfig.isLoadingMore = false;
    if (beneficiaries == null) {
      return;
    }

    // The adapter is null on the first page because onResume resets it, so a new adapter is
    // created. Later pages are appended to the existing one.
    if (adapter == null) {
      adapter = new TransactionAdapter(getActivity(), beneficiaries);
      lvTransaction.setAdapter(adapter);
    } else {
      adapter.items.addAll(beneficiaries);
      adapter.notifyDataSetChanged();
    }
    updateLoadState(beneficiaries.size());
  }

  //endregion

  //region Override Methods
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The inflated view is kept and reused when the fragment's view is recreated. It is first
    // detached from its old parent, because a view can have only one parent. The catch absorbs the
    // case where there is no parent.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_top_up_transaction_history, container, false);
    } else {
      try {
        ((ViewGroup) rootView.getParent()).removeView(rootView);
      }catch (Exception e){}
    }
    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads only while the list is GONE, which is the state the callbacks set after an empty
    // result or a failed request.
    if (lvTransaction.getVisibility() == View.GONE) {
      if (new NetworkChecker(getActivity()).isConnected()) {
        adapter = null;
        loadTransactions("0", "10", false);
      }
    }
  }

  @Override
  public void onLoadMore() {
    // Blocks further load-more requests while this one is in flight. For example, if offset is 20,
    // this requests offset 30.
    lvTransaction.setEnabled(false);
    AppConfig.isLoadingMore = true;
    int currentOffset = offset + 10;
    if (new NetworkChecker(getActivity()).isConnected()) {
      loadTransactions(currentOffset + "", "10", true);
    } else {
      // When there is no network, nothing is sent, so the blocking state is undone at once.
      lvTransaction.setEnabled(true);
      AppConfig.isLoadingMore = false;
    }
  }
  //endregion

  //region Fragment Override Methods

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

//endregion

  //region Server Callback Methods
  public void loadTransactions(String offset, String count, final boolean isLoadMore) {
    // Throws NumberFormatException if offset is not a whole number.
    this.offset = Integer.parseInt(offset);
    if (!isLoadMore) {
      // Only the first-page load shows the progress indicator.
      showProgress();
    }
    new ApiClient().getService().getTopUpTransactionHistory(buildParams(offset, count)).enqueue(new Callback<TransactionHistory>() {
      @Override
      public void onResponse(Call<TransactionHistory> call, Response<TransactionHistory> response) {
        // The activity is checked before hiding progress, because the reply can arrive after the
        // screen has gone.
        if (!isLoadMore && getActivity() != null && !getActivity().isFinishing()) {
          hideProgress();
        }

        if (ResponseValidator.isValid(response.body(), getActivity())) {
          if (response.body().getStatus().equalsIgnoreCase("success")) {
            if (response.body().getData()!=null && !response.body().getData().isEmpty()) {
              lvTransaction.setVisibility(View.VISIBLE);
              llNoBenef.setVisibility(View.GONE);
              showTransactions(response.body().getData());
              return;
            }else {
              // An empty page at a nonzero offset means the end of the list. The rows already
              // shown stay, and load-more is turned off. An empty first page falls through to the
              // empty view.
              if (MobileTopUpDingTransactionHistoryFragment.this.offset != 0) {
                lvTransaction.setEnabled(true);
                AppConfig.isLoadingMore = false;
                lvTransaction.disableLoadMore();
                return;
              }
            }
          }
          // Reached when the status is not "success" or when the first page is empty.
          lvTransaction.setVisibility(View.GONE);
          llNoBenef.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onFailure(Call<TransactionHistory> call, Throwable th) {
        if (!isLoadMore && getActivity() != null && !getActivity().isFinishing()) {
          hideProgress();
        }
        // Any failed request, including a load-more, replaces the list with the empty view.
        lvTransaction.setVisibility(View.GONE);
        llNoBenef.setVisibility(View.VISIBLE);
      }
    });



  }
  //endregion
}
