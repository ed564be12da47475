/*
 * Offers two ways out of the no-ID step. Tapping tveid posts the no-ID sign-up request, built from
 * the incoming hash_id, but only when NetworkChecker reports a connection. Tapping rlNext just
 * finishes back to the previous screen. On a successful response the session token is stored in
 * the shared AppConfig.sessionToken before AddEmailActivity is opened, and the server's message,
 * data and code are forwarded as extras with from set to signup.
 */
package com.branolia.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.LoginPojo;
import com.branolia.utils.LoadingDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseActivity;

import app.core.config.AppConfig;
import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

public class SignUpNoEID extends BaseActivity {

    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.tvNext)
    TextView tvNext;

    @Override
    public void initViews() {
        super.initViews();
        rlProgress.setVisibility(View.GONE);
    }

    private void submitSignUp() {
        Analytics.logEvent("signup_noeid_info_stillnoeid", null);
        // The dialog is dismissed in both callbacks, however the request ends.
        LoadingDialog2 loadingDialog = LoadingDialog2.show(this);
        new ApiClient().getApiService().signUpNoEid(buildRequestParams()).enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                // Only a body that ResponseValidator accepts is read further. A non-success status
                // leaves the user on this screen with nothing opened.
                if (ResponseValidator.isValid(response.body(), SignUpNoEID.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        AppConfig.sessionToken = response.body().getData().getSession_token();
                        startActivity(new Intent(SignUpNoEID.this, AddEmailActivity.class)
                                .putExtra("msg", response.body().getMsg())
                                .putExtra("data", response.body().getData())
                                .putExtra("code", response.body().getCode())
                                .putExtra("from", "signup"));
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable throwable) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                // Transport or parsing failures go to the inherited onRequestFailed handler.
                onRequestFailed();
            }
        });
    }

    @OnClick({R.id.tveid})
    public void onClick() {
        // When not connected, the request is skipped.
        if (new NetworkChecker(this).isConnected()) {
            submitSignUp();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_no_eid);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("No Emirates ID");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Builds the form fields: platform fixed at "1", the app version from AppConfig, and the
     * hash_id passed in by the screen that opened this one. A missing extra puts a null value into
     * the HashMap.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> params;

        params = new HashMap<>();
        params.put("platform", "1");
        params.put("v", AppConfig.version);
        params.put("hash_id", getIntent().getStringExtra("hash_id"));

        return params;
    }

    @OnClick(R.id.rlNext)
    public void onNextClick() {
        // Finishing returns to whichever screen opened this one; SignUpScanEID is one such caller.
        Analytics.logEvent("signup_noeid_info_have_eid", null);
        finish();
    }
}
