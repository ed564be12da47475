/*
 * First forgot-password screen, which collects a mobile number and asks the server to start a
 * reset. The text watcher keeps a leading "5" in the PinView and shows Next only when the number
 * has exactly nine characters. Next posts the number with the app version and platform. On success
 * it opens ForgotPasswordStep2 with the returned hash id and the number, then clears the field.
 * Failure codes lead to a blocked-account dialog that offers contact, or to the server message,
 * and back presses are ignored while a request is pending.
 */
package com.branolia.view.activity.ForgotPassword;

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
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.NewUi.GetHashPojo;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.ContactUs.NewContactUs;
import com.branolia.view.customviews.PinView;

import app.core.config.AppConfig;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordStep1 extends BaseActivity {


    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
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
    public void setupListeners() {
        super.setupListeners();
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly nine characters enables Next; fewer or more keep the unselected layout,
                // and only rlNext has a click handler. Reaching nine also hides the keyboard.
                if (s.toString().length() == 9) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(ForgotPasswordStep1.this);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
                // Restores the leading "5" whenever the field is emptied
                if (s.toString().length() < 1) {
                    // setText runs this watcher again with length 1. That pass takes the else
                    // branch above and skips this block, so the recursion stops after one level.
                    // setSelection then places the cursor after the 5.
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
        tvTitle.setText("Enter Your\nMobile Number");
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        hideKeyboard(this);
        NetworkChecker networkChecker = new NetworkChecker(this);
        if (networkChecker.isConnected()) {
            // The event is logged before the request is sent, so it counts attempts rather than
            // successes.
            analytics.logEvent("forgotpass_mobile_number_submit", null);

            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            // Touches stay blocked until one of the callbacks clears the flag. Together with
            // onBackPressed, which checks progress_circular, this keeps the user on the screen
            // until the request finishes.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            new ApiClient().getService().requestForgotPassword(buildMobileParams()).enqueue(new Callback<GetHashPojo>() {
                @Override
                public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (ResponseValidator.isValid(response.body(), ForgotPasswordStep1.this)) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            // The number is read before the clear below, so Step2 receives it.
                            // Clearing then puts "5" back through the watcher, ready for when the
                            // user returns to this screen.
                            startActivity(new Intent(ForgotPasswordStep1.this, ForgotPasswordStep2.class)
                                    .putExtra("hash_id", response.body().getData().getHash_id())
                                    .putExtra("mob_num", edtNumber.getText().toString()));
                            edtNumber.getText().clear();
                        } else {
                            // Code "1", in any letter case, opens the blocked-account dialog;
                            // every other code shows the message through showMessage.
                            if (response.body().getCode().equalsIgnoreCase("1")) {
                                showBlockedDialog(response.body().getMsg());
                            } else {
                                showMessage(response.body().getMsg());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetHashPojo> call, Throwable t) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    showNetworkError();
                }
            });
        }
    }

    /**
     * Two-button dialog: "Not Now" only dismisses, and "Contact Us" dismisses and opens
     * NewContactUs.
     */
    private void showBlockedDialog(String msg) {
        final MessageDialog2 dialog = new MessageDialog2(this, 5);
        dialog.setDialogTitle("Account Blocked");
        dialog.setCancelable(true);
        dialog.setMessage(msg);
        dialog.showNegativeButton(true);
        dialog.setNegativeText("Not Now");
        dialog.setNegativeListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveText("Contact Us");
        dialog.setPositiveListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
                startActivity(new Intent(ForgotPasswordStep1.this, NewContactUs.class));
            }
        });
        dialog.show();
    }

    private Map<String, String> buildMobileParams() {
        Map<String, String> params = new HashMap<>();
        params.put("v", AppConfig.version);
        params.put("platform", "1");
        // The number is sent as typed, including the leading 5; nothing is added to it here.
        params.put("mobile", edtNumber.getText().toString());
        return params;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the PinView error state each time the screen comes back to the front, before
        // refocusing it.
        edtNumber.setError(false);
        edtNumber.requestFocus();
        showKeyboard(edtNumber);

    }

    @Override
    public void onBackPressed() {
        // Back is honoured only while the spinner is hidden, that is, while no request from onNext
        // is pending.
        if (progress_circular.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up4);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Forgot Password");
        getSupportActionBar().setSubtitle(null);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_back, null);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        edtNumber.setError(false);
    }
}
