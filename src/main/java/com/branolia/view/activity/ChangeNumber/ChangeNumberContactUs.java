/*
 * Collects a mobile number and sends it, with the hash_id extra from the launching Intent, as a
 * support request to change the number. The text watcher shows the active Next button only when
 * the PinView holds nine characters. A click on it checks the network, then calls
 * sendContactRequest, which builds its form fields in buildRequestParams. While the request runs,
 * the spinner replaces the Next label and the window ignores touches, and both Retrofit callbacks
 * undo this. A success opens ChangeNumberContactConfirm with the returned request id, and
 * makeCallLinkable makes the support number in tvCallUs tappable.
 */
package com.branolia.view.activity.ChangeNumber;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.config.AppConfig;
import app.core.network.ApiClient;
import com.branolia.app.R;
import com.branolia.pojo.NewUi.ChangeNumberContactSupport;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.customviews.PinView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

public class ChangeNumberContactUs extends BaseActivity {

    /**
     * ChangeNumberContactUs_ViewBinding fills these fields. rlNext and rlNextUnselect are the
     * active and inactive forms of the Next button, and the watcher keeps exactly one of them
     * visible.
     */
    @BindView(R.id.rlProgress) RelativeLayout rlProgress;
    @BindView(R.id.rlNext) RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect) RelativeLayout rlNextUnselect;
    @BindView(R.id.edtNumber) PinView edtNumber;
    @BindView(R.id.tvNext) TextView tvNext;
    @BindView(R.id.tvCallUs) TextView tvCallUs;
    @BindView(R.id.progress_circular) ProgressBar progress_circular;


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
                // Nine characters is the only length that shows the active button; any other
                // length, shorter or longer, falls to the else branch and shows the inactive one.
                if (s.toString().length() == 9) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(ChangeNumberContactUs.this);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }

                // restore the leading digit when the field is emptied
                if (s.toString().length() < 1) {
                    // Calling setText inside afterTextChanged runs the watcher again with a length
                    // of one. That pass shows the inactive button and does not restore again.
                    // setSelection(1) puts the cursor after the restored digit.
                    edtNumber.setText("5");
                    edtNumber.setSelection(1);
                }
            }

        });
    }

    @Override
    public void setupViews() {
        super.setupViews();
        rlProgress.setVisibility(View.GONE);

        String phoneNoText = "Customer Support " + "+000 000000000";
        // makeCallLinkable turns only the number part of the label into a clickable span, leaving
        // "Customer Support " as plain text.
        tvCallUs.setText(makeCallLinkable(phoneNoText));
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpan, so the
        // number would look like a link but do nothing.
        tvCallUs.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns the input as a SpannableString in which every occurrence of the support number
     * carries its own ClickableSpan. If the number does not occur, the text comes back with no
     * spans.
     */
    public CharSequence makeCallLinkable(String input) {
        SpannableString s = new SpannableString(input);
        String ex = "+000 000000000";

        int start = s.toString().indexOf(ex);
        // Each search starts just past the previous match, so matches never overlap and the loop
        // ends when indexOf returns -1. With the label from setupViews there is one match,
        // starting at index 17, right after "Customer Support ".
        while (start >= 0) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call. If no app can handle it, startActivity throws, and the
                        // catch shows the toast instead of crashing.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "+000000000000"));
                        startActivity(callIntent);
                    } catch (Exception e){
                        ToastUtils.showToast("Your call has failed.");
                        e.printStackTrace();
                    }

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // updateDrawState applies only to the span's range, so only the number gets
                    // the primary colour and the underline.
                    ds.setColor(getResources().getColor(R.color.colorPrimaryNew));
                    ds.setUnderlineText(true);
                }
            };
            s.setSpan(clickableSpan, start, start + ex.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = s.toString().indexOf(ex, start + ex.length());
        }

        return s;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_number_contact_us);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Contact Us");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        edtNumber.setError(false);
    }

    @OnClick(R.id.rlNext)
    public void onNext(){
        // When NetworkChecker reports no connection, nothing is sent and the button state stays as
        // it is.
        hideKeyboard(this);
        if (new NetworkChecker(this).isConnected()) {
            sendContactRequest();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the confirmation screen, so the field
        // always gets focus and the keyboard back.
        edtNumber.requestFocus();
        showKeyboard(edtNumber);
    }

    private void sendContactRequest() {
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // FLAG_NOT_TOUCHABLE makes the window ignore all touches, which blocks a second submission
        // while this one runs. Each callback must clear the flag, or the screen stays
        // unresponsive.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        new ApiClient().getApiService().changeNumberContactSupport(buildRequestParams()).enqueue(new Callback<ChangeNumberContactSupport>() {
            @Override
            public void onResponse(Call<ChangeNumberContactSupport> call, Response<ChangeNumberContactSupport> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                // The body is handled further only when ResponseValidator.isValid accepts it;
                // otherwise only the loading state is reset.
                if (ResponseValidator.isValid(response.body(), ChangeNumberContactUs.this)) {

                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        startActivity(new Intent(ChangeNumberContactUs.this, ChangeNumberContactConfirm.class)
                                .putExtra("ref_num", response.body().getData().getRequest_id()));
                        // Clearing fires the watcher with empty text. It restores the leading "5"
                        // and shows the inactive button, so a return to this screen starts a fresh
                        // entry.
                        edtNumber.getText().clear();
                    } else {
                        showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangeNumberContactSupport> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // A transport failure shows only the generic network error and leaves the typed
                // number in place, so Next can be pressed again.
                showNetworkError();
            }
        });
    }

    /**
     * The form holds the app version, platform "1", the number exactly as typed with its leading
     * digit, and the hash_id extra, which is null if the Intent lacks it.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("v", AppConfig.version);
        requestParams.put("platform", "1");
        requestParams.put("mobile", edtNumber.getText().toString());
        requestParams.put("hash_id", getIntent().getStringExtra("hash_id"));
        return requestParams;
    }
}
