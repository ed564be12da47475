/*
 * Collects a nine-character mobile number and submits it as the single "mobile" parameter. On a
 * "success" status it opens MigrationScreen4 with the number in the "mob_num" extra. A text
 * watcher switches between two Next buttons: rlNext, the one bound to onNext, is visible only when
 * the field holds exactly nine characters, and rlNextUnselect is shown otherwise. While a request
 * is in flight, the spinner is visible and window touches are blocked. onBackPressed reads that
 * same spinner visibility to decide whether back is allowed.
 */
package com.branolia.view.activity.Migration;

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
import com.branolia.pojo.BasePojo;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.customviews.PinView;

import java.util.HashMap;
import java.util.Map;

import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MigrationScreen3 extends BaseActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_up4);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        getActionBarCompat().setTitle("");
        getActionBarCompat().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);

        getActionBarCompat().setHomeAsUpIndicator(upArrow);
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);

        edtNumber.setError(false);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        // The bar and the label are set separately, so a change to one needs the same change to
        // the other. This screen and MigrationScreen4 both show 20, and MigrationScreen5 shows 40.
        progress.setProgress(20);
        tvProgress.setText("20%");
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an exact length of 9 enables rlNext. Typing the ninth character, for
                // example "5" followed by eight more digits, shows rlNext and calls
                // onInputComplete. Deleting any character drops the length to 8 and hides rlNext
                // again.
                if (editable.toString().length() == 9) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);

                    onInputComplete(MigrationScreen3.this);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
                // keep the leading digit of the mobile number
                if (editable.toString().length() < 1) {
                    // Putting the text back re-runs this watcher with length 1. That run takes the
                    // else branch above and skips this block, so the refill happens once per
                    // emptying. Setting the selection to 1 places the cursor after the restored
                    // character.
                    edtNumber.setText("5");
                    edtNumber.setSelection(1);
                }
            }
        });
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        // With no connection nothing in this method runs: no spinner appears and no request is
        // sent.
        if (new NetworkChecker(MigrationScreen3.this).isConnected()) {
            analyticsLogger.logEvent("migration_mobilenumber_submit", null);

            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            // Blocking touches stops the field from being edited and Next from being pressed again
            // while the request runs. Both callbacks clear the flag, so the window becomes
            // touchable again whatever the outcome.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            new ApiClient().getService().submitMobile(buildMobileParams()).enqueue(new Callback<BasePojo>() {
                @Override
                public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // The body's status and message are read only after ResponseValidator accepts
                    // it. The status is compared with "success" ignoring case.
                    if (ResponseValidator.isValid(response.body(), MigrationScreen3.this)) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            // The extra is read from the field before the clear on the next step,
                            // so MigrationScreen4 receives the full number. Clearing leaves length
                            // 0, which makes the watcher restore "5". On return the field shows
                            // that one character and rlNext is hidden.
                            startActivity(new Intent(MigrationScreen3.this, MigrationScreen4.class).putExtra("mob_num", edtNumber.getText().toString()));

                            edtNumber.getText().clear();
                        } else {
                            // Every non-success status is logged with the same "number_exists"
                            // value. The server's message is then shown through showError.
                            Bundle bundle = new Bundle();
                            bundle.putString("migration_mobilenumber_error", "number_exists");
                            analyticsLogger.logEvent("migration_mobilenumber_error", bundle);

                            showError(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<BasePojo> call, Throwable t) {
                    // Restores the same spinner, label and touch state as onResponse, then reports
                    // the failure through showNetworkError.
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    showNetworkError();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from MigrationScreen4, so focus and keyboard
        // come back to the number field each time.
        edtNumber.requestFocus();
        showKeyboard(edtNumber);
    }

    /**
     * Sends the raw field text, including the leading character kept by the watcher, under the key
     * "mobile".
     */
    private Map<String, String> buildMobileParams() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", edtNumber.getText().toString());
        return params;
    }

    @Override
    public void onBackPressed() {
        // The spinner is visible only between submit and callback, so back presses are ignored
        // while a request is pending.
        if (progress_circular.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }
}
