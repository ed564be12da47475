/*
 * Collects a nine-character number in a PinView and, when Next is tapped, posts it with the
 * hash_id from the launching intent to request a code for that number. The text watcher enables
 * Next only at exactly nine characters and writes a leading "5" back whenever the field becomes
 * empty. submitNumber shows a spinner and blocks touches on the window until the Retrofit callback
 * returns. On success it starts ChangeNumberStep6 with the returned hash_id and the entered
 * number, then clears the field. The annotated fields and the onNext click are assigned by
 * ChangeNumberStep5_ViewBinding.
 */
package com.branolia.view.activity.ChangeNumber;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.NewUi.GetHashPojo;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.NetworkChecker;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.customviews.PinView;
import app.core.config.AppConfig;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeNumberStep5 extends BaseActivity {

    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.edtNumber)
    PinView edtNumber;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @Override
    public void initListeners() {
        super.initListeners();
        // Runs on every edit, including the programmatic setText below and the clear() after a
        // successful request. It switches between rlNext and rlNextUnselect so that only one of
        // them is visible.
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // At exactly 9 characters, Next is shown and the keyboard is hidden. Any other
                // length shows the disabled button instead.
                if (s.toString().length() == 9){
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(ChangeNumberStep5.this);
                }else{
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }

                // The number always starts with 5; put it back when the field is emptied
                if (s.toString().length() <1){
                    // setText runs this watcher again with length 1, which takes the else branch
                    // and does not refill again. setSelection(1) puts the cursor after the 5.
                    edtNumber.setText("5");
                    edtNumber.setSelection(1);
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        rlProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from step 6 shows a field without error styling, with
        // focus and the keyboard open.
        edtNumber.setError(false);
        edtNumber.requestFocus();
        showKeyboard(edtNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_number_step5);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Change Mobile Number");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        edtNumber.setError(false);
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        hideKeyboard(this);
        // A request is sent only when NetworkChecker reports a connection.
        if (new NetworkChecker(this).isConnected()) {
            submitNumber();
        }
    }

    private void submitNumber() {
        analytics.logEvent("changenumber_new_number_submit",null);
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // Block touches while the request is running
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The request runs asynchronously. Each callback first restores the spinner, the button
        // label and touch input, so the window is unblocked before any result handling.
        new ApiClient().getService().requestNewNumberOtp(buildHashParams()).enqueue(new Callback<GetHashPojo>() {
            @Override
            public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Only a body that ResponseValidator accepts reaches the status check.
                if (ResponseValidator.isValid(response.body(), ChangeNumberStep5.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        startActivity(new Intent(ChangeNumberStep5.this,ChangeNumberStep6.class)
                        .putExtra("hash_id",response.body().getData().getHash_id())
                        .putExtra("mob_num",edtNumber.getText().toString()));
                        // Clearing runs the watcher with length 0, which writes "5" back, so the
                        // field is ready if the user comes back to this screen.
                        edtNumber.getText().clear();
                    }else{
                        Bundle bundle = new Bundle();
                        // Only code "1" is handled here: it is logged as number_exists and the
                        // server message is shown.
                        if (response.body().getCode().equals("1")) {
                            bundle.putString("changenumber_new_number_error", "number_exists");
                            analytics.logEvent("changenumber_new_number_error", bundle);
                            showMessage(response.body().getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetHashPojo> call, Throwable throwable) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                showRequestFailed();
            }
        });
    }

    /**
     * Form fields are the app version, platform "1", the entered number and the hash_id copied
     * unchanged from the launching intent.
     */
    private Map<String, String> buildHashParams() {
        Map<String, String> hashParams = new HashMap<>();
        hashParams.put("v", AppConfig.version);
        hashParams.put("platform", "1");
        hashParams.put("mobile",edtNumber.getText().toString());
        hashParams.put("hash_id",getIntent().getStringExtra("hash_id"));

        return hashParams;
    }
}
