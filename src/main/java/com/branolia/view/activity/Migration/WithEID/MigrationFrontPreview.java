/*
 * Shows the captured image of the front of the Emirates ID and uploads it when the user confirms.
 * The image path arrives in the image extra. setupViews shows it with Glide and keeps it in
 * imagePath for uploadEidImage. A success status moves on to BackScanScreen. A failure shows the
 * server message, or, once the shared AppConfig.attempts counter has reached 2, a dialog that lets
 * the user continue to AddEmailActivity. Try Again simply finishes this screen.
 */
package com.branolia.view.activity.Migration.WithEID;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.branolia.app.R;
import com.branolia.pojo.NewUi.EIDDetailPojo;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.SignUp.AddEmailActivity;

import java.io.File;

import app.core.config.AppConfig;
import app.core.network.ApiClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MigrationFrontPreview extends BaseActivity {

    @BindView(R.id.ivFront)
    ImageView ivFront;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;

    private String imagePath;

    @Override
    public void setupViews() {
        super.setupViews();
        progress.setProgress(80);
        tvProgress.setText("80%");

        // onNextClick uploads the file at this path, so this field must be set before Next is
        // pressed.
        imagePath = getIntent().getStringExtra("image");
        Glide.with(this).load(imagePath).into(ivFront);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_migration_front_preview);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setBackgroundDrawable(null);
        getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.tvTryAgain)
    public void onTryAgain() {
        finish();
    }

    @OnClick(R.id.rlNext)
    public void onNextClick() {
        NetworkChecker networkChecker = new NetworkChecker(this);
        // When isAvailable returns false, no upload starts and no progress indicator is shown.
        if (networkChecker.isAvailable()) {
            uploadEidImage(imagePath);
        }
    }

    private void uploadEidImage(String path) {

        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file's bytes become the part body, which is sent under the form field
        // emirates_image_front with the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("emirates_image_front", file.getName(), requestFile);

        // A second, plain-text part with the value migration is sent alongside the image in the
        // same upload call.
        RequestBody method = RequestBody.create(MediaType.parse("text/plain"), "migration");

        // The progress indicator is dismissed in both onResponse and onFailure, so each request
        // closes it once.
        showProgress();
        new ApiClient().service().upload(body, method).enqueue(new Callback<EIDDetailPojo>() {
            @Override
            public void onResponse(Call<EIDDetailPojo> call, final Response<EIDDetailPojo> response) {
                dismissProgress();
                // Further handling happens only when ResponseValidator accepts the body, and the
                // status comparison ignores case.
                if (ResponseValidator.validate(response.body(), MigrationFrontPreview.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        startActivity(new Intent(MigrationFrontPreview.this, BackScanScreen.class).putExtra("msg", getIntent().getStringExtra("msg")).putExtra("code", getIntent().getStringExtra("code")).putExtra("data", getIntent().getSerializableExtra("data")));
                        // Finishing here removes the preview, so going back from BackScanScreen
                        // does not return to it.
                        finish();
                    } else {

                        // After repeated failed captures the user is let through instead of retrying
                        if(AppConfig.attempts ==2)
                        {
                            showResultDialog("We could not capture the front of your Emirates ID.\n" +
                                    "Don't worry, we will prompt you to try again at a later date.",true);
                        }
                        else
                        {
                            showMessage(response.body().getMsg());

                        }
                        // The count grows only for code "2" and is checked before it grows.
                        // Starting from 0 after FrontScanScreen, the first two such failures show
                        // the server message and raise the count to 2, and the third shows the
                        // Continue dialog. Failures with other codes show the message without
                        // counting.
                        if(response.body().getCode().equals("2"))
                        {
                            AppConfig.attempts++;
                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<EIDDetailPojo> call, Throwable t) {
                dismissProgress();
                // Network and parsing failures end up here and skip the status and counter logic
                // entirely.
                showError();
            }
        });

    }

    /**
     * isContinue chooses both the button label and whether AddEmailActivity is opened; this file
     * only calls it with true.
     */
    private void showResultDialog(String msg, boolean isContinue) {
        final MessageDialog2 dialog = new MessageDialog2(MigrationFrontPreview.this);
        // The dialog cannot be closed by an outside touch or by back, so its single button is the
        // only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(msg);

        dialog.setShowCancelButton(false);
        dialog.setButtonText(isContinue ? "Continue" : "Try Again");
        dialog.setButtonListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 messageDialog2) {
                // The dialog is dismissed and this screen is finished before any new activity
                // starts, and the isFinishing check skips that step when the activity is already
                // closing.
                if (!isFinishing()) {
                    messageDialog2.dismiss();
                    finish();
                }
                if(isContinue)
                {
                    // AddEmailActivity receives the forwarded extras plus from=signup and
                    // migration=true.
                    startActivity(new Intent(MigrationFrontPreview.this, AddEmailActivity.class).putExtra("msg", getIntent().getStringExtra("msg")).putExtra("code", getIntent().getStringExtra("code")).putExtra("data", getIntent().getSerializableExtra("data")).putExtra("from", "signup").putExtra("migration", true));
                }
                else if (!isFinishing()) {
                    messageDialog2.dismiss();
                    finish();
                }
            }
        });

        dialog.show();

    }
}
