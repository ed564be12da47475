/*
 * Shows a review of a new bank beneficiary and submits it. The arguments Bundle supplies the
 * names, country, account id, IBAN flag, field definitions ("fields") and entered values
 * ("response"). onResume2 fills the header texts and builds label rows, using a fixed set for some
 * bank countries and one row per entered field for the rest. Tapping next checks connectivity,
 * builds the request from the same arguments, shows progress, makes the window untouchable and
 * enqueues addBeneficiary. On success it opens the OTP fragment with the new beneficiary id;
 * otherwise it shows the server message. While the spinner is visible, canGoBack returns false.
 */
package com.branolia.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.RAK.RAKAddBenef;
import com.branolia.pojo.RAKV2.RAKV2SearchPojo;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.DashboardActivity;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyTransferAddBeneficiaryFragment3 extends BaseFragment implements DashboardActivity.BackHandler{
    @BindView(R.id.tvFirstName)
    TextView tvFirstName;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.tvAccountnumber)
    TextView tvAccountnumber;
    @BindView(R.id.tvAccountnumberlabel)
    TextView tvAccountnumberlabel;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    @BindView(R.id.llLabelView)
    LinearLayout llLabelView;
    /**
     * Field definitions read from the "fields" argument; both onResume2 and buildRequestParams
     * assign it again before use.
     */
    List<RAKV2SearchPojo.Fields> fieldList;
    /**
     * Assigned in onAttach by casting the host context, so the host must implement
     * FragmentCallback.
     */
    FragmentCallback listener;
    private View rootView;
    /**
     * Maps a field id to the value the user entered, read from the "response" argument.
     */
    private HashMap<String, String> responseMap;
    /**
     * Holds only the row most recently inflated; each row is added to llLabelView straight away.
     */
    private View rowView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_addbenef_money_transfer_4, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is available here because onAttach runs before the view is created.
        listener.setTitle("Add Beneficiary ");
    }

    @Override
    public void onResume2() {
        super.onResume2();

        if (getArguments() != null) {
            // Each resume builds the review rows again, so the rows of the last one go first.
            llLabelView.removeAllViews();

            // Builds first, an optional nick and last. For first "Ana", nick "" and last "Ruiz"
            // this gives "Ana Ruiz"; with nick "M" it gives "Ana M Ruiz". nick_name must be
            // present, because its length is read directly.
            String firstname = getArguments().getString("first_name") + " ";
            if (getArguments().getString("nick_name").length() > 0) {
                firstname = getArguments().getString("first_name") + " " + getArguments().getString("nick_name") + " ";
            }
            firstname = firstname + getArguments().getString("last_name");
            tvFirstName.setText(firstname);
            tvCountry.setText(getArguments().getString("country"));
            tvAccountnumber.setText(getArguments().getString("account_id"));
            // The single isIBAN flag chooses both the account label and the confirmation text
            // below.
            tvAccountnumberlabel.setText(getArguments().getBoolean("isIBAN") ? "IBAN:" : "Account Number:");

            if (getArguments().getBoolean("isIBAN")) {
                tvConfirm.setText(getResources().getString(R.string.mt_confirm_text_iban));
            } else {
                tvConfirm.setText(getResources().getString(R.string.mt_confirm_text));
            }

            // The "fields" argument must be a RAKV2SearchPojo.Data and "response" must be a
            // HashMap of strings, or these casts fail.
            RAKV2SearchPojo.Data datax = (RAKV2SearchPojo.Data) getArguments().getSerializable("fields");
            fieldList = datax.getFields();
            responseMap = (HashMap<String, String>) getArguments().getSerializable("response");
            List<String> labels = new ArrayList<>();
            List<String> labelsValue = new ArrayList<>();
            // labels and labelsValue are parallel lists: the entry at each index is one row, with
            // its value taken from responseMap.
            if (datax.getOther_bank_country().equals("IN")) {
                labels.add("Bank Name");
                labels.add("Branch Name");
                labelsValue.add(responseMap.get("other_bank_name"));
                labelsValue.add(responseMap.get("other_branch_name"));
                // Only the presence of the "ifsc" key is checked here. The value shown comes from
                // responseMap's identifier_code1, not from that argument.
                if(getArguments().containsKey("ifsc")) {
                    labels.add("IFSC Code");
                    labelsValue.add(responseMap.get("identifier_code1"));
                }
                addLabelRows(labels, labelsValue);
            } else if (datax.getOther_bank_country().equals("PK") || datax.getOther_bank_country().equals("LK") || datax.getOther_bank_country().equals("BD")) {
                labels.add("Bank Name");
                labels.add("Branch Name");
                labelsValue.add(responseMap.get("other_bank_name"));
                labelsValue.add(responseMap.get("other_branch_name"));
                addLabelRows(labels, labelsValue);
            } else if (datax.getOther_bank_country().equals("PH") || datax.getOther_bank_country().equals("MA")) {
                labels.add("Bank Name");
                labelsValue.add(responseMap.get("other_bank_name"));
                addLabelRows(labels, labelsValue);
            } else if (datax.getOther_bank_country().equals("NP")) {
                labels.add("Bank Name");
                labelsValue.add(responseMap.get("other_bank_name"));
                labels.add("Location ID");
                labelsValue.add(responseMap.get("identifier_code1"));
                addLabelRows(labels, labelsValue);
            } else {
                // Other countries: one row per submitted field, labelled with the capitalised field name
                for (int k = 0; k < fieldList.size(); k++) {
                    // Rows follow the order of fieldList, and a field with no entry in responseMap
                    // gets no row.
                    if (responseMap.containsKey(fieldList.get(k).getId())) {
                        rowView = getActivity().getLayoutInflater().inflate(R.layout.row_review_confirm, null);

                        TextView tvLabel = rowView.findViewById(R.id.tvLabel);
                        TextView tvLabelValue = rowView.findViewById(R.id.tvLabelValue);
                        // Lower-cases the name, then upper-cases its first letter, so "BANK NAME"
                        // becomes "Bank name". Unlike addLabelRows, no colon is added.
                        String value = fieldList.get(k).getName().toLowerCase();
                        String chkinstr = value.substring(0, 1).toUpperCase() + value.substring(1);
                        tvLabel.setText(chkinstr);
                        tvLabelValue.setText(responseMap.get(fieldList.get(k).getId()));
                        llLabelView.addView(rowView);
                    }
                }
            }

        }
    }

    @Override
    public boolean canGoBack() {
        // The spinner's visibility serves as the in-flight flag, so back navigation is refused
        // while a submit is running.
        if (progress_circular.getVisibility() != View.VISIBLE) {
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.listener = (FragmentCallback) context;
    }
    @OnClick(R.id.rlNext)
    public void onSubmit() {
        // When there is no connection, submitBeneficiary is not called and this method does
        // nothing further.
        NetworkChecker nc = new NetworkChecker(getActivity());
        if (nc.isConnected()) {
            submitBeneficiary();
        }
    }
    /**
     * Fixed keys are added first, then every entered field by id. other_account_id is written
     * last, so it replaces any field with the same id. first_name is first + " " + nick, or the
     * first name alone when the nick name is empty.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> map = new HashMap<>();
        // The request uses the "country_code" argument, while the screen shows the "country"
        // argument.
        map.put("other_bank_country", getArguments().getString("country_code"));
        map.put("first_name", getArguments().getString("nick_name").length() > 0 ? getArguments().getString("first_name") + " " + getArguments().getString("nick_name") : getArguments().getString("first_name"));
        map.put("last_name", getArguments().getString("last_name"));
        map.put("type", getArguments().getString("type"));

        RAKV2SearchPojo.Data datax = (RAKV2SearchPojo.Data) getArguments().getSerializable("fields");
        fieldList = datax.getFields();
        responseMap = (HashMap<String, String>) getArguments().getSerializable("response");
        for (int j = 0; j < fieldList.size(); j++) {
            if (responseMap.containsKey(fieldList.get(j).getId())) {
                map.put(fieldList.get(j).getId(), responseMap.get(fieldList.get(j).getId()));
            }
        }
        map.put("other_account_id", getArguments().getString("account_id"));
        return map;
    }
    private void submitBeneficiary() {
        eventLogger.logEvent("mtransfer_four_btrans_revandconfirm", null);
        // Making the spinner visible also makes canGoBack return false until a callback hides it
        // again.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // Block touches while the request is running
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );
        ApiClient ac = new ApiClient();
        Call<RAKAddBenef> call = ac.getApi().addBeneficiary(buildRequestParams());
        // The activity is captured before the call so that the callbacks can still clear the
        // window flag after the fragment has detached and getActivity returns null.
        final Activity hostActivity = getActivity();
        call.enqueue(new Callback<RAKAddBenef>() {
            @Override
            public void onResponse(Call<RAKAddBenef> call, Response<RAKAddBenef> response) {
                // Both callbacks clear FLAG_NOT_TOUCHABLE before anything else, then restore the
                // button while still attached. Otherwise the window stays untouchable after the reply.
                hostActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // If the fragment has detached, its views are not touched, and only the window
                // flag has been cleared.
                if (getActivity() == null) {
                    return;
                }
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                // When the validator rejects the body, nothing more happens here; the spinner has
                // already been hidden.
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    String status = response.body().getStatus();
                    // The status is compared without regard to case, so "SUCCESS" also counts.
                    if (status.equalsIgnoreCase("success")) {
                        // The OTP screen gets the new beneficiary id and resend count, together
                        // with fixed markers for this flow: from "addbenef", type "bank" and step
                        // "- Step 4".
                        Fragment fragment = new MoneyTransferBenefOTPFragment();
                        Bundle b = new Bundle();
                        b.putString("msg", response.body().getMsg());
                        b.putString("benef_id", response.body().getData().getBenef_id());
                        b.putString("from", "addbenef");
                        b.putString("type", "bank");
                        b.putString("name", response.body().getData().getName());
                        b.putString("step", "- Step 4");
                        b.putString("resend_remaining", response.body().getData().getResend_remaining());
                        b.putString("country_code", getArguments().getString("country_code"));
                        fragment.setArguments(b);
                        ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.BENEF_OTP);
                    } else {
                        String msg = response.body().getMsg();
                        showError(msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<RAKAddBenef> call, Throwable t) {
                // A failure follows the same order as onResponse: clear the flag, check that the
                // fragment is still attached, then restore the button.
                hostActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (getActivity() == null) {
                    return;
                }
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                showRequestFailed();
            }
        });
    }
    /**
     * labelsValue must be at least as long as labels. Each label gets a colon added, so "Bank
     * Name" is shown as "Bank Name:".
     */
    private void addLabelRows(List<String> labels, List<String> labelsValue) {
        for (int l = 0; l < labels.size(); l++) {
            rowView = getActivity().getLayoutInflater().inflate(R.layout.row_review_confirm, null);
            TextView tvLabel = rowView.findViewById(R.id.tvLabel);
            TextView tvLabelValue = rowView.findViewById(R.id.tvLabelValue);
            tvLabel.setText(labels.get(l) + ":");
            tvLabelValue.setText(labelsValue.get(l));
            llLabelView.addView(rowView);
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this review screen as the current one in the shared AppConfig before the screen
        // is tracked.
        AppConfig.currentScreen = AppConstants.ADD_BENEF_BANK_REVIEW;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        isFirst = true;
        trackScreen();
    }
    private void trackScreen() {
        // Dispatches any stored hits, then sends a screen view through the app tracker held by the
        // Application.
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(getActivity());
        analytics.dispatchLocalHits();
        Tracker tracker = ((ApplicationContext)getActivity().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        tracker.setScreenName("Money Transfer Add Beneficiary Bank 4 Screen Android");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

}
