/*
 * Second step, which exchanges the card number with the server for a hash_id and on success opens
 * ChangeNumberStep3 with it. The text watcher shows the active Next button only at 19 characters.
 * onNext checks the network, locks the window, shows the spinner, and sends buildCardParams
 * through Retrofit. Both callbacks first restore the button and the window; onResponse then
 * branches on status and code to either an inline error or one of three dialogs. setupViews picks
 * the card image from the "from" extra set by ChangeNumberStep1.
 */
package com.branolia.view.activity.ChangeNumber;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.config.AppConfig;
import app.core.network.ApiClient;
import com.branolia.app.R;
import com.branolia.pojo.NewUi.GetHashPojo;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.ContactUs.NewContactUs;
import com.branolia.view.customviews.PinView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

public class ChangeNumberStep2 extends BaseActivity {

    /**
     * ChangeNumberStep2_ViewBinding fills these fields. rlNext and rlNextUnselect are the active
     * and inactive Next buttons, and at most one of them is meant to be visible.
     */
    @BindView(R.id.rlProgress) RelativeLayout rlProgress;
    @BindView(R.id.rlNext) RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect) RelativeLayout rlNextUnselect;
    @BindView(R.id.edtCardNumber) PinView edtCardNumber;
    @BindView(R.id.tvError) TextView tvError;
    @BindView(R.id.tvNext) TextView tvNext;
    @BindView(R.id.progress_circular) ProgressBar progress_circular;
    @BindView(R.id.ivCard) ImageView ivCard;

    @OnClick(R.id.rlNext)
    public void onNext(){
        if (new NetworkChecker(this).isConnected()){
            analytics.logEvent("changenumber_card_number_submit", null);
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            // FLAG_NOT_TOUCHABLE blocks every touch on the window, so no second request starts.
            // Each callback clears it first, or the screen stays frozen.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            new ApiClient().getApiService().getHash(buildCardParams()).enqueue(new Callback<GetHashPojo>() {
                @Override
                public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (ResponseValidator.isValid(response.body(), ChangeNumberStep2.this)){
                        if (response.body().getStatus().equalsIgnoreCase("success")){
                            tvError.setVisibility(View.GONE);
                            // The hash_id goes on to ChangeNumberStep3. Clearing the field
                            // afterwards fires the watcher, which clears the error state and shows
                            // the inactive button, so the screen is reset when the user comes
                            // back.
                            startActivity(new Intent(ChangeNumberStep2.this, ChangeNumberStep3.class)
                                    .putExtra("hash_id", response.body().getData().getHash_id()));
                            edtCardNumber.setText("");
                            edtCardNumber.setError(false);
                            tvError.setVisibility(View.GONE);

                        }else {
                            // Codes are compared as strings. Code "2" shows a dismissable dialog,
                            // hides the inline error and the active button, and falls through to
                            // show the inactive one.
                            if (response.body().getCode().equals("2")){
                                showErrorDialog(response.body().getMsg());
                                tvError.setVisibility(View.GONE);
                                rlNext.setVisibility(View.GONE);
                                edtCardNumber.setError(false);
                            }else if (response.body().getCode().equals("3")){
                                // Clearing the field first makes the watcher show the inactive
                                // button, so the early return still leaves Next disabled. Ok in
                                // the dialog opens NewContactUs.
                                edtCardNumber.getText().clear();
                                showRetryDialog(response.body().getMsg());
                                return;
                            }else if (response.body().getCode().equals("1")){
                                // Code "1" returns without touching the buttons, so the active
                                // Next stays visible and the same number can be sent again.
                                showBlockedDialog(response.body().getMsg());
                                return;
                            }
                            else {
                                // Any other code counts as an invalid number: the message appears
                                // inline, the field is marked in error and refocused, and an
                                // analytics event records it. The error mark stays until the next
                                // edit, because onTextChanged clears it.
                                Bundle bundle = new Bundle();
                                bundle.putString("changenumber_card_number_error", "invalid_number");
                                analytics.logEvent("changenumber_card_number_error", bundle);
                                tvError.setVisibility(View.VISIBLE);
                                tvError.setText(response.body().getMsg());
                                edtCardNumber.setError(true);
                                edtCardNumber.requestFocus();
                                showKeyboard(edtCardNumber);
                                rlNext.setVisibility(View.GONE);
                            }
                            // Reached only by code "2" and the inline-error branch; codes "1" and
                            // "3" return before it.
                            rlNextUnselect.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetHashPojo> call, Throwable t) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // On failure the typed number stays and the buttons keep their state, so Next
                    // can be pressed again.
                    showNetworkError();
                }
            });
        }
    }

    private Map<String, String> buildCardParams() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("v", AppConfig.version);
        requestParams.put("platform", "1");
        String card = edtCardNumber.getText().toString();
        String cardValue = card.replace(",", "");
        // Strips the commas, then drops the first six characters. For example,
        // "1234,5678,9012,3456" becomes "1234567890123456" and then "7890123456". Fewer than six
        // characters would make substring throw StringIndexOutOfBoundsException, but the active
        // Next button appears only at 19 characters.
        cardValue = cardValue.substring(6);
        requestParams.put("cardnum",cardValue);
        return requestParams;
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        edtCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit removes the error mark set for a rejected number.
                edtCardNumber.setError(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 19 is the only length that shows the active button; every other length shows the
                // inactive one.
                if (s.toString().length() == 19) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(ChangeNumberStep2.this);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }

        });

    }

    @Override
    public void setupViews() {
        super.setupViews();
        rlProgress.setVisibility(View.GONE);
        // Only the presence of "from" matters, so ChangeNumberStep1's blue choice gets the blue
        // image and any launch without it gets the black one.
        if (getIntent().hasExtra("from")){
            ivCard.setImageResource(R.drawable.ic_blue_card_number);
        } else {
            ivCard.setImageResource(R.drawable.ic_black_card_number);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout used is activity_sign_up3, which must contain all eight views bound for this
        // screen.
        setContentView(R.layout.activity_sign_up3);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Change Mobile Number");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        edtCardNumber.setError(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any error mark on every resume, for example after a return from NewContactUs.
        edtCardNumber.setError(false);
        edtCardNumber.requestFocus();
        showKeyboard(edtCardNumber);
    }

    /**
     * Shows only the Ok button, because the negative one is hidden. Ok dismisses the dialog and
     * puts focus and the keyboard back on the card field. Since the dialog is cancelable, back or
     * an outside touch just closes it.
     */
    public void showErrorDialog(String msg) {
        MessageDialog2 dialog = new MessageDialog2(this);
        dialog.setCancelable(true);
        dialog.setMessage(msg);
        dialog.showNegativeButton(false);
        dialog.setNegativeListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("Ok");
        dialog.setPositiveListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
                edtCardNumber.requestFocus();
                showKeyboard(edtCardNumber);
            }
        });
        dialog.show();
    }

    /**
     * Cancel only dismisses the dialog, while Ok dismisses it and opens NewContactUs; the cleared
     * field stays empty either way.
     */
    private void showRetryDialog(String msg) {
        MessageDialog2 dialog = new MessageDialog2(this);
        dialog.setCancelable(true);
        dialog.setMessage(msg);
        dialog.showNegativeButton(true);
        dialog.setNegativeButton("Cancel");
        dialog.setNegativeListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("Ok");
        dialog.setPositiveListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
                startActivity(new Intent(ChangeNumberStep2.this, NewContactUs.class));
            }
        });
        dialog.show();
    }

    /**
     * Titled "Account Blocked", with "Not Now" to dismiss and "Contact Us" to open NewContactUs.
     */
    private void showBlockedDialog(String msg) {
        MessageDialog2 dialog = new MessageDialog2(this, 5);
        dialog.setTitleText("Account Blocked");
        dialog.setCancelable(true);
        dialog.setMessage(msg);
        dialog.showNegativeButton(true);
        dialog.setNegativeButton("Not Now");
        dialog.setNegativeListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("Contact Us");
        dialog.setPositiveListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
                startActivity(new Intent(ChangeNumberStep2.this, NewContactUs.class));
            }
        });
        try {
            // The response can arrive after the activity has started finishing. The dialog is
            // skipped then, and any exception from show is discarded so the callback still
            // completes.
            if (!isFinishing()) {
                dialog.show();
            }
        } catch (Exception exc) {
        }
    }
}
