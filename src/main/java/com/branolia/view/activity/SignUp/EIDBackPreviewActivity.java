/*
 * Shows the captured back image of the ID card, passed in the "image" extra, and on Next uploads
 * it as a multipart request with the platform, the app version and the "hash_id" extra. A success
 * response opens EIDConfirmationActivity with the returned data. A failure shows the server
 * message, or a blocking result dialog once the static AppConfig.eidRetryCount has reached 2. That
 * dialog's Continue either returns RESULT_OK to a caller that passed a "fragment" extra, or posts
 * the hash parameters and moves on to AddEmailActivity.
 */
package com.branolia.view.activity.SignUp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.branolia.app.R;
import com.branolia.pojo.LoginPojo;
import com.branolia.pojo.NewUi.EIDDetailPojo;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.core.config.AppConfig;
import app.core.network.ApiClient;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EIDBackPreviewActivity extends BaseActivity {

    @BindView(R.id.ivFront)
    ImageView ivFront;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.tvProgress)
    TextView tvProgress;

    private String imagePath;

    @Override
    public void populateViews() {
        super.populateViews();

        // The step progress is fixed at 80 percent and is not computed from any state.
        progress.setProgress(80);
        tvProgress.setText("80%");

        // The uploadBackImage path relies on this extra, because it builds a File from imagePath
        // on every Next click.
        imagePath = getIntent().getStringExtra("image");

        Glide.with(this).load(imagePath).into(ivFront);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eid_back_preview);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.rlNext)
    public void onNextClick() {
        // When NetworkChecker reports no connection, the click is ignored and no request is sent.
        if (new NetworkChecker(this).isAvailable()) {

            uploadBackImage(imagePath);
        }
    }

    @OnClick(R.id.tvTryAgain)
    public void onTryAgain() {

        // Retaking the image only closes this screen, which returns the user to whatever activity
        // started it.
        finish();
    }

    private void uploadBackImage(String path) {
        File file = new File(path);
        // The image goes in a part named "emirates_image_back" with its own file name, while the
        // remaining fields are sent as separate text/plain parts.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("emirates_image_back", file.getName(), requestFile);
        RequestBody platform =
                RequestBody.create(MediaType.parse("text/plain"), "1");
        RequestBody version =
                RequestBody.create(MediaType.parse("text/plain"), AppConfig.version);
        RequestBody hash_id =
                RequestBody.create(MediaType.parse("text/plain"), getIntent().getStringExtra("hash_id"));
        // The spinner opened here is closed in both onResponse and onFailure, so every outcome of
        // the call hides it.
        showLoading();
        new ApiClient().service().uploadEmiratesId(body, platform, version, hash_id).enqueue(new Callback<EIDDetailPojo>() {
            @Override
            public void onResponse(Call<EIDDetailPojo> call, Response<EIDDetailPojo> response) {
                hideLoading();
                // The status is only inspected on bodies that ResponseValidator accepts, and other
                // responses fall through with nothing further done here.
                if (ResponseValidator.isValid(response.body(), EIDBackPreviewActivity.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        startActivity(new Intent(EIDBackPreviewActivity.this, EIDConfirmationActivity.class)
                                .putExtra("data", response.body().getData()));

                    } else {

                        // The retry count lives in static AppConfig and is checked before it is
                        // incremented. For example, failures with code "2" at counts 0 and 1 show
                        // the server message and raise the count to 2, the third failure shows the
                        // dialog and raises it to 3, and later failures show the message again.
                        if(AppConfig.eidRetryCount == 2)
                        {
                            showResultDialog("We could not capture the front of your Emirates ID.\nDon't worry, we will prompt you to try again at a later date.",true);
                        }
                        else {
                            showErrorMessage(response.body().getMsg());
                        }

                        // Only failures whose code is exactly "2" advance the shared retry count,
                        // so other failure codes never lead to the dialog.
                        if(response.body().getCode().equals("2"))
                        {
                            AppConfig.eidRetryCount++;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EIDDetailPojo> call, Throwable throwable) {
                hideLoading();
                showNetworkError();
            }
        });
    }

    /**
     * Builds the form map for the Continue request: platform "1", the app version under key "v",
     * and the same "hash_id" extra that the upload used.
     */
    private Map<String, String> buildHashParams() {
        HashMap<String, String> params = new HashMap<>();

        params.put("platform", "1");
        params.put("v", AppConfig.version);
        params.put("hash_id", getIntent().getStringExtra("hash_id"));

        return params;
    }

    /**
     * The dialog cannot be cancelled by touch or Back and has a single button, so its listener is
     * the only way out of it.
     */
    private void showResultDialog(String message, boolean isContinue) {
        MessageDialog2 dialog = new MessageDialog2(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.setSecondaryButtonVisible(false);

        dialog.setPositiveButtonText(isContinue ? "Continue" : "Try Again");
        dialog.setButtonListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onButtonClick(MessageDialog2 dialog1) {
                if (!isFinishing()) {
                    dialog1.dismiss();

                    // A Continue for a caller that passed "fragment" must not finish yet, because
                    // setResult has to run before finish for the "close" flag to reach that
                    // caller.
                    if (!isContinue || !getIntent().hasExtra("fragment")) {
                        finish();
                    }
                }
                // In the Continue case without "fragment" the activity has already been told to
                // finish, and the hash request below still runs and starts AddEmailActivity from
                // it.
                if(isContinue) {
                    if (getIntent().hasExtra("fragment")) {
                        Intent intent = new Intent();
                        intent.putExtra("close", true);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        showLoading();

                        new ApiClient().service().submitHashParams(buildHashParams()).enqueue(new Callback<LoginPojo>() {
                            @Override
                            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                                hideLoading();
                                if (ResponseValidator.isValid(response.body(), EIDBackPreviewActivity.this)) {
                                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                                        // The session token from the response is written to static
                                        // AppConfig before the email screen is opened.
                                        AppConfig.sessionToken = response.body().getData().getSession_token();
                                        startActivity(new Intent(EIDBackPreviewActivity.this, AddEmailActivity.class)
                                                .putExtra("msg", response.body().getMsg())
                                                .putExtra("data", response.body().getData())
                                                .putExtra("code", response.body().getCode())
                                                .putExtra("from", "signup"));
                                    }
                                }

                            }

                            @Override
                            public void onFailure(Call<LoginPojo> call, Throwable throwable) {
                                hideLoading();
                                showNetworkError();
                            }
                        });
                    }
                }
                else {
                    if (!isFinishing()) {
                        dialog1.dismiss();
                    }
                }
            }
        });
        dialog.show();
    }
}
