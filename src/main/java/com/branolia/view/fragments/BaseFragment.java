/*
 * Turns the fragment lifecycle into a fixed chain of empty hook calls and gives subclasses one
 * place for shared chores. onAttach fetches the analytics instance before any view exists.
 * onViewCreated binds the views and then runs the set-up hooks in one set order, and
 * onActivityCreated, onStart and onResume each forward to their own hook. Most helpers come under
 * several names that forward to one implementation (showProgress, lockScreen, formatHtml,
 * loadChildFragment, showMessage, showConnectionError), so a change there reaches every alias.
 * Progress needs a BaseActivity host, and the contact form needs a DashboardActivity host.
 */
package com.branolia.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.branolia.app.R;
import com.branolia.pojo.ContactUsAfterLogin;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.DashboardActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import app.core.config.AppConfig;
import app.core.network.ApiClient;
import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the app's fragments. Once the fragment's view exists its views are bound with ButterKnife
 * (the *_ViewBinding classes) and the setup hooks run; fragments override the hooks they need and
 * call super first. Also holds the helpers the fragments share (progress, keyboard, messages, links)
 * and the two interfaces through which fragments talk to their host, DashboardActivity.
 */
public class BaseFragment extends Fragment {

    /** Set by the host: titles of the toolbar. */
    public interface FragmentCallback {
        /**
         * The one method a host must write; each default below forwards to it, so setTitle,
         * setScreenTitle and updateTitle all set the same toolbar title.
         */
        void setToolbarTitle(String title);

        void showConnectionError();

        default void setTitle(String title) {
            setToolbarTitle(title);
        }

        default void setScreenTitle(String title) {
            setToolbarTitle(title);
        }

        default void updateTitle(String title) {
            setToolbarTitle(title);
        }
    }

    /** Set by the host: title and colour of the toolbar. */
    public interface ToolbarHost {
        void setToolbarTitle(String title);

        /**
         * Both default methods forward here with the same title and colour; setToolbarTitle is
         * separate and is not reached from them.
         */
        void applyToolbarTitle(String title, int color);

        default void updateToolbar(String title, int color) {
            applyToolbarTitle(title, color);
        }

        default void setToolbar(String title, int color) {
            applyToolbarTitle(title, color);
        }
    }

    /**
     * Static, so one value is shared by every fragment instance and outlives any single fragment's
     * lifecycle; false until some code sets it.
     */
    public static boolean isOtpScreen;
    public static boolean otpScreenActive;
    public static boolean fromMobileTopUp;
    public static boolean shouldRefresh;

    /**
     * All four names point to the same FirebaseAnalytics instance once onAttach has run, and they
     * are null before that.
     */
    protected FirebaseAnalytics analytics;
    protected FirebaseAnalytics firebaseAnalytics;
    protected FirebaseAnalytics eventTracker;
    protected FirebaseAnalytics eventLogger;

    // State flags the fragments keep for themselves.
    protected boolean initialized;
    protected boolean isInitialized;
    protected boolean screenInitialized;
    protected boolean isCreated;
    protected boolean isLoaded;
    protected boolean created;
    protected boolean activityCreated;
    protected boolean isFirst;
    protected boolean isContainer;
    protected boolean b0;
    protected boolean showToolbar;
    protected boolean hideToolbar;
    protected boolean toolbarEnabled;
    protected boolean showBackButton;
    protected boolean isSubScreen;
    protected boolean isInnerScreen;
    protected boolean isScreenActive;
    protected boolean screenFlag;
    protected boolean globalScreenFlag;
    protected boolean disableScreenshot;
    protected boolean forceLogout;
    protected boolean keyboardPending;
    protected boolean isFurtherTransfer;
    /** Static like shouldRefresh: set by the screen that changes a list, read by the list. */
    protected static boolean pendingLoad;
    /** Static like pendingLoad: set by the screen that changes the beneficiary list, read by the list. */
    protected static boolean needsRefresh;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // FirebaseAnalytics.getInstance returns one shared instance per app, so the chained
        // assignment gives all four fields the same object.
        analytics = firebaseAnalytics = eventTracker = eventLogger = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so that every hook below finds its @BindView fields already set; a
        // subclass that overrides this method must call super before it touches those views.
        ButterKnife.bind(this, view);
        // The hooks run in the written order: view set-up, then data and prefilling, then
        // adapters, payment details and images, then the four listener hooks, and last the focus
        // hook and the no-argument onViewCreated. A hook may rely only on work done by the hooks
        // above it.
        initViews();
        setupViews();
        j2();
        f2();
        initData();
        bindData();
        prefillFromArguments();
        setupInputFields();
        initialize();
        initAdapter();
        showPaymentDetails();
        loadImage();
        initListeners();
        setListeners();
        setUpListeners();
        addListeners();
        focusUsernameField();
        onViewCreated();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The no-argument hook runs after the framework's own onActivityCreated, so the host
        // activity has finished its onCreate.
        onActivityCreated();
    }

    @Override
    public void onStart() {
        super.onStart();
        onFragmentStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onFragmentResume runs before onResume2, and both run after the framework has resumed the
        // fragment.
        onFragmentResume();
        onResume2();
    }

    // Hooks, run in this order once the views are bound.

    public void initViews() {
    }

    public void setupViews() {
    }

    public void j2() {
    }

    public void f2() {
    }

    public void initData() {
    }

    public void bindData() {
    }

    public void prefillFromArguments() {
    }

    public void setupInputFields() {
    }

    public void initialize() {
    }

    public void initAdapter() {
    }

    public void showPaymentDetails() {
    }

    public void loadImage() {
    }

    public void initListeners() {
    }

    public void setListeners() {
    }

    public void setUpListeners() {
    }

    public void addListeners() {
    }

    public void focusUsernameField() {
    }

    public void onViewCreated() {
    }

    public void onActivityCreated() {
    }

    public void onFragmentStart() {
    }

    public void onFragmentResume() {
    }

    public void onResume2() {
    }

    public void refresh() {
    }

    // Screen set-up steps that some fragments call themselves; the toolbar is the host's.

    public void initBaseView() {
    }

    public void setupScreen() {
    }

    public void setupToolbar() {
    }

    public void setupBaseLayout() {
    }

    public void prepareScreen() {
    }

    /**
     * Null while the fragment is not attached to an activity.
     */
    public Activity getHostContext() {
        return getActivity();
    }

    public void startScreen(Intent intent) {
        startActivity(intent);
    }

    // Progress: the host activity's dialog.

    public void showProgress(Activity activity) {
        // Only a BaseActivity host has a progress dialog; with any other host, or a null one, the
        // call does nothing.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress();
        }
    }

    public void hideProgress(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
    }

    public void showProgress() {
        showProgress(getActivity());
    }

    public void hideProgress() {
        hideProgress(getActivity());
    }

    public void showLoader(Activity activity) {
        showProgress(activity);
    }

    public void hideLoader(Activity activity) {
        hideProgress(activity);
    }

    public void showLoader() {
        showProgress();
    }

    public void hideLoader() {
        hideProgress();
    }

    // Touch lock while a request runs.

    public void lockScreen(Activity activity) {
        // While FLAG_NOT_TOUCHABLE is set the window ignores every touch, so each lockScreen must
        // be paired with unlockScreen on both the answer path and the failure path of the request.
        // The activity must not be null.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void unlockScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void disableTouch(Activity activity) {
        lockScreen(activity);
    }

    public void enableTouch(Activity activity) {
        unlockScreen(activity);
    }

    public void disableUserInteraction(Activity activity) {
        lockScreen(activity);
    }

    public void enableUserInteraction(Activity activity) {
        unlockScreen(activity);
    }

    // Keyboard.

    public void hideKeyboard(Activity activity) {
        // A detached fragment gets null from getActivity, so the call quietly returns.
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies the window token that
            // hideSoftInputFromWindow needs.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard(View view) {
        // Focus is requested first because the keyboard attaches to the view that holds focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    // Text.

    public Spanned formatHtml(String text) {
        // HTML tags in the text become spans; for example, a bold tag becomes bold text.
        return Html.fromHtml(text);
    }

    public Spanned formatMessage(String text) {
        return formatHtml(text);
    }

    public Spanned toCharSequence(String text) {
        return formatHtml(text);
    }

    // Child cards (the loyalty card) go into the fragment's own container.

    public void loadChildFragment(Fragment fragment) {
        // Replaces whatever child sits in R.id.childFragmentContainer, which must exist in this
        // fragment's own layout. commit() is asynchronous, so the child is not attached yet when
        // the call returns.
        getChildFragmentManager().beginTransaction().replace(R.id.childFragmentContainer, fragment).commit();
    }

    public void loadFragment(Fragment fragment) {
        loadChildFragment(fragment);
    }

    public void showFragment(Fragment fragment) {
        loadChildFragment(fragment);
    }

    // Outside links.

    public void openUrl(Context context, String url) {
        // ACTION_VIEW lets the system pick the app for the address, such as a browser for an http
        // link.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openWhatsapp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=+15550100000"));
        intent.setPackage("com.whatsapp");
        // setPackage limits the intent to WhatsApp, and resolveActivity returns null when that app
        // is not installed; in that case the call does nothing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /** Loads the customer's contact details and the enquiry types, then opens the contact form. */
    public void openContactUs() {
        final Activity activity = getActivity();
        // When offline, the request is never sent and the connection error dialog shows instead.
        if (!new NetworkChecker(activity).isConnected()) {
            showConnectionError();
            return;
        }
        showProgress(activity);
        HashMap<String, String> params = new HashMap<>();
        // The query sends the app version and the platform "1" along with the request.
        params.put("v", AppConfig.version);
        params.put("platform", "1");
        new ApiClient().getService().getContactDetails(params).enqueue(new Callback<ContactUsAfterLogin>() {
            @Override
            public void onResponse(Call<ContactUsAfterLogin> call, Response<ContactUsAfterLogin> response) {
                hideProgress(activity);
                // ResponseValidator.isValid decides first whether the body may be used at all;
                // when it says no, nothing more happens here. Only after that is the status
                // compared with "success", ignoring case.
                if (ResponseValidator.isValid(response.body(), activity)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Fragment fragment = new ContactUsFragment();
                        Bundle bundle = new Bundle();
                        // The whole answer goes to ContactUsFragment as a Serializable under
                        // "response"; the cast below requires the host to be a DashboardActivity.
                        bundle.putSerializable("response", response.body());
                        fragment.setArguments(bundle);
                        ((DashboardActivity) activity).addFragment(fragment, "ContactUsFragment");
                    } else {
                        // The server's own msg is shown in the OK dialog.
                        showErrorMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ContactUsAfterLogin> call, Throwable t) {
                // The progress dialog is hidden on both paths, so a failure never leaves it
                // showing.
                hideProgress(activity);
                showConnectionError();
            }
        });
    }

    // Messages: a dialog with an OK button.

    public void showMessage(String message) {
        Activity activity = getActivity();
        // No dialog is built once the fragment is detached or its activity is finishing, because
        // an AlertDialog needs a live activity window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Back and outside touches cannot close it; the OK button has no listener and simply
        // closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .show();
    }

    public void showErrorMessage(String message) {
        showMessage(message);
    }

    public void showErrorDialog(String message) {
        showMessage(message);
    }

    public void showError(String message) {
        showMessage(message);
    }

    /** The request failed before an answer came (no connection or the server did not answer). */
    public void showConnectionError() {
        // getString needs an attached context, so a detached fragment shows nothing.
        if (isAdded()) {
            showMessage(getString(R.string.error_in_server_connection_please_try_later));
        }
    }

    public void showNetworkError() {
        showConnectionError();
    }

    public void showConnectionErrorDialog() {
        showConnectionError();
    }

    public void showFailureMessage() {
        showConnectionError();
    }

    public void handleFailure() {
        showConnectionError();
    }

    public void handleRequestFailure() {
        showConnectionError();
    }

    public void showApiError() {
        showConnectionError();
    }

    public void showApiFailure() {
        showConnectionError();
    }

    public void showRequestFailed() {
        showConnectionError();
    }

    public void showErrorMessage() {
        showConnectionError();
    }

    public void showErrorDialog() {
        showConnectionError();
    }

    /**
     * For a container of tabs: whether its current tab (the one resumed) lets Back leave, as
     * DashboardActivity.BackHandler; true when that tab doesn't decide.
     */
    protected boolean currentTabCanGoBack() {
        // The first child that is both resumed and a BackHandler decides; the others, such as
        // paused tabs, are skipped.
        for (Fragment tab : getChildFragmentManager().getFragments()) {
            if (tab.isResumed() && tab instanceof DashboardActivity.BackHandler) {
                return ((DashboardActivity.BackHandler) tab).canGoBack();
            }
        }
        // When there are no children, or none of them decides, Back is allowed to leave.
        return true;
    }
}
