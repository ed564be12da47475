/*
 * Shows the photo passed in the launching intent, cropped to a circle, and lets the user either go
 * back with Try Again or submit a face check. onNext checks connectivity, shows the spinner,
 * blocks touches and calls submitFaceCheck, which posts the map from buildRequestParams. Both
 * Retrofit callbacks restore the button and touch input before handling the result. A "success"
 * status stores the session token in AppConfig and opens SignUpCongratsActivity with msg, code and
 * data. Any other status shows the server message in a dialog.
 */
package com.branolia.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.branolia.app.R;
import com.branolia.pojo.LoginPojo;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.PreferenceHelper;
import com.branolia.view.activity.BaseActivity;
import app.core.config.AppConfig;
import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

public class ProfilePreviewActivity extends BaseActivity {

    @BindView(R.id.ivProfile)
    ImageView ivImage;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * Its visibility is the only signal onBackPressed reads to tell whether a request is in
     * flight, so each callback must set it back to GONE.
     */
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @Override
    public void setupViews() {
        super.setupViews();
        // The bar and its label are set separately to the same fixed step, so changing one means
        // changing the other.
        progress.setProgress(95);
        tvProgress.setText("95%");

        // The "image" extra is loaded as given, and circleCropTransform makes the preview round.
        Glide.with(this).load(getIntent().getStringExtra("image")).apply(RequestOptions.circleCropTransform()).into(ivImage);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the request is running
        if (progress_circular.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_preview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);
        // Replaces the default up arrow with the app's own back drawable.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @OnClick(R.id.tvTryAgain)
    public void onTryAgain() {
        Analytics.track("signup_face_check_try_again", null);
        // Closing this screen returns to whichever activity launched it.
        finish();
    }

    private void submitFaceCheck(String image) {
        Analytics.track("signup_face_check_continue", null);
        new ApiClient().getService().faceCheck(buildRequestParams()).enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                // Each callback undoes what onNext changed; if FLAG_NOT_TOUCHABLE were left set,
                // the window would ignore all touches.
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                tvNext.setText("Yes, Continue");
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (response.isSuccessful() && response.body() != null) {
                    // The status is compared ignoring case, so "Success" also counts as success.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The token is stored in the shared static config before the next screen
                        // starts, so later requests can read it.
                        AppConfig.sessionToken = response.body().getData().getSession_token();
                        startActivity(new Intent(ProfilePreviewActivity.this, SignUpCongratsActivity.class).putExtra("msg", response.body().getMsg()).putExtra("code", response.body().getCode()).putExtra("data", response.body().getData()));
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable throwable) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                tvNext.setText("Yes, Continue");
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                handleRequestFailure();
            }
        });
    }

    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("platform", "1");
        params.put("v", AppConfig.version);
        params.put("hash_id", getIntent().getStringExtra("hash_id"));
        // device_token is added only when a token is stored, so the key is left out rather than
        // sent empty.
        if (new PreferenceHelper(this).getDeviceToken() != null) {
            params.put("device_token", new PreferenceHelper(this).getDeviceToken());
        }
        return params;
    }

    public void showErrorDialog(String message) {
        MessageDialog2 dialog = new MessageDialog2(ProfilePreviewActivity.this);
        // The dialog cannot be cancelled by an outside tap or the back key; only its button closes
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.setButtonVisible(true);
        dialog.setPositiveButtonText("Ok, Got It");
        dialog.setButtonListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onButtonClick(MessageDialog2 d) {
                d.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        // When there is no connection, nothing visible happens.
        if (new NetworkChecker(ProfilePreviewActivity.this).isConnected()) {
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setText("This may take a minute");
            // Blocking all touches keeps rlNext from starting a second request; both callbacks
            // clear the flag.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            submitFaceCheck(getIntent().getStringExtra("image"));
        }
    }
}
