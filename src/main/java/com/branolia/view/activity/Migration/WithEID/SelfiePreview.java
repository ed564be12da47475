/*
 * Shows the selfie the capture screen uploaded, with progress at 95%, and lets the user go back to
 * retake it or finish migration. Next calls the completeMigration endpoint. On success the
 * returned session token goes into AppConfig.sessionToken and MigrationSuccessScreen opens with
 * the returned data; on any other status the server's message appears in a blocking dialog. The
 * image path arrives in the "image" extra set by SelfieCapture.
 */
package com.branolia.view.activity.Migration.WithEID;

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
import com.branolia.app.R;
import com.branolia.pojo.LoginPojo;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.Migration.MigrationSuccessScreen;

import app.core.network.ApiClient;
import app.core.config.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelfiePreview extends BaseActivity {

    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.tvProgress)
    TextView tvProgress;

    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @BindView(R.id.ivImage)
    ImageView ivImage;


    @Override
    public void initViews() {
        super.initViews();
        progress.setProgress(95);
        tvProgress.setText(String.valueOf("95" + "%"));
        Glide.with(this).load(getIntent().getStringExtra("image")).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(ivImage);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_preview_migration);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);
        Drawable unwrappedDrawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(unwrappedDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.tvTryAgain)
    public void onTryAgain() {
        firebaseAnalytics.logEvent("migration_face_check_try_again", null);
        finish();
    }

    @OnClick(R.id.tvNext)
    public void onNext() {
        if (new NetworkChecker(this).isConnected()) {
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            submitFaceCheck(getIntent().getStringExtra("image"));
        }
    }

    /**
     * Every outcome first restores the Next button and touch input. A null body shows the network
     * error; a success stores the session token before opening the success screen with empty msg
     * and code; any other status shows the server message. Transport failures restore the UI
     * without any message.
     */
    private void submitFaceCheck(String image) {
        firebaseAnalytics.logEvent("migration_face_check_continue", null);
        new ApiClient().getService().completeMigration()
                .enqueue(new Callback<LoginPojo>() {
                    @Override
                    public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                        progress_circular.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        if (response.body() == null) {
                            showNetworkError();
                            return;
                        }
                        if (response.body().getStatus().equalsIgnoreCase("success")) {

                            AppConfig.sessionToken = response.body().getData().getSession_token();


                            startActivity(new Intent(SelfiePreview.this, MigrationSuccessScreen.class)
                                    .putExtra("msg", "").putExtra("code", "").putExtra("data", response.body().getData()));


                        } else {
                            showMessageDialog(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginPojo> call, Throwable t) {
                        progress_circular.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                });
    }
    /**
     * Back and outside touches cannot close the dialog; only its "Ok, Got It" button does, leaving
     * the user on this screen to try again.
     */
    private void showMessageDialog(String msg) {
        MessageDialog2 dialog = new MessageDialog2(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(msg);
        dialog.setTitleVisible(false);
        dialog.setButtonText("Ok, Got It");
        dialog.setButtonListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(final MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
