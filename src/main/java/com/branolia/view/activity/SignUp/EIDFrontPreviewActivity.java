/*
 * Shows the photo of an Emirates ID front at the 80% sign-up step and, on Next, uploads it with a
 * platform flag, the app version and the hash_id from the launching intent. A successful upload
 * opens the back-of-card scan with the same hash_id. A failed upload shows either the server
 * message or, when the shared AppConfig failure counter is at 2, a blocking dialog. Continuing
 * from that dialog either returns a close result to the caller or logs in with the hash_id and
 * opens the email step.
 */
package com.branolia.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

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

public class EIDFrontPreviewActivity extends BaseActivity {

    @BindView(R.id.ivFront)
    ImageView ivFront;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    /**
     * Set from the "image" extra in initViews; onNextClick uploads whatever path this holds.
     */
    private String imagePath;

    /**
     * Sends four multipart parts asynchronously: the file under emirates_image_front, platform
     * "1", AppConfig.version and the hash_id extra. The progress indicator stays up until either
     * callback runs.
     */
    private void uploadFrontImage(String path) {
        File file=new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("emirates_image_front", file.getName(), requestFile);
        RequestBody pf = RequestBody.create(MediaType.parse("text/plain"), "1");
        RequestBody version = RequestBody.create(MediaType.parse("text/plain"), AppConfig.version);
        RequestBody hashId = RequestBody.create(MediaType.parse("text/plain"), getIntent().getStringExtra("hash_id"));
        showProgress();
         new ApiClient().getService().uploadEmiratesIdFront(body, pf, version, hashId).enqueue(new Callback<EIDDetailPojo>() {
            @Override
            public void onResponse(Call<EIDDetailPojo> call, Response<EIDDetailPojo> response) {
                hideProgress();
                // When ResponseValidator rejects the body nothing else happens, so the user stays
                // on this screen.
                if (ResponseValidator.validate(response.body(),EIDFrontPreviewActivity.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        startActivity(new Intent(EIDFrontPreviewActivity.this, SignUpScanBackEID.class).putExtra("hash_id", getIntent().getStringExtra("hash_id")));
                    } else {
                        // The counter is read before the increment below, so only an exact 2 picks
                        // the dialog. For example, two earlier code-"2" failures raise it from 0
                        // to 2, and the third failure then shows the dialog instead of the
                        // message.
                        if (AppConfig.captureFailures == 2) {
                            showConfirmDialog("We could not capture the front of your Emirates ID.\nDon't worry, we will prompt you to try again at a later date.",true);
                        }else {
                            showMessage(response.body().getMsg());
                        }
                        // Only failures marked with code "2" count toward the limit. Other
                        // failures show their message without touching the counter.
                        if (response.body().getCode().equals("2")){
                            AppConfig.captureFailures++;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EIDDetailPojo> call, Throwable t) {
                hideProgress();
                showServerError();
            }
        });
    }
    /**
     * Login fields: platform "1", the version under "v" and the same hash_id the upload sent.
     */
    private Map<String, String> buildLoginParams() {
        Map<String, String> loginParams = new HashMap<>();
        loginParams.put("platform", "1");
        loginParams.put("v", AppConfig.version);
        loginParams.put("hash_id", getIntent().getStringExtra("hash_id"));
        return loginParams;
    }

    /**
     * Non-cancelable, single-button dialog. isContinue sets the label ("Continue" or "Try Again")
     * and what a tap does.
     */
    private void showConfirmDialog(String msg,boolean isContinue) {
        final MessageDialog2 dialog = new MessageDialog2(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(msg);
        dialog.setCancelVisible(false);
        dialog.setPositiveButtonText(isContinue?"Continue":"Try Again");
        dialog.setButtonListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 clickedDialog) {
                // Finishing is skipped here when continuing with a fragment extra, so that branch
                // can set its result before it finishes.
                if (!isFinishing()) {
                    clickedDialog.dismiss();
                    if (!(isContinue && getIntent().hasExtra("fragment"))) {
                        finish();
                    }
                }
                if (isContinue){
                    // When opened with a fragment extra, the caller receives RESULT_OK with
                    // close=true, and no server call is made.
                    if(getIntent().hasExtra("fragment")){
                        Intent intent=new Intent();
                        intent.putExtra("close",true);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                    else {
                        // On a successful login, the session token is stored in AppConfig and the
                        // email screen opens with msg, data, code and from=signup.
                        showProgress();
                        new ApiClient().getService().loginWithHash(buildLoginParams()).enqueue(new Callback<LoginPojo>() {
                            @Override
                            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                                hideProgress();
                                if (ResponseValidator.validate(response.body(),EIDFrontPreviewActivity.this)) {
                                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                                        AppConfig.sessionToken=response.body().getData().getSession_token();
                                        startActivity(new Intent(EIDFrontPreviewActivity.this, AddEmailActivity.class).putExtra("msg",response.body().getMsg()).putExtra("data",response.body().getData()).putExtra("code",response.body().getCode()).putExtra("from", "signup"));
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<LoginPojo> call, Throwable t) {
                                hideProgress();
                                showServerError();
                            }
                        });
                    }
                }else {
                    if (!isFinishing()) {
                        clickedDialog.dismiss();
                    }
                }
            }
        });
        dialog.show();
    }

    @Override
    public void initViews() {
        super.initViews();
        progress.setProgress(80);
        tvProgress.setText("80%");
        imagePath=getIntent().getStringExtra("image");
        com.bumptech.glide.Glide.with(this).load(imagePath).into(ivFront);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eid_front_preview);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Uploads only when NetworkChecker reports a connection; an offline tap just logs the event.
     */
    @OnClick(R.id.rlNext)
    public void onNextClick() {
        analytics.logEvent("signup_front_eid_clear",null);
        if (new NetworkChecker(this).isNetworkAvailable()) {
            uploadFrontImage(imagePath);
        }
    }

    /**
     * Logs the retake event and finishes without setting a result.
     */
    @OnClick(R.id.tvTryAgain)
    public void onTryAgain() {
        analytics.logEvent("signup_front_eid_take_photo_again",null);
        finish();
    }
}
