/*
 * Shows the terms and conditions page from the "tc" link in a WebView and, when the user accepts,
 * calls acceptTerms on the server. A successful reply stores the session token in AppConfig and
 * the returned mobile number through PreferenceHelper. It then opens MigrationSuccessScreen or
 * FrontScanScreen, depending on the isEidExist flag from the previous screen. A non-success status
 * opens a one-button dialog with the server message, and a network failure shows the shared
 * network error; while the call runs, the spinner shows and the window ignores touches.
 */
package com.branolia.view.activity.Migration;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.network.ApiClient;
import app.core.config.AppConfig;

import com.branolia.app.R;
import com.branolia.pojo.LoginPojo;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.PreferenceHelper;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.Migration.WithEID.FrontScanScreen;
import com.branolia.view.activity.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MigrationScreen12 extends BaseActivity {


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_terms_condition);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);
        Drawable up = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(up);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initViews() {
        super.initViews();

        progress.setProgress(72);
        tvProgress.setText("72%");

        // progressBar1 covers the page while it loads and is hidden when a page finishes; later
        // loads fire onPageFinished again, but the bar is already gone.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar1.setVisibility(View.GONE);
            }

            // Loading the URL here and returning true keeps tapped links inside this WebView
            // rather than handing them to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // The link comes from MigrationScreen11's success reply.
        webView.loadUrl(getIntent().getStringExtra("tc"));

    }

    @OnClick(R.id.rlNext)
    public void onReadyClick() {
        analytics.logEvent("migration_ts_and_cs_accept",null);
        requestLogin();
    }

    private void requestLogin() {
        // Same loading lock as the answer screen: spinner on, label off, and touches blocked until
        // a callback clears the flag.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        new ApiClient().getService().acceptTerms().enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (ResponseValidator.isValid(response.body(), MigrationScreen12.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        // The token goes into the static AppConfig.sessionToken, not into
                        // preferences. It is set before starting the next screen.
                        AppConfig.sessionToken = response.body().getData().getSession_token();
                        // The returned mobile number is saved twice, once as the mobile number and
                        // once as the username.
                        new PreferenceHelper(getApplicationContext()).saveMobileNumber(response.body().getData().getMob_num());
                        new PreferenceHelper(getApplicationContext()).setUsername(response.body().getData().getMob_num());

                        // Defaults to true, so if the extra is missing the user goes to
                        // MigrationSuccessScreen rather than the ID scan.
                        if(getIntent().getBooleanExtra("isEidExist",true)) {
                            // Both targets receive the same msg, code and data extras; data is the
                            // reply's data object, which putExtra accepts as Parcelable or
                            // Serializable.
                            startActivity(new Intent(MigrationScreen12.this, MigrationSuccessScreen.class)
                                    .putExtra("msg", response.body().getMsg())
                                    .putExtra("code", response.body().getCode())
                                    .putExtra("data", response.body().getData()));
                        }
                        else{
                            startActivity(new Intent(MigrationScreen12.this, FrontScanScreen.class)
                                    .putExtra("msg", response.body().getMsg())
                                    .putExtra("code", response.body().getCode())
                                    .putExtra("data", response.body().getData()));
                        }
                    } else {
                        // A non-success status shows its message in a dialog here, not as a toast
                        // as on the answer screen.
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                showNetworkError();
            }
        });
    }

    /**
     * Builds a cancelable dialog with only the OK button visible; both listeners just dismiss it,
     * leaving the user on this screen to accept again.
     */
    public void showErrorDialog(String msg) {
        MessageDialog2 errorDialog = new MessageDialog2(MigrationScreen12.this);
        errorDialog.setCancelable(true);
        errorDialog.setMessage(msg);
        errorDialog.showCancelButton(false);
        errorDialog.setCancelListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });
        errorDialog.setOkText("Ok, Got It");
        errorDialog.setOkListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });
        errorDialog.show();
    }
}
