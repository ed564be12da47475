/*
 * Gives every screen one startup sequence and a set of shared helpers. The sequence runs when a
 * subclass calls setContentView(int), not in onCreate: the layout is inflated, all five analytics
 * fields get the same FirebaseAnalytics object, the views are bound, and then the hooks run in a
 * fixed order. Because of that order, a hook can rely on the bound views and on anything an
 * earlier hook set up. The progress helper keeps one lazily built dialog in a field and the
 * message helpers keep the latest AlertDialog in another; onDestroy dismisses both.
 */
package com.branolia.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.branolia.app.R;
import com.branolia.utils.NetworkChecker;
import com.branolia.view.activity.Login.MobileLoginActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import butterknife.ButterKnife;

/**
 * Base of every activity of the app. Once a screen sets its content view, the views are bound with
 * ButterKnife (the *_ViewBinding classes) and the setup hooks run; screens override the hooks they
 * need and call super first. Also holds the helpers the screens share: keyboard, status bar,
 * toolbar, progress and message dialogs.
 */
public class BaseActivity extends AppCompatActivity {

    /** Request code of the permission request; the camera screens react to it. */
    private static final int PERMISSION_REQUEST_CODE = 4999;

    /**
     * The five fields are assigned together in setContentView and all point to one object. They
     * stay null until a subclass calls setContentView(int).
     */
    protected FirebaseAnalytics analytics;
    protected FirebaseAnalytics firebaseAnalytics;
    protected FirebaseAnalytics analyticsLogger;
    protected FirebaseAnalytics analyticsTracker;
    protected FirebaseAnalytics eventLogger;

    /** What the camera screens need: their permissions and the texts of their error messages. */
    protected String[] requiredPermissions = {Manifest.permission.CAMERA};
    /**
     * showCameraErrorDialog uses this string resource as its text, so a subclass changes that
     * dialog's message by assigning this field before the call.
     */
    protected int errorMessageRes = R.string.camera_disabled;
    protected String defaultErrorMessage = "The camera is not available. Please try again.";
    protected String errorMessage = defaultErrorMessage;
    protected String toastMessage = "Please wait, your photo is being processed.";
    protected DialogInterface.OnClickListener errorDialogListener;

    /**
     * progressDialog is built on the first showProgress and reused after that. errorDialog holds
     * only the most recently shown message dialog, so isErrorDialogShowing and onDestroy see only
     * that one.
     */
    private ProgressDialog progressDialog;
    private AlertDialog errorDialog;

    /**
     * getInstance is looked up on every call; setContentView makes one call and shares the result
     * among the fields.
     */
    private FirebaseAnalytics getAnalytics() {
        return FirebaseAnalytics.getInstance(this);
    }

    /**
     * Only this layout-id overload runs the sequence; the View overloads of setContentView are not
     * overridden and go straight to AppCompatActivity.
     */
    @Override
    public void setContentView(int layoutResID) {
        // The layout must be inflated first, because ButterKnife.bind and every hook after it look
        // up views in it.
        super.setContentView(layoutResID);
        // The chained assignment gives all five names one instance, so a screen can use any of
        // them.
        analytics = firebaseAnalytics = analyticsLogger = analyticsTracker = eventLogger = getAnalytics();
        ButterKnife.bind(this);
        loadIntentExtras();
        initViews();
        setupViews();
        initData();
        setupData();
        populateViews();
        initRecyclerView();
        setupViewPager();
        initListeners();
        setupListeners();
        setListeners();
        bindListeners();
        setupTextWatcher();
        setupTextWatchers();
        setupPasswordWatcher();
        setupEmailWatcher();
        // This runs last, so a screen that leaves here does so only after all of its setup is
        // done.
        redirectIfLoggedIn();
    }

    /**
     * Each hook from here on is empty, so a screen that overrides none of them still works. The
     * hooks run only from setContentView(int), once for each call.
     */
    public void loadIntentExtras() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void initData() {
    }

    public void setupData() {
    }

    public void populateViews() {
    }

    public void initRecyclerView() {
    }

    public void setupViewPager() {
    }

    public void initListeners() {
    }

    public void setupListeners() {
    }

    public void setListeners() {
    }

    public void bindListeners() {
    }

    public void setupTextWatcher() {
    }

    public void setupTextWatchers() {
    }

    public void setupPasswordWatcher() {
    }

    public void setupEmailWatcher() {
    }

    public void redirectIfLoggedIn() {
    }

    /**
     * When nothing has focus, the decor view is used instead, so there is always a window token to
     * pass. Flag 0 hides the keyboard however it was opened.
     */
    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Focus is requested first because the input method attaches to the focused view.
     * SHOW_IMPLICIT marks the request as not made directly by the user, so the system may decline
     * it.
     */
    public void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Called when a code or number field is complete. */
    public void onInputComplete(Activity activity) {
        hideKeyboard(activity);
    }

    public void setStatusBarColor(int color) {
        // Without this flag the window does not draw the status bar background, and
        // setStatusBarColor would have no visible effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(color);
    }

    /**
     * setStatusColor and applyStatusBarColor only forward to setStatusBarColor.
     */
    public void setStatusColor(int color) {
        setStatusBarColor(color);
    }

    public void applyStatusBarColor(int color) {
        setStatusBarColor(color);
    }

    public void refreshStatusBar() {
        // Resets the bar to the app's colorStatusBar resource. This is useful after a screen has
        // tinted the bar with setStatusBarColor.
        setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatusBar));
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBar getActionBarCompat() {
        return getSupportActionBar();
    }

    /** The toolbar's up arrow is Back, so each screen's own onBackPressed decides where it goes. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void openLogin() {
        Intent intent = new Intent(this, MobileLoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so login becomes
        // the only screen and Back cannot return to the screens that were behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void openUpdateLink(String url) {
        // If no installed app handles ACTION_VIEW for this URI, startActivity throws
        // ActivityNotFoundException; nothing here catches it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openUpdateUrl(String url) {
        openUpdateLink(url);
    }

    public boolean hasNetwork() {
        return new NetworkChecker(this).isConnected();
    }

    /**
     * Returns true only when every entry of requiredPermissions is granted; an empty array gives
     * true. It checks requiredPermissions, not the array that was passed to askPermissions.
     */
    public boolean hasPermissions() {
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void askPermissions(String[] permissions) {
        // The answer arrives in onRequestPermissionsResult carrying PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // Progress: one dialog, under the names the screens use.

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            // Because the dialog is not cancelable, Back cannot close it; only hideProgress or one
            // of its aliases dismisses it.
            progressDialog.setCancelable(false);
        }
        // Showing a dialog on a finishing activity can fail for want of a valid window. The
        // isShowing check means repeated calls do not show it twice.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        // It is safe to call this when the dialog was never built or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isLoading() {
        return progressDialog != null && progressDialog.isShowing();
    }

    /**
     * dismissProgress, showLoader, hideLoader, showLoading and hideLoading only forward to the two
     * methods above.
     */
    public void dismissProgress() {
        hideProgress();
    }

    public void showLoader() {
        showProgress();
    }

    public void hideLoader() {
        hideProgress();
    }

    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    // Messages: a dialog with an OK button.

    public void showMessage(String message) {
        if (isFinishing()) {
            // When the activity is finishing, the message is dropped without being shown.
            return;
        }
        // Each call builds a new dialog and replaces the reference to any earlier one. With a null
        // listener, OK only closes the dialog.
        errorDialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .show();
    }

    public void showMessage(int messageRes) {
        showMessage(getString(messageRes));
    }

    /**
     * These overloads and aliases all end in showMessage; none of them adds anything of its own.
     */
    public void showErrorMessage(String message) {
        showMessage(message);
    }

    public void showErrorMessage(int messageRes) {
        showMessage(messageRes);
    }

    public void showError(String message) {
        showMessage(message);
    }

    public void showServerMessage(String message) {
        showMessage(message);
    }

    public void showErrorDialog(String message) {
        showMessage(message);
    }

    /**
     * Covers the last dialog opened by either showMessage or showCameraErrorDialog.
     */
    public boolean isErrorDialogShowing() {
        return errorDialog != null && errorDialog.isShowing();
    }

    public boolean isErrorDialogShown() {
        return isErrorDialogShowing();
    }

    public void showCameraErrorDialog(DialogInterface.OnClickListener listener) {
        if (isFinishing()) {
            return;
        }
        // The listener runs when OK is tapped; passing null makes OK only close the dialog.
        errorDialog = new AlertDialog.Builder(this)
                .setMessage(errorMessageRes)
                .setCancelable(false)
                .setPositiveButton("OK", listener)
                .show();
    }

    /** The request failed before an answer came (no connection or the server did not answer). */
    public void showNetworkError() {
        // Every failure alias below resolves to this one string resource.
        showMessage(R.string.error_in_server_connection_please_try_later);
    }

    public void showConnectionError() {
        showNetworkError();
    }

    public void showError() {
        showNetworkError();
    }

    public void showServerError() {
        showNetworkError();
    }

    public void showFailureMessage() {
        showNetworkError();
    }

    public void showRequestError() {
        showNetworkError();
    }

    public void showRequestFailed() {
        showNetworkError();
    }

    public void showRequestFailure() {
        showNetworkError();
    }

    public void onRequestFailed() {
        showNetworkError();
    }

    public void handleApiFailure() {
        showNetworkError();
    }

    public void handleRequestFailure() {
        showNetworkError();
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before the activity is destroyed, so neither stays attached
        // to a dead window.
        hideProgress();
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        super.onDestroy();
    }
}
