/*
 * Lists notifications as "title - description" with a date and makes each row tappable. A
 * description containing the marker "video here -" has the text after the marker styled as a link,
 * and a tap opens that text through an ACTION_VIEW intent. Rows whose navigate_to is "RAK" and
 * whose entity id is not "0" instead fetch the recent transaction through ApiClient and push a
 * transfer fragment onto the DashboardActivity.
 */
package com.branolia.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branolia.app.R;
import com.branolia.pojo.DeepLink.RecentBenefTransaction;
import com.branolia.pojo.Notification;
import com.branolia.utils.LoadingDialog;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.fragments.MoneyTransferContainerFragment;
import com.branolia.view.fragments.MoneyTransferRequestFragment;
import app.core.config.AppConstants;
import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    Context context;
    private final List<Notification.Data> notifications;

    public NotificationAdapter(Context mContext, List<Notification.Data> notificationResponse) {
        this.context = mContext;
        this.notifications = notificationResponse;
    }

    /**
     * Sends a single asynchronous request with the transaction id; the loading dialog is dismissed
     * on both success and failure.
     */
    private void loadRecentTransaction(String transactionId) {
        LoadingDialog loadingDialog = LoadingDialog.create(context);
        loadingDialog.setMessage("Processing");

        ApiClient mApiClient = new ApiClient();
        Call<RecentBenefTransaction> recentBeneficiaryTransactionApi = mApiClient.service().recentBenefTransaction(this.buildTransactionParams(transactionId));

        recentBeneficiaryTransactionApi.enqueue(new Callback<RecentBenefTransaction>() {
            @Override
            public void onResponse(Call<RecentBenefTransaction> call, Response<RecentBenefTransaction> response) {
               loadingDialog.dismiss();

                // The body is used only when ResponseValidator accepts it. Status "success" opens
                // the request fragment with the response data, code "1" opens the transfer
                // container, and any other result does nothing.
                if (ResponseValidator.validate(response.body(), context)) {

                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Fragment fragment = new MoneyTransferRequestFragment();
                        Bundle mBundle = new Bundle();
                        mBundle.putString("name", "");
                        // putSerializable requires the response data to be Serializable.
                        mBundle.putSerializable("response", response.body().getData());
                        fragment.setArguments(mBundle);
                        ((DashboardActivity) context).addFragment(fragment, AppConstants.TAG_TRANSFER_REQUEST);

                    } else if(response.body().getCode().equals("1")){
                            ((DashboardActivity) context).addFragment(new MoneyTransferContainerFragment(), AppConstants.TAG_TRANSFER_CONTAINER);
                    }

                }

            }

            @Override
            public void onFailure(Call<RecentBenefTransaction> call, Throwable t) {
                // A network failure just dismisses the dialog, with no message shown.
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * The request carries one parameter, tid, holding the notification's entity id.
     */
    private Map<String, String> buildTransactionParams(String transaction_id) {
        Map<String, String> params = new HashMap<>();
        params.put("tid", transaction_id);
        return params;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_notification, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String description = notifications.get(position).getDescription();
        // The check ignores case but split does not, so the lowercase marker is tried first and
        // then the capitalized one.
        if (description.toLowerCase().contains("video here -")) {
            String[] m1 = description.split("video here -");
            if (m1.length == 1) {
                m1 = description.split("Video here -");
                if (m1.length == 1) {
                    // Neither marker form split the text (for example "VIDEO HERE -"). The row
                    // falls back to plain text, and the click listener is cleared so a recycled
                    // holder keeps no stale link action. The return skips the common date and
                    // listener setup below, which is why the date is set here.
                    holder.tvTitle.setText(notifications.get(position).getTitle()
                            + " - " + notifications.get(position).getDescription());
                    holder.tvDate.setText(notifications.get(position).getUpdated_at());
                    holder.rlNotification.setOnClickListener(null);
                    return;
                }
            }
            String notifyText = m1[0];
            String url = m1[m1.length - 1];

            String demoText = notifications.get(position).getTitle() + " - " + description;
            Spannable spannable = new SpannableString(demoText);

            // Skip the title, the " - " separator, the text before the marker, the marker and one space
            int startIndexUrlLink = notifications.get(position).getTitle().length() + notifyText.length() + 16;
            // url keeps the space after the marker, hence the -1. Example: title "News",
            // description "Watch video here - abc": notifyText "Watch " (6), url " abc" (4), start
            // 4+6+16=26, end 26+4-1=29, so the span covers exactly "abc" in "News - Watch video
            // here - abc".
            int endIndexUrlLink = startIndexUrlLink + url.length() - 1;
            spannable.setSpan(new ForegroundColorSpan(0xFF0228E5), startIndexUrlLink, endIndexUrlLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new UnderlineSpan(), startIndexUrlLink, endIndexUrlLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvTitle.setText(spannable);
        } else {
            holder.tvTitle.setText(notifications.get(position).getTitle()
                    + " - " + notifications.get(position).getDescription());
        }

        // Reached only on the styled-link and plain paths.
        holder.tvDate.setText(notifications.get(position).getUpdated_at());

        holder.rlNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The description is read again at tap time from the list, using the position
                // captured at bind.
                String description = notifications.get(position).getDescription();
                if (description.toLowerCase().contains("video here -")) {
                    String[] m1 = description.split("video here -");
                    if (m1.length == 1) {
                        m1 = description.split("Video here -");
                    }
                    // The last split piece, trimmed, is parsed as the URI. If the capitalized
                    // split also leaves one piece, that piece is the whole description.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(m1[m1.length - 1].trim()));
                    context.startActivity(i);
                } else if (notifications.get(position).getNavigate_to().equalsIgnoreCase("RAK")) {
                    // An entity id of "0" means there is no transaction to load, so the tap does
                    // nothing.
                    if (!notifications.get(position).getEntity_id().equalsIgnoreCase("0")) {
                        loadRecentTransaction(notifications.get(position).getEntity_id());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size of the list passed to the constructor.
        return notifications.size();
    }

    /**
     * Views are bound by Butter Knife in the constructor through the generated binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.ivNotify)
        ImageView ivNotify;
        @BindView(R.id.rlNotification)
        RelativeLayout rlNotification;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
