/*
 * Shows a read-only summary of a cash-pickup beneficiary taken from the fragment arguments, and
 * submits it to the server when the Next row is tapped. initViews fills in the name, type, country
 * and an optional pickup line whose trailing phrase is a link. onSubmit checks connectivity, then
 * submitBeneficiary sends the map from buildBeneficiaryParams and, on a success status, opens the
 * OTP fragment with the returned id. The progress spinner's visibility is the shared state: it is
 * shown while a request runs, and canGoBack refuses back navigation while it is visible.
 */
package com.branolia.view.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.RAK.RAKAddBenef;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.XpressMoneyActivity;
import com.branolia.view.fragments.BaseFragment;
import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;
import retrofit2.Call;
import retrofit2.Callback;

public class MoneyTransferAddcashPickupBenefFragment2 extends BaseFragment implements DashboardActivity.BackHandler {

    @BindView(R.id.tvFirstName)
    TextView tvFirstName;

    @BindView(R.id.tvType)
    TextView tvType;

    @BindView(R.id.tvCountry)
    TextView tvCountry;

    @BindView(R.id.tvPickupLocation)
    TextView tvPickupLocation;

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;

    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    private View rootView;

    /**
     * Display name built in initViews: the first name, then the nick name when it is non-empty,
     * then the last name, joined by single spaces.
     */
    private String fullName;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cashpickup_addbenef_money_transfer_2, container, false);

        return rootView;
    }


    /**
     * Turns each occurrence of "Find a location" into a styled link that opens XpressMoneyActivity
     * with the given location and the "for" argument. The 15 is that phrase's length, so each span
     * covers exactly the phrase and the next search starts just after it. Example: "Collect at any
     * branch" plus " Find a location" finds the phrase at 22 and spans 22 to 37; the search from
     * 37 returns -1, which ends the loop.
     */
    private CharSequence buildPickupText(String fullText, final String location) {
        SpannableString ss = new SpannableString(fullText);

        int indexText = ss.toString().indexOf("Find a location");
        while (indexText >= 0) {
            System.out.println("Index : " + indexText + ",15");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {

                    startActivity(new Intent(getActivity(), XpressMoneyActivity.class).putExtra("location", location).
                            putExtra("for", getArguments().getString("for")));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.colorPrimaryNew));
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);
                    ds.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "montserrat_medium.otf"));
                }
            };
            ss.setSpan(clickableSpan, indexText, indexText + 15,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            indexText = ss.toString().indexOf("Find a location", indexText + 15);
        }
        return ss;
    }

    @Override
    public void initViews() {
        super.initViews();

        // Without arguments the labels keep their layout defaults. The keys read here must be
        // present, nick_name above all, since its length is taken.
        if (getArguments() != null) {
            tvCountry.setText(getArguments().getString("country"));

            // Example: first "Ana", nick "Lu" and last "Reyes" give "Ana Lu Reyes"; with an empty
            // nick name the result is "Ana Reyes".
            fullName = (getArguments().getString("nick_name").length() > 0 ? getArguments().getString("first_name") + " " + getArguments().getString("nick_name") : getArguments().getString("first_name"))
                    + " " + getArguments().getString("last_name");

            tvFirstName.setText(fullName);

            tvType.setText("Cash Pick Up");

            if (getArguments().getBoolean("show_findlocation")) {
                tvPickupLocation.setVisibility(View.VISIBLE);


                // The appended phrase is what buildPickupText makes clickable. LinkMovementMethod
                // is needed for taps on that span to reach its onClick.
                tvPickupLocation.setText(buildPickupText(getArguments().getString("text") + " Find a location", getArguments().getString("location")));
                tvPickupLocation.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                tvPickupLocation.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public boolean canGoBack() {
        // Returns false while a request is running, so back navigation cannot leave the screen
        // before a callback restores the Next row.
        return progress_circular.getVisibility() != View.VISIBLE;
    }

    @OnClick(R.id.rlNext)
    public void onSubmit() {

        // With no connection this method does nothing further.
        if (new NetworkChecker(getActivity()).isConnected()) {

            submitBeneficiary();

        }
    }

    /**
     * Puts the screen into a busy state, with the spinner shown, the Next label hidden and window
     * touches blocked, then enqueues the add-beneficiary call. Each callback undoes all three
     * changes before doing anything else, so the screen does not stay locked after a reply or a
     * failure.
     */
    private void submitBeneficiary() {
        analytics.logEvent("mtransfer_two_cpickup_confirm", null);

        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);

        // Block touches while the request is running.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        new ApiClient().getService().addBeneficiary(buildBeneficiaryParams()).enqueue(new Callback<RAKAddBenef>() {
            @Override
            public void onResponse(Call<RAKAddBenef> call, Response<RAKAddBenef> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                // The body is read only when ResponseValidator accepts it. A success status opens
                // the OTP step, and any other status shows the server message.
                if (ResponseValidator.isValid(response.body(), getActivity())) {

                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        // The OTP fragment receives the server message, the new beneficiary id,
                        // the returned name and resend count, and fixed markers for an
                        // add-beneficiary, cash, step 2 request.
                        Fragment fragment = new MoneyTransferBenefOTPFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", response.body().getMsg());
                        bundle.putString("benef_id", response.body().getData().getBenef_id());
                        bundle.putString("from", "addbenef");
                        bundle.putString("type", "cash");
                        bundle.putString("step", "- Step 2");
                        bundle.putString("name", response.body().getData().getName());
                        bundle.putString("resend_remaining", response.body().getData().getResend_remaining());
                        fragment.setArguments(bundle);
                        ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.FRAGMENT_TAG_OTP);


                    } else {
                        showErrorDialog(response.body().getMsg());

                    }
                }
            }

            @Override
            public void onFailure(Call<RAKAddBenef> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                showNetworkError();
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppConfig.currentFlow = AppConstants.APP_CONFIG_VALUE;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        toolbarEnabled = true;
        trackScreenView();
    }

    /**
     * Builds the request body from the arguments: country code, the combined first name, last name
     * and type.
     */
    private Map<String, String> buildBeneficiaryParams() {
        Map<String, String> params = new HashMap<>();
        params.put("other_bank_country", getArguments().getString("country_code"));
        // The server's first_name carries the first and nick names joined by one space, or the
        // first name alone when the nick name is empty.
        params.put("first_name", getArguments().getString("nick_name").length() > 0 ? getArguments().getString("first_name") + " " + getArguments().getString("nick_name") : getArguments().getString("first_name"));
        params.put("last_name", getArguments().getString("last_name"));
        params.put("type", getArguments().getString("type"));

        return params;
    }

    private void trackScreenView() {
        // Flushes locally queued analytics hits, then reports this screen by name on the app
        // tracker.
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker mTracker = ((ApplicationContext) getActivity().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);

        // Set screen name.
        mTracker.setScreenName("Money Transfer Add Beneficiary Cash 2 Screen Android");

        // Send a screen view.
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

}
