/*
 * Shows the reference number and message from a contact request, then moves on when the user taps
 * Next or presses back. Both paths go through rlNext. With a "hash_id" extra, rlNext exchanges it
 * for a session through loginWithHashId and opens AddEmailActivity. Without one, it restarts the
 * app at MobileLoginActivity in a cleared task.
 */
package com.branolia.view.activity.ContactUs;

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
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.Login.MobileLoginActivity;
import com.branolia.view.activity.SignUp.AddEmailActivity;
import com.branolia.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import app.core.config.AppConfig;
import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsConfirm extends BaseActivity {
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.tvReferenceNumber)
    TextView tvReferenceNumber;
    @BindView(R.id.tvMsg)
    TextView tvMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us_confirm);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Contact Us");
        getSupportActionBar().setSubtitle(null);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Back runs the default back handling and then the same Next step, so leaving this screen
        // still triggers the hash verification or the login redirect.
        super.onBackPressed();
        rlNext();
    }

    @Override
    public void initViews() {
        super.initViews();
        rlProgress.setVisibility(View.GONE);
        // The "msg" extra is required: the contains call below uses it without a null check.
        tvReferenceNumber.setText(getIntent().getStringExtra("ref_num"));
        // The server marks line breaks in the message with <br>
        if (getIntent().getStringExtra("msg").contains("<br>"))
            tvMsg.setText(getIntent().getStringExtra("msg").replace("<br>", "\n"));
        else
            tvMsg.setText(getIntent().getStringExtra("msg"));
    }

    @OnClick(R.id.rlNext)
    public void rlNext() {
        // Whether "hash_id" is present, not its value, picks the path. NEW_TASK with CLEAR_TASK
        // drops every earlier activity, so back cannot return here.
        if (getIntent().hasExtra("hash_id")) {
            sendHashVerification();
        } else {
            Intent intent = new Intent(this, MobileLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    private void sendHashVerification() {
        // No dialog is shown if the activity is already finishing, which can happen when rlNext is
        // reached from onBackPressed. That is why both callbacks null-check the dialog and skip
        // dismissing once the activity is finishing.
        final LoadingDialog2 loadingDialog = isFinishing() ? null : LoadingDialog2.show(this);
        new ApiClient().getApiService().loginWithHashId(buildRequestParams()).enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, final Response<LoginPojo> response) {
                if (loadingDialog != null && !isFinishing()) {
                    loadingDialog.dismiss();
                }
                // A body that ResponseValidator rejects ends handling here. Any status other than
                // "success" (case ignored) is also dropped without navigating anywhere.
                if (!ResponseValidator.isValid(response.body(), ContactUsConfirm.this)) {
                    return;
                }
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    // The token is stored in the static AppConfig.sessionToken before
                    // AddEmailActivity starts, which receives the response's msg, data and code
                    // plus from="signup".
                    AppConfig.sessionToken = response.body().getData().getSession_token();
                    startActivity(new Intent(ContactUsConfirm.this, AddEmailActivity.class)
                            .putExtra("msg", response.body().getMsg())
                            .putExtra("data", response.body().getData())
                            .putExtra("code", response.body().getCode())
                            .putExtra("from", "signup"));
                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
                if (loadingDialog != null && !isFinishing()) {
                    loadingDialog.dismiss();
                }
                // Failed calls go to the inherited onRequestFailed after the dialog is closed.
                onRequestFailed();
            }
        });
    }

    private Map<String, String> buildRequestParams() {
        // Form fields for loginWithHashId: platform is always "1", v is AppConfig.version, and
        // hash_id is passed on from the intent as is.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("platform", "1");
        paramsMap.put("v", AppConfig.version);
        paramsMap.put("hash_id", getIntent().getStringExtra("hash_id"));
        return paramsMap;
    }
}
