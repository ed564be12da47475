/*
 * Collects a name, an optional card serial number, a mobile number, an enquiry and a comment, and
 * enables the Next button only while the inputs pass one validity rule. It then posts them as a
 * form map and opens the confirmation screen with the returned request id. onCreate sets the
 * layout and action bar, and the BaseActivity hooks setupViews and initListeners prepare the
 * fields and attach the focus and text listeners. Three text watchers (name, mobile, and this
 * activity itself for the serial) apply the same rule to swap rlNext and rlNextUnselect. The
 * "from" extra is read when sending, on a response and on back, and decides whether the flow
 * returns a result to the caller or restarts login.
 */
package com.branolia.view.activity.ForgotUserName;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.NewUi.ChangeNumberContactSupport;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.Login.LoginStep2Activity;
import com.branolia.view.activity.BaseActivity;

import app.core.config.AppConfig;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements TextWatcher itself so it can act as the watcher for the card serial field, which also
 * moves focus onward once the serial is complete.
 */
public class ForgotUsernameStep1 extends BaseActivity implements TextWatcher {
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.tvCardSerialNumber)
    TextView tvCardSerialNumber;
    @BindView(R.id.edtCardSerialNumber)
    EditText edtCardSerialNumber;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    /**
     * Bound to the layout ID edtNumber although the field is named for the mobile number.
     */
    @BindView(R.id.edtNumber)
    EditText edtMobileNumber;
    @BindView(R.id.tvEnquiry)
    TextView tvEnquiry;
    @BindView(R.id.edtEnquiry)
    EditText edtEnquiry;
    @BindView(R.id.edtComment)
    EditText edtComment;
    @BindView(R.id.tvCallUs)
    TextView tvCallUs;
    /**
     * rlNext and rlNextUnselect occupy the same slot and the watchers keep exactly one of them
     * visible; only rlNext has a click handler, so a hidden rlNext means no submission.
     */
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * Replaces tvNext inside the Next button while a request is in flight.
     */
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cvMobile)
    CardView cvMobile;

    @BindView(R.id.cvSerial)
    CardView cvSerial;

    @BindView(R.id.cvName)
    CardView cvName;

    @BindView(R.id.cvEnquiry)
    CardView cvEnquiry;

    @BindView(R.id.cvComments)
    CardView cvComments;

    // Blocks the copy/paste action mode on the serial number field
    public android.view.ActionMode.Callback callback = new ActionMode.Callback() {
        // Returning false here aborts the action mode, so no copy, cut or paste menu is ever
        // shown.
        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {

        }
    };

    @Override
    public void initListeners() {
        super.initListeners();

        edtCardSerialNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                // Uses an empty focused placeholder, so only the floating label tvCardSerialNumber
                // names the field while typing.
                updateFieldHint(edtCardSerialNumber, tvCardSerialNumber, hasFocus, "10 Digit Serial Number", "", cvSerial);

            }
        });

        edtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                updateFieldHint(edtName, tvName, hasFocus, "Name *", "", cvName);
            }
        });

        edtComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                // Applies the same raise and flatten as updateFieldHint but leaves the hint and
                // label alone, since the comment card has no floating label.
                if (hasFocus) {
                    cvComments.setCardElevation(5);

                    // setTranslationZ only exists from API 21, so the early return skips it on API
                    // 20 and below while keeping the elevation change.
                    if (Build.VERSION.SDK_INT <= 20)
                        return;

                    cvComments.setTranslationZ(10);
                } else {
                    // A comment card that holds text stays raised after losing focus.
                    if (edtComment.getText().toString().length() == 0) {
                        cvComments.setCardElevation(0);

                        if (Build.VERSION.SDK_INT <= 20)
                            return;
                        cvComments.setTranslationZ(0);
                    }
                }

            }
        });

        edtMobileNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                updateFieldHint(edtMobileNumber, tvNumber, hasFocus, "Mobile Number *", "5XXXXXXXX", cvMobile);
            }
        });

        // Long-click and selection are turned off together with the action-mode callback so the
        // serial can only be typed, not pasted.
        edtCardSerialNumber.setLongClickable(false);
        edtCardSerialNumber.setTextIsSelectable(false);
        edtCardSerialNumber.setCustomSelectionActionModeCallback(callback);


        edtCardSerialNumber.addTextChangedListener(this);

        edtMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Next is enabled only when the name is non-empty, the serial is empty or exactly
                // 10 characters, and the mobile is exactly 9 characters; for example name "A",
                // serial "" and a 9-digit mobile enable it, while a 5-character serial disables
                // it.
                if (edtName.getText().toString().length() > 0 && (edtCardSerialNumber.getText().toString().length() == 0 || edtCardSerialNumber.getText().toString().length() == 10) && editable.toString().length() == 9) {
                    hideKeyboard(ForgotUsernameStep1.this);
                    rlNextUnselect.setVisibility(View.GONE);
                    rlNext.setVisibility(View.VISIBLE);
                } else {
                    rlNextUnselect.setVisibility(View.VISIBLE);
                    rlNext.setVisibility(View.GONE);
                }
            }
        });

        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Same rule as the mobile watcher, re-checked when the name changes, but this one
                // does not hide the keyboard when the rule passes.
                if (editable.toString().length() > 0 && (edtCardSerialNumber.getText().toString().length() == 0 || edtCardSerialNumber.getText().toString().length() == 10) && edtMobileNumber.getText().toString().length() == 9) {
                    rlNextUnselect.setVisibility(View.GONE);
                    rlNext.setVisibility(View.VISIBLE);
                } else {
                    rlNextUnselect.setVisibility(View.VISIBLE);
                    rlNext.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void setupViews() {
        super.setupViews();
        rlProgress.setVisibility(View.GONE);

        // LinkMovementMethod is required for the ClickableSpan to receive taps on this TextView.
        tvCallUs.setText(linkifyCustomerSupport("Customer Support +971 555555555"));
        tvCallUs.setMovementMethod(LinkMovementMethod.getInstance());
        toolbar.setBackgroundColor(Color.parseColor("#F8F9F9"));

        // Passing hasFocus true shows the label and raises the card for the prefilled enquiry even
        // though the field is not focused.
        if (getIntent().hasExtra("type")) {
            edtEnquiry.setText(getIntent().getStringExtra("type"));
            updateFieldHint(edtEnquiry, tvEnquiry, true, "Enquiry", "", cvEnquiry);
        }
    }

    // Makes every occurrence of the support number a tappable dial link
    public CharSequence linkifyCustomerSupport(String text) {
        // Finds each occurrence of the number with indexOf and attaches a fresh ClickableSpan to
        // it; text without the number comes back with no spans.
        SpannableString spannedText = new SpannableString(text);
        int nextidx = -1;
        final String link = "+971 555555555";
        int idx = spannedText.toString().indexOf(link);
        while (idx >= 0) {
            nextidx = idx + link.length();
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        // ACTION_DIAL only opens the dialer with the number filled in and places
                        // no call; a launch failure such as no dialer app lands in the catch and
                        // shows a toast.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+971555555555"));
                        startActivity(callIntent);
                    } catch (Exception e) {
                        ToastUtils.show("Your call has failed.");
                        e.printStackTrace();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(
                            getResources().getColor(R.color.colorPrimaryNew)
                    );
                    ds.setUnderlineText(true);
                }
            };
            // The span covers the half-open range idx to nextidx, which is exactly one occurrence
            // of the number.
            spannedText.setSpan(clickableSpan, idx, nextidx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching from nextidx skips the match just handled; the loop ends when indexOf
            // returns -1.
            idx = spannedText.toString().indexOf(link, nextidx);
        }
        return spannedText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_username_step1);
        // The toolbar must be installed as the support action bar before getSupportActionBar is
        // used on the next lines.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Contact Us");
        getSupportActionBar().setSubtitle(null);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setStatusBarColor(Color.parseColor("#F8F9F9"));
    }


    /**
     * Shows the spinner in place of the Next label and blocks all touches; both callbacks below
     * undo these three changes before handling the outcome, so the screen becomes usable again
     * either way.
     */
    private void sendForgotUsernameRequest() {
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // Ignore touches while the request is running
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );

        // Parameters are read from the fields at the moment of sending, not when Next was enabled.
        Call<ChangeNumberContactSupport> apiCall = new ApiClient().getService().changeNumberContactSupport(buildRequestParams());
        apiCall.enqueue(new Callback<ChangeNumberContactSupport>() {
            @Override
            public void onResponse(Call<ChangeNumberContactSupport> call, Response<ChangeNumberContactSupport> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // When ResponseValidator rejects the body nothing further happens here beyond the
                // UI reset already done.
                if (ResponseValidator.isValid(response.body(), ForgotUsernameStep1.this)) {
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    // For "change_secret_answer" the confirmation screen is started for a result
                    // with request code 100 and this activity stays open so onActivityResult can
                    // close it; any other source starts confirmation and finishes at once.
                    if (getIntent().getStringExtra("from").equalsIgnoreCase("change_secret_answer")) {
                        startActivityForResult(new Intent(ForgotUsernameStep1.this, com.branolia.view.activity.ForgotUserName.ForgotUsernameConfirm.class).putExtra("ref_num", response.body().getData().getRequest_id()).putExtra("from", getIntent().getStringExtra("from")), 100);

                    } else {
                        startActivity(new Intent(ForgotUsernameStep1.this, com.branolia.view.activity.ForgotUserName.ForgotUsernameConfirm.class).putExtra("ref_num", response.body().getData().getRequest_id()).putExtra("from", getIntent().getStringExtra("from")));
                        finish();
                    }
                } else {
                    // A reply whose status is not "success" shows the server-provided message and
                    // keeps the form filled in.
                    showMessage(response.body().getMsg());
                }
                }
            }

            @Override
            public void onFailure(Call<ChangeNumberContactSupport> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                showFailureMessage();
            }
        });

    }

    /**
     * Builds the form body: the mobile is prefixed with "971" (a 9-digit entry becomes 12
     * characters) and spaces are stripped from the serial, so "12345 67890" is sent as
     * "1234567890".
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> map = new HashMap<>();
        map.put("v", AppConfig.version);
        map.put("platform", "1");
        map.put("mobile", "971" + edtMobileNumber.getText().toString());
        map.put("card_serial_num", edtCardSerialNumber.getText().toString().replace(" ", ""));
        map.put("from", getIntent().getStringExtra("from"));
        map.put("name", edtName.getText().toString());
        map.put("enquiry", edtEnquiry.getText().toString());
        map.put("comments", edtComment.getText().toString().length() > 0 ? edtComment.getText().toString() : "");
        return map;
    }

    /**
     * Reached only through rlNext; without a connection no request is sent from here.
     */
    @OnClick(R.id.rlNext)
    public void onNext() {
        hideKeyboard(ForgotUsernameStep1.this);

        NetworkChecker networkChecker = new NetworkChecker(this);
        if (networkChecker.isConnected()) {
            sendForgotUsernameRequest();
        }
    }

    /**
     * Focused: shows codHint as the placeholder, reveals the label and raises the card. Unfocused
     * and empty: restores the full hint, hides the label and flattens the card. Unfocused with
     * text: changes nothing. For example, the focused mobile field shows "5XXXXXXXX" with "Mobile
     * Number *" as its label.
     */
    private void updateFieldHint(EditText editText, TextView textView, boolean hasFocus, String hint, String codHint, CardView cardView) {

        if (hasFocus) {
            editText.setHint(codHint);
            editText.setHintTextColor(Color.parseColor("#DFE2E2"));
            textView.setVisibility(View.VISIBLE);
            cardView.setCardElevation(5);

            if (Build.VERSION.SDK_INT <= 20)
                return;
            cardView.setTranslationZ(10);
        } else {
            if (editText.getText().toString().length() == 0) {
                editText.setHint(hint);
                editText.setHintTextColor(Color.parseColor("#AEB6B7"));
                textView.setVisibility(View.GONE);
                cardView.setCardElevation(0);

                if (Build.VERSION.SDK_INT <= 20)
                    return;
                cardView.setTranslationZ(0);
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    /**
     * Length of the serial after the latest edit; only afterTextChanged reads or writes it.
     */
    private int cardSerialLength = 0;
    @Override
    public void afterTextChanged(Editable s) {

        cardSerialLength = edtCardSerialNumber.getText().toString().length();

        // Reaching 10 characters moves focus to the mobile field, which also triggers its focus
        // styling.
        if (cardSerialLength == 10) {
            edtMobileNumber.requestFocus();
        }

        // Same validity rule as the name and mobile watchers, evaluated after each serial edit.
        if (edtName.getText().toString().length() > 0 && (cardSerialLength == 0 || cardSerialLength == 10) && edtMobileNumber.getText().toString().length() == 9) {
            hideKeyboard(ForgotUsernameStep1.this);
            rlNextUnselect.setVisibility(View.GONE);
            rlNext.setVisibility(View.VISIBLE);
        } else {
            rlNextUnselect.setVisibility(View.VISIBLE);
            rlNext.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is started here, so an OK result means confirmation succeeded; it
        // is passed on to the caller and this screen closes.
        if (resultCode == RESULT_OK) {
            Intent resultIntent = new Intent();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen always puts focus and the keyboard on
        // the name field.
        edtName.requestFocus();
        showKeyboard(edtName);
    }

    @Override
    public void onBackPressed() {
        // From "change_secret_answer" back returns RESULT_OK and closes; otherwise
        // LoginStep2Activity is started in a cleared task, which replaces the whole back stack.
        if (getIntent().getStringExtra("from").equalsIgnoreCase("change_secret_answer")) {
            Intent returnIntent = new Intent();
            setResult(RESULT_OK);
            finish();
        } else {
            Intent intent = new Intent(ForgotUsernameStep1.this, LoginStep2Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
