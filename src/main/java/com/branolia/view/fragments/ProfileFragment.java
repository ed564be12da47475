/*
 * Shows the user's profile (name, nationality flag, mobile number, email) and the account actions
 * reached from it. The mobile number comes straight from preferences. The rest comes from the
 * viewProfile API, whose result is kept in the profile field. Later actions read that field, so
 * changing the email or opening the block-card screen needs a successful profile load first. Most
 * rows push fragments through DashboardActivity.addFragment or start activities. The block-card
 * row first calls checkBalance to decide whether the card screen opens in block or unblock mode.
 * Toolbar title and options menu are set up so only the logout item is visible.
 */
package com.branolia.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.CheckBalance;
import com.branolia.pojo.ViewProfile;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.PreferenceHelper;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BlockCard.BlockUnblockCardActivity;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.Login.LoginStep2Activity;
import com.branolia.view.activity.SignUp.AddEmailActivity;
import com.branolia.view.customviews.ImageLoader;
import com.branolia.view.fragments.ChangePassword.MobileNumberScreen;
import com.branolia.view.fragments.UpdateEID.ScanEIDFront;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is responsible handling profile details of user and provide
 * interface to provide facility to change password,
 * EID expiry date,Mobile Number .
 */
public class ProfileFragment extends BaseFragment {
    @BindView(R.id.llEid)
    LinearLayout llEid;
    @BindView(R.id.ivcountry)
    ImageView ivcountry;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tv_add_change_email)
    TextView tv_add_change_email;
    @BindView(R.id.rlBlockCard)
    RelativeLayout rlBlockCard;


    /**
     * Host activity's toolbar, cast in onAttach; the activity must implement ToolbarHost.
     */
    private ToolbarHost listener;
    /**
     * Null until viewProfile returns "success"; onChangeEmail and checkCardStatus both check it
     * before reading profile data.
     */
    ViewProfile profile;
    /**
     * Passed as the "unblock" extra to BlockUnblockCardActivity; true only when the balance check
     * reports code "2".
     */
    private boolean cardUnblocked;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_profile, menu);
        // Assumes menu_profile's first item is the logout entry whose title is replaced with a
        // coloured span.
        MenuItem menuItem = menu.getItem(0);
        SpannableString s = new SpannableString("Log Out  ");
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#041243")), 0, s.length(), 0);
        menuItem.setTitle(s);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Also called in onCreate; the repeat has no further effect.
        setHasOptionsMenu(true);
        View v = inflater.inflate(R.layout.activity_profile, container, false);
        return v;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // The account item is hidden on this screen because the user is already on the profile;
        // logout is forced visible with the same coloured title as in onCreateOptionsMenu.
        MenuItem profile = menu.findItem(R.id.itemAccount);
        profile.setVisible(false);

        MenuItem logout = menu.findItem(R.id.itemLogout);
        logout.setVisible(true);
        SpannableString s = new SpannableString("Log Out  ");
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#041243")), 0, s.length(), 0);
        logout.setTitle(s);


        super.onPrepareOptionsMenu(menu);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.updateToolbar("Profile", getResources().getColor(R.color.colorPrimaryNew));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void initViews() {
        super.initViews();

        // The EID update row is shown only when the stored preference says an update is available.
        if (new PreferenceHelper(getActivity()).isEidUpdateAvailable()) {
            llEid.setVisibility(View.VISIBLE);
        } else {
            llEid.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppConfig.currentScreen = AppConstants.SCREEN_PROFILE;
        isSubScreen = false;
        // The number is filled from the "mob_num" preference at once, without waiting for the
        // network call.
        tvMobile.setText(new PreferenceHelper(getActivity()).getString("mob_num"));
        if (new NetworkChecker(getActivity()).isConnected()) {
            loadProfile();
        }
        trackScreen();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (ToolbarHost) context;
    }

    public void showProfile(ViewProfile profile) {
        this.profile = profile;
        tvName.setText(profile.getData().getFull_name());
        // The flag image is only loaded for a non-empty icon URL; otherwise ivcountry keeps its
        // layout image.
        if (profile.getData().getNationality_icon().length() > 0)
            ImageLoader.with(getActivity()).load(profile.getData().getNationality_icon()).into(ivcountry);
        // With an email on file the row reads "change email" and shows it; with an empty string
        // the email view is hidden and the row reads "add email".
        if (profile.getData().getEmail().length() > 0) {
            tvEmail.setVisibility(View.VISIBLE);
            tvEmail.setText(profile.getData().getEmail());
            tv_add_change_email.setText(getResources().getString(R.string.change_email));
        } else {
            tvEmail.setVisibility(View.GONE);
            tv_add_change_email.setText(getResources().getString(R.string.add_email));
        }
    }

    @OnClick(R.id.rlChangePassword)
    public void onUpdatePassword() {
        // Guards against clicks after the fragment is detached, when getActivity returns null.
        if (getActivity() != null) {
           ((DashboardActivity) getActivity()).addFragment(new MobileNumberScreen(), AppConstants.TAG_MOBILE_NUMBER_SCREEN);

        }
    }

    @OnClick(R.id.rlUpdateNumber)
    public void onChangeNumber() {
        Intent i = new Intent(getActivity(), LoginStep2Activity.class);
        // NEW_TASK with CLEAR_TASK removes the current task's activities, including the dashboard,
        // before the login step opens.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The "from" extra tells LoginStep2Activity that the flow started from the profile.
        i.putExtra("from", "profile");
        startActivity(i);
    }

    @OnClick(R.id.rlChangeEmailAddress)
    public void onChangeEmail() {

        // Does nothing until the profile has loaded, because the current email is sent along as an
        // extra.
        if(profile!=null) {
            Intent i = new Intent(getActivity(), AddEmailActivity.class);
            i.putExtra("from", "dashboard");
            i.putExtra("email", profile.getData().getEmail());
            startActivity(i);
        }
    }

    @OnClick(R.id.rlContactUs)
    public void onContactUs() {
        openContactUs();

    }


    @OnClick(R.id.rlPrivacy)
    public void onPrivacyPolicy() {

        // PrivacyPolicyFragment is reused as a generic web page screen; it reads the "url" and
        // "title" arguments set here.
        Fragment changeFragment = new PrivacyPolicyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://www.walletapp.example/cms/page/mobile-privacy-policy");
        bundle.putString("title", "Privacy Policy");
        changeFragment.setArguments(bundle);
        ((DashboardActivity) getActivity()).addFragment(changeFragment, "PrivacyPolicy");


    }

    @OnClick(R.id.rlFeesAndCharges)
    public void onFeeChargeClick() {

        // Same screen as the privacy policy with a different page and title; both are added under
        // the "PrivacyPolicy" tag.
        Fragment changeFragment = new PrivacyPolicyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://www.walletapp.example/cms/page/fee-charge");
        bundle.putString("title", "Fees and Charges");
        changeFragment.setArguments(bundle);
        ((DashboardActivity) getActivity()).addFragment(changeFragment, "PrivacyPolicy");


    }

    @OnClick(R.id.rlupdateEmiratesId)
    public void onPasswordAction() {
        if (getActivity() != null) {
            Fragment changeFragment= new ScanEIDFront();
            Bundle bundle= new Bundle();
            // "migration" false tells ScanEIDFront this is an ordinary EID update from the
            // profile.
            bundle.putBoolean("migration",false);
            changeFragment.setArguments(bundle);
            ((DashboardActivity) getActivity()).addFragment(changeFragment, AppConstants.TAG_SCAN_EID_FRONT);
        }
    }

    @OnClick(R.id.rlBlockCard)
    public void onBlockCard() {
     checkCardStatus();
    }

    private void trackScreen() {
        GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker mTracker = ((ApplicationContext) (getActivity()).getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        mTracker.setScreenName("Profile Android");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    private void loadProfile() {
        // The progress is hidden in both callbacks, so every finished request clears it.
        showProgress();
        new ApiClient().getApiService().viewProfile(buildRequestParams()).enqueue(new Callback<ViewProfile>() {
            @Override
            public void onResponse(Call<ViewProfile> call, Response<ViewProfile> response) {
                hideProgress();
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    // A non-"success" status is ignored, leaving profile null and the name, flag
                    // and email views unchanged.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        showProfile(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<ViewProfile> call, Throwable t) {
                hideProgress();
                showErrorMessage();
            }
        });
    }

    /**
     * Returns an empty map, so viewProfile is sent without extra parameters.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        return params;
    }

    /**
     * Uses the balance call to learn the card state. "success" means the card is active, so the
     * screen opens for blocking. A non-success body with code "2" opens it for unblocking. Any
     * other code shows a dialog instead. For example, status "failed" with code "1" shows the
     * not-activated message, and code "3" shows the generic retry message.
     */
    private void checkCardStatus() {
        showProgress();
        new ApiClient().getApiService().checkBalance().enqueue(new Callback<CheckBalance>() {
            @Override
            public void onResponse(Call<CheckBalance> call, Response<CheckBalance> response) {
                hideProgress();
                if (ResponseValidator.isValid(response.body(), getActivity())) {

                    try {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            cardUnblocked = false;
                        } else {
                            if (!response.body().getCode().equals("2")) {
                                showCardStatusError(response.body().getCode());
                                // Returning here keeps the card screen closed for any code other
                                // than "2".
                                return;
                            } else {
                                cardUnblocked = true;
                            }

                        }

                        // profile must have loaded. If it is still null, an error message is shown
                        // and the card screen does not open.
                        if (profile == null) {
                            showErrorMessage();
                            return;
                        }
                        // The card screen gets the block or unblock mode and the card's last four
                        // digits from the loaded profile.
                        startActivity(new Intent(getActivity(), BlockUnblockCardActivity.class).putExtra("unblock", cardUnblocked).putExtra("last_four_digit", profile.getData().getLast_four_digit()));
                    } catch (Exception ex) {

                    }
                }
            }

            @Override
            public void onFailure(Call<CheckBalance> call, Throwable t) {
                hideProgress();
                showErrorMessage();
            }
        });
    }

    private void showCardStatusError(String code) {
        try {
            MessageDialog2 dialog = new MessageDialog2(getActivity());
            dialog.setCancelable(false);
            // Code "1" gets the not-activated text; every other code passed in gets the generic
            // retry text.
            dialog.setMessage(code.equals("1") ? "Your card has not been activated yet." : "Sorry, we could not check the status of your card. Please try again.");
            // A single non-cancelable button, so the dialog closes only through the listener
            // below.
            dialog.setNegativeButtonVisible(false);
            dialog.setButtonText("Ok, Got It");
            dialog.setOnButtonClickListener(new MessageDialog2.OnButtonClickListener() {
                @Override
                public void onButtonClick(MessageDialog2 dialog) {
                    // Dismisses only a dialog that is still showing and attached to a window; an
                    // IllegalArgumentException from dismiss is ignored.
                    if (dialog != null && dialog.isShowing()
                            && (dialog.getWindow() != null)) {
                        try {
                            dialog.dismiss();
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                }
            });
            dialog.show();
        } catch (IllegalArgumentException ex) {

        }
    }
}
