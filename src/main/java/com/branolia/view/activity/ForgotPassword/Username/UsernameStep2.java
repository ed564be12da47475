/*
 * Second username step: the user enters a 10-character card serial number, and Next sends it with
 * the username from UsernameStep1 to the verifyUsername service. While the request runs, a spinner
 * replaces the Next label and the window ignores touches. Both callbacks undo this before anything
 * else. A "success" status opens UsernameStep3 with the returned hash and mobile number. Code "1"
 * opens an account-blocked dialog offering Contact Us, and any other result shows the server
 * message.
 */
package com.branolia.view.activity.ForgotPassword.Username;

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
import com.branolia.pojo.ForgotPassPojo;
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

public class UsernameStep2 extends BaseActivity {

    /**
     * rlProgress is only ever hidden here. Request progress is shown by progress_circular inside
     * the Next button instead.
     */
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.edtNumber)
    PinView edtNumber;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;

    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_username_step2);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        getSupportActionBar().setTitle("Forgot Password");
        getSupportActionBar().setSubtitle(null);


        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public void setupTextWatcher() {
        super.setupTextWatcher();
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 10 characters enables Next, so 9 or 11 both leave it disabled. Reaching
                // 10 also hides the keyboard.
                if (s.toString().length() == 10) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(UsernameStep2.this);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * username comes from the extra set by UsernameStep1 and card_serial_num from the current
     * field, so the map is built at the moment Next is pressed.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("v", AppConfig.version);
        params.put("platform", "1");
        params.put("username", getIntent().getStringExtra("username"));
        params.put("card_serial_num", edtNumber.getText().toString());
        return params;
    }


    @Override
    public void initViews() {
        super.initViews();
        rlProgress.setVisibility(View.GONE);
    }


    @OnClick(R.id.rlNext)
    public void onNext() {
        // With no connection, the method only hides the keyboard and shows no message.
        hideKeyboard(this);
        if (new NetworkChecker(this).isConnected()) {
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            // Block touches while the request is running
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            new ApiClient().getService().verifyUsername(buildRequestParams())
                    .enqueue(new Callback<ForgotPassPojo>() {
                        @Override
                        public void onResponse(Call<ForgotPassPojo> call, Response<ForgotPassPojo> response) {
                            // The spinner and touch block are cleared before validation, so the
                            // screen is usable whichever branch follows.
                            progress_circular.setVisibility(View.GONE);
                            tvNext.setVisibility(View.VISIBLE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            // Only bodies accepted by ResponseValidator reach the status checks.
                            // Status is compared ignoring case, so "SUCCESS" also passes.
                            if (ResponseValidator.isValid(response.body(), UsernameStep2.this)) {
                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                    startActivity(new Intent(UsernameStep2.this, UsernameStep3.class)
                                            .putExtra("hash_id", response.body().getData().getHash())
                                            .putExtra("mob_num", response.body().getData().getMobile()));
                                    // Clearing the field fires the watcher with length 0, which
                                    // disables Next, so returning to this screen needs the number
                                    // typed again.
                                    edtNumber.getText().clear();

                                } else if (response.body().getCode().equalsIgnoreCase("1")) {
                                    // Code "1" is checked only when the status is not success. The
                                    // dialog shows the server's msg as its content.
                                    showAccountBlockedDialog(response.body().getMsg());
                                } else {
                                    // Any other failure shows the server message and leaves the
                                    // entered number in place.
                                    showMessage(response.body().getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ForgotPassPojo> call, Throwable t) {
                            // A failed request restores the button and shows an error message.
                            progress_circular.setVisibility(View.GONE);
                            tvNext.setVisibility(View.VISIBLE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            showNetworkError();
                        }
                    });
        }
    }

    private void showAccountBlockedDialog(String msg) {

        // The dialog is cancelable, and Not Now only dismisses it. Contact Us dismisses it before
        // opening NewContactUs on top of this screen, so back from there returns here.
        MessageDialog2 dialog = new MessageDialog2(UsernameStep2.this, 5);
        dialog.setTitleText("Account Blocked");
        dialog.setCancelable(true);
        dialog.setContentText(msg);

        dialog.showCancelButton(true);

        dialog.setCancelText("Not Now");
        dialog.setCancelClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog2) {
                dialog2.dismiss();
            }
        });

        dialog.setConfirmText("Contact Us");
        dialog.setConfirmClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog2) {
                dialog2.dismiss();
                startActivity(new Intent(UsernameStep2.this, NewContactUs.class));

            }
        });
        dialog.show();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refocusing in onResume also brings the keyboard back after returning from UsernameStep3
        // or the contact screen.
        edtNumber.requestFocus();
        showKeyboard(edtNumber);
    }

}
