/*
 * Collects a support request (name, card serial, mobile, optional email, enquiry, sub-enquiry,
 * comment), prefills it from a ContactUsAfterLogin passed in the launching intent, and posts it to
 * the contactSupport API. Every text change and spinner selection ends in updateNextButtonState,
 * which swaps the enabled and disabled Next views. Tapping Next builds a parameter map from the
 * fields and from the key lists kept alongside the spinners. Focus and selection callbacks raise
 * or flatten the card behind each field through updateFieldState. On success it opens the
 * confirmation screen; with the "eid_error" extra it waits for that screen's result and passes it
 * back to its own caller.
 */
package com.branolia.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.ContactUsAfterLogin;
import com.branolia.pojo.NewUi.ChangeNumberContactSupport;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;

import app.core.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the selection listener for both spinners and as the focus listener for the mobile and
 * email fields, telling them apart by view id.
 */
public class ContactUsActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, View.OnFocusChangeListener {

    /**
     * comment is filled only when the request map is built; email holds the email text read once,
     * when listeners are attached.
     */
    private String comment, email;
    /**
     * Deserialized from the "response" extra; its data prefills the form and supplies the enquiry
     * subjects.
     */
    private ContactUsAfterLogin contactResponse;
    /**
     * Gate for the Next button. It is true when the chosen enquiry has no sub-enquiries or once a
     * sub-enquiry item is picked, and false right after choosing an enquiry that has
     * sub-enquiries.
     */
    private boolean hasSubEnquiry;

    /**
     * Kept in the same order as enquiryKeys, so spinner position p maps to index p - 1 in both,
     * because position 0 is the placeholder.
     */
    private List<ContactUsAfterLogin.Subject> subjects;

    /**
     * Keys sent to the API, parallel to the spinner rows without their placeholder; each list is
     * rebuilt whenever its spinner is populated.
     */
    private ArrayList<String> enquiryKeys, subEnquiryKeys;

    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtCardSerial)
    EditText edtCardSerial;
    @BindView(R.id.edtNumber)
    EditText edtNumber;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtComment)
    EditText edtComment;
    @BindView(R.id.spnEnquiry)
    Spinner spnEnquiry;
    @BindView(R.id.spnSubEnquiry)
    Spinner spnSubEnquiry;
    @BindView(R.id.cvName)
    CardView cvName;
    /**
     * Raised and flattened together with the mobile card in updateFieldState.
     */
    @BindView(R.id.cvCode)
    CardView cvCode;
    @BindView(R.id.cvCardSerial)
    CardView cvCardSerial;
    @BindView(R.id.cvMobile)
    CardView cvMobile;
    @BindView(R.id.cvCompany)
    CardView cvCompany;
    @BindView(R.id.cvEmail)
    CardView cvEmail;
    @BindView(R.id.cvEnquiry)
    CardView cvEnquiry;
    @BindView(R.id.cvSubEnquiry)
    CardView cvSubEnquiry;
    @BindView(R.id.cvComments)
    CardView cvComments;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCardSerial)
    TextView tvCardSerial;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvEnquiry)
    TextView tvEnquiry;
    @BindView(R.id.tvSubEnquiry)
    TextView tvSubEnquiry;
    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * rlNext and rlNextUnselect are always toggled as a pair, one visible and the other gone; only
     * rlNext has a click handler in this class.
     */
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.tvCallUs)
    TextView tvCallUs;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    @BindView(R.id.llMoneyTransfer)
    LinearLayout llMoneyTransfer;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        // Looks the toolbar up by id here; populateViews later colours it through the bound field.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Contact Us");
        getSupportActionBar().setSubtitle(null);
        // This drawable replaces the default up arrow that setDisplayHomeAsUpEnabled shows.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Sends one screen-view hit each time the activity is created, including after a
        // recreation.
        trackScreenView();
    }

    @Override
    public void setupListeners() {
        // Attaches listeners directly to the bound views, so those views must already be set when
        // this runs.
        super.setupListeners();
        edtNumber.setOnFocusChangeListener(this);
        edtEmail.setOnFocusChangeListener(this);
        spnEnquiry.setOnItemSelectedListener(this);
        spnSubEnquiry.setOnItemSelectedListener(this);
        // Read once here; later edits to the email field do not update this value.
        email = edtEmail.getText().toString();

        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The name is not part of the Next condition, but each keystroke still
                // re-evaluates it.
                updateNextButtonState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-checks Next after each edit, which is where the nine-character mobile rule
                // takes effect.
                updateNextButtonState();
            }
        });

        edtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty or well-formed email goes through the full check. A partial address
                // such as "a@b" disables Next at once, without looking at the other fields.
                Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(editable.toString());
                if (editable.toString().length() == 0 || matcher.matches()) {
                    updateNextButtonState();
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });

        edtComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The comment card rises on focus and drops back on blur only if the comment is
                // still empty, so a filled comment keeps its raised look.
                if (b) {
                    cvComments.setCardElevation(5);
                    // setTranslationZ exists from API 21, hence the SDK_INT > 20 guard repeated
                    // throughout.
                    if (Build.VERSION.SDK_INT > 20)
                        cvComments.setTranslationZ(10);
                } else {
                    if (edtComment.getText().toString().length() == 0) {
                        cvComments.setCardElevation(0);
                        if (Build.VERSION.SDK_INT > 20)
                            cvComments.setTranslationZ(0);
                    }
                }
            }
        });
    }

    @Override
    public void populateViews() {
        super.populateViews();

        rlProgress.setVisibility(View.GONE);
        // Turns the number in the support text into a tappable dial link; setMovementMethod is
        // what lets the span receive clicks.
        tvCallUs.setText(makeCallLinkSpannable("Customer Support +971 600000000"));
        tvCallUs.setMovementMethod(LinkMovementMethod.getInstance());
        toolbar.setBackgroundColor(Color.parseColor("#F8F9F9"));

        // Expects the "response" extra with non-null data. The mobile value must be non-null,
        // because its length sets the cursor position below.
        contactResponse = (ContactUsAfterLogin) getIntent().getSerializableExtra("response");

        edtName.setText(contactResponse.getData().getName());
        // Passing hasFocus true shows the floating label and raises the card for prefilled fields,
        // whatever their content.
        updateFieldState(edtName, tvName, true, "Name *", "", cvName);

        edtCardSerial.setText(contactResponse.getData().getCard_serial_number());
        updateFieldState(edtCardSerial, tvCardSerial, true, "10 Digit Serial Number", "", cvCardSerial);

        edtNumber.setText(contactResponse.getData().getMobile());
        // Focus goes to the mobile field, and the cursor is placed after its last character.
        edtNumber.requestFocus();
        edtNumber.setSelection(contactResponse.getData().getMobile().length());
        updateFieldState(edtNumber, tvNumber, true, "Mobile Number *", "", cvMobile);

        edtEmail.setText(contactResponse.getData().getEmail());
        // The email card is raised only when an email was prefilled; an empty email keeps its hint
        // and a flat card.
        if (edtEmail.getText().toString().length() > 0)
            updateFieldState(edtEmail, tvEmail, true, "Email Address", "", cvEmail);

        populateEnquirySpinner(contactResponse.getData().getSubject());
    }

    /**
     * Shared focus styling for a field. With focus, it swaps the hint for hintOnFocus, shows the
     * label and raises the card. Without focus, it restores the hint, hides the label and flattens
     * the card only when the field is empty, so filled fields keep their focused look.
     */
    private void updateFieldState(EditText editText, TextView textView, boolean hasFocus, String hint, String hintOnFocus, CardView cvField) {
        if (hasFocus) {
            editText.setHint(hintOnFocus);
            editText.setHintTextColor(Color.parseColor("#DFE2E2"));
            textView.setVisibility(View.VISIBLE);
            cvField.setCardElevation(5);
            if (Build.VERSION.SDK_INT > 20)
                cvField.setTranslationZ(10);

            // The code card sits with the mobile field and mirrors its elevation.
            if (editText.getId() == R.id.edtNumber) {
                cvCode.setCardElevation(5);
                if (Build.VERSION.SDK_INT > 20)
                    cvCode.setTranslationZ(10);
            }

        } else {
            if (editText.getText().toString().length() == 0) {
                editText.setHint(hint);
                textView.setVisibility(View.GONE);
                cvField.setCardElevation(0);
                if (Build.VERSION.SDK_INT > 20)
                    cvField.setTranslationZ(0);

                if (editText.getId() == R.id.edtNumber) {
                    cvCode.setCardElevation(0);
                    if (Build.VERSION.SDK_INT > 20)
                        cvCode.setTranslationZ(0);
                }
            }
        }
    }

    /**
     * Puts an "Enquiry *" placeholder at position 0, then each subject's value, and stores the
     * subject keys in enquiryKeys in the same order. Example: subjects [A, B] give rows
     * [placeholder, A value, B value] and keys [A key, B key].
     */
    private void populateEnquirySpinner(List<ContactUsAfterLogin.Subject> contactResponse) {
        subjects = contactResponse;
        List<String> enquiries = new ArrayList<>();
        enquiryKeys = new ArrayList<>();
        enquiries.add("Enquiry *");

        for (ContactUsAfterLogin.Subject subject : contactResponse) {
            enquiryKeys.add(subject.getKey());
            enquiries.add(subject.getValue());
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, enquiries) {
            // Disabling position 0 stops the placeholder from being picked from the drop-down
            // list.
            public boolean isEnabled(int position) {
                return position != 0;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // The font asset is loaded again on every row bind.
                Typeface font = Typeface.createFromAsset(getAssets(), "montserrat_medium.otf");
                tv.setTypeface(font);
                tv.setTextColor(position == 0 ? Color.parseColor("#AEB6B7")
                        : getResources().getColor(R.color.textColor));
                return view;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                Typeface font = Typeface.createFromAsset(getAssets(), "montserrat_medium.otf");
                tv.setTypeface(font);

                // getView renders the closed spinner, so its position shows whether a real enquiry
                // is displayed; the tvEnquiry label is toggled to match.
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.parseColor("#AEB6B7"));
                    tvEnquiry.setVisibility(View.GONE);
                } else {
                    tvEnquiry.setVisibility(View.VISIBLE);
                    tv.setTextColor(getResources().getColor(R.color.textColor));
                }
                return view;
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnEnquiry.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Builds the sub-enquiry list for the subject at spinner position, reading subjects at
     * position - 1, so position must be 1 or more. Example: position 1 reads subjects.get(0).
     */
    private void populateSubEnquirySpinner(int position) {
        List<String> subenquiries = new ArrayList<>();

        subEnquiryKeys = new ArrayList<>();

        // An empty sub list leaves nothing more to choose, so the gate opens and the card is
        // hidden, overriding the visibility just set in onItemSelected. Otherwise the gate closes
        // until an item is picked.
        if (subjects.get(position - 1).getSub().size() == 0) {
            hasSubEnquiry = true;
            cvSubEnquiry.setVisibility(View.GONE);
        } else {
            hasSubEnquiry = false;
            cvSubEnquiry.setVisibility(View.VISIBLE);
        }

        subenquiries.add("Sub Enquiry *");

        for (ContactUsAfterLogin.Sub sub : subjects.get(position - 1).getSub()) {
            subEnquiryKeys.add(sub.getKey());
            subenquiries.add(sub.getValue());
        }

        // Same placeholder, disabling and label handling as the enquiry adapter, here driving
        // tvSubEnquiry.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, subenquiries) {
            public boolean isEnabled(int position) {
                return position != 0;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                Typeface font = Typeface.createFromAsset(getAssets(), "montserrat_medium.otf");
                tv.setTypeface(font);
                tv.setTextColor(position == 0 ? Color.parseColor("#AEB6B7")
                        : getResources().getColor(R.color.textColor));
                return view;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                Typeface font = Typeface.createFromAsset(getAssets(), "montserrat_medium.otf");
                tv.setTypeface(font);

                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.parseColor("#AEB6B7"));
                    tvSubEnquiry.setVisibility(View.GONE);
                } else {
                    tvSubEnquiry.setVisibility(View.VISIBLE);
                    tv.setTextColor(getResources().getColor(R.color.textColor));
                }
                return view;
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnSubEnquiry.setAdapter(spinnerArrayAdapter);

    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // While focused, the mobile field shows a format hint whose nine characters match the
        // length updateNextButtonState requires.
        switch (view.getId()) {
            case R.id.edtNumber:
                updateFieldState(edtNumber, tvNumber, b, "Mobile Number *", "5XXXXXXXX", cvMobile);
                break;

            case R.id.edtEmail:
                // Last case of the switch, so no break is needed.
                updateFieldState(edtEmail, tvEmail, b, "Email Address", "", cvEmail);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        switch (adapterView.getId()) {
            case R.id.spnEnquiry:
                // Clears focus from the mobile field and hides the keyboard whenever the enquiry
                // spinner reports a selection.
                edtNumber.clearFocus();
                hideKeyboard(this);
                if (position != 0) {
                    cvSubEnquiry.setVisibility(View.VISIBLE);
                    cvEnquiry.setCardElevation(5);
                    if (Build.VERSION.SDK_INT > 20)
                        cvEnquiry.setTranslationZ(10);
                    // Compares the displayed text, so it only matches a subject value of exactly
                    // "Money Transfer". That choice shows a separate panel, hides the bottom
                    // section and leaves the sub-enquiry spinner as it was.
                    if (spnEnquiry.getSelectedItem().toString().equals("Money Transfer")) {
                        llMoneyTransfer.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.GONE);
                    } else {
                        llMoneyTransfer.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);
                        populateSubEnquirySpinner(position);
                    }
                } else {
                    // Back on the placeholder, the sub-enquiry card hides and the enquiry card
                    // flattens.
                    cvSubEnquiry.setVisibility(View.GONE);
                    cvEnquiry.setCardElevation(0);
                    if (Build.VERSION.SDK_INT > 20)
                        cvEnquiry.setTranslationZ(0);
                }
                break;

            case R.id.spnSubEnquiry:
                if (position != 0) {
                    cvSubEnquiry.setCardElevation(5);
                    if (Build.VERSION.SDK_INT > 20)
                        cvSubEnquiry.setTranslationZ(10);
                    // Picking any real sub-enquiry opens the gate; returning to the placeholder
                    // leaves the flag as it is.
                    hasSubEnquiry = true;
                } else {
                    cvSubEnquiry.setCardElevation(0);
                    if (Build.VERSION.SDK_INT > 20)
                        cvSubEnquiry.setTranslationZ(0);
                }
                break;
        }

        // Runs for every selection on either spinner, after the gate flag has been updated.
        updateNextButtonState();
    }

    /**
     * Enables Next only when the mobile has exactly 9 characters, a non-placeholder enquiry is
     * selected, hasSubEnquiry is true, and the email is empty or matches Patterns.EMAIL_ADDRESS.
     * Example: "501234567", an enquiry at position 2 with no sub-enquiries and an empty email
     * enable it; "50123456" does not.
     */
    public void updateNextButtonState() {
        if (edtNumber.getText().toString().length() == 9
                && spnEnquiry.getSelectedItemPosition() != 0 && hasSubEnquiry
                && (edtEmail.getText().toString().length() == 0 ||
                Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText().toString()).matches())) {
            rlNext.setVisibility(View.VISIBLE);
            rlNextUnselect.setVisibility(View.GONE);
        } else {
            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        hideKeyboard(this);
        NetworkChecker networkChecker = new NetworkChecker(this);
        // Submits only when NetworkChecker reports a connection; otherwise no request is sent from
        // here.
        if (networkChecker.isConnected()) {
            submitRequest();
        }
    }

    @OnClick(R.id.rlWhatsapp)
    public void onWhatsappClick() {
        PackageManager packageManager = getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);

        try {
            // The intent is limited to one app package. resolveActivity returns null when that
            // package cannot handle the link, and then nothing happens.
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + "+971500000000"));
            if (i.resolveActivity(packageManager) != null) {
                startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitRequest() {
        // Shows the progress indicator in place of the Next label and blocks touches on the
        // window, so the form cannot be changed or sent again while the call runs. Both callbacks
        // undo these steps first.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The parameter map is built at the moment of sending, from the current field and spinner
        // state.
        new ApiClient().getApiService().contactSupport(buildRequestParams()).enqueue(new Callback<ChangeNumberContactSupport>() {
            @Override
            public void onResponse(Call<ChangeNumberContactSupport> apiCall, Response<ChangeNumberContactSupport> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (ResponseValidator.isValidResponse(response.body(), ContactUsActivity.this)) {
                    // The status is compared ignoring case, so "Success" also counts.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // With "eid_error", the confirmation screen is started for a result and
                        // this screen stays open for onActivityResult. Without it, this screen
                        // closes right after starting the confirmation screen.
                        if (getIntent().hasExtra("eid_error"))
                            startActivityForResult(new Intent(ContactUsActivity.this, ContactUsConfirmActvity.class)
                                    .putExtra("ref_num", response.body().getData().getRequest_id())
                                    .putExtra("eid_error", true)
                                    .putExtra("msg", response.body().getMsg()), 100);
                        else {
                            startActivity(new Intent(ContactUsActivity.this, ContactUsConfirmActvity.class)
                                    .putExtra("ref_num", response.body().getData().getRequest_id())
                                    .putExtra("msg", response.body().getMsg()));
                            finish();
                        }
                    } else {
                        // Error code "1" gets the request-limit dialog; any other code shows the
                        // server message through showErrorMessage.
                        if (response.body().getCode().equals("1")) {
                            showRequestLimitDialog(response.body().getMsg());
                        } else
                            showErrorMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangeNumberContactSupport> apiCall, Throwable throwable) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                showNetworkError();
            }
        });

    }

    private void showRequestLimitDialog(String msg) {
        // A one-button dialog showing the server text; its confirm button only dismisses it.
        MessageDialog2 messageDialog2 = new MessageDialog2(this, 5);
        messageDialog2.setTitleText("Request limit reached");
        messageDialog2.setContentText(msg);
        messageDialog2.setConfirmText("Ok, Got It");
        messageDialog2.showCancelButton(false);
        messageDialog2.setCancelClickListener(null);

        messageDialog2.setConfirmClickListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 openDialog) {
                openDialog.dismiss();
            }
        });
        messageDialog2.show();
    }

    /**
     * Maps form state to the API fields. mobile gets a "971" prefix, so "501234567" is sent as
     * "971501234567". subject uses the enquiry key at the selected position - 1, so position 3
     * gives enquiryKeys.get(2).
     */
    private Map<String, String> buildRequestParams() {
        // Also stores the comment text in the comment field.
        if (edtComment.getText().toString().length() > 0)
            comment = edtComment.getText().toString();
        else
            comment = "";
        Map<String, String> map = new HashMap<>();

        map.put("name", edtName.getText().toString());
        map.put("card_num", edtCardSerial.getText().toString());
        // company is always sent empty.
        map.put("company", "");
        map.put("mobile", "971" + edtNumber.getText().toString());
        if (edtEmail.getText().toString().length() > 0)
            map.put("email", edtEmail.getText().toString());
        else
            map.put("email", "");
        map.put("subject", enquiryKeys.get(spnEnquiry.getSelectedItemPosition() - 1));
        String value = "";
        // sub_type stays empty while the sub-enquiry spinner is on its placeholder.
        if (spnSubEnquiry.getSelectedItemPosition() != 0) {
            value = subEnquiryKeys.get(spnSubEnquiry.getSelectedItemPosition() - 1);
        }
        map.put("sub_type", value);
        map.put("comments", comment);

        return map;
    }

    private void trackScreenView() {
        // Flushes locally queued hits before tagging the app tracker with this screen's name and
        // sending a single screen-view hit.
        GoogleAnalytics.getInstance(this).dispatchLocalHits();

        // Get tracker.
        Tracker t = ((ApplicationContext) getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);

        t.setScreenName("Contact Us Not LoggedIn Android");

        // Send hit to analytics
        t.send(new HitBuilders.ScreenViewBuilder().build());

    }

    /**
     * Wraps each occurrence of "+971 600000000" in txt with a clickable, underlined span in
     * colorPrimaryNew. For "Customer Support +971 600000000", the only match starts at 17 and the
     * span covers 17 to 31; the next search from 31 returns -1 and ends the loop.
     */
    public CharSequence makeCallLinkSpannable(String txt) {
        SpannableString spannableString = new SpannableString(txt);
        int indexOf = spannableString.toString().indexOf("+971 600000000");
        while (indexOf >= 0) {
            spannableString.setSpan(new ClickableSpan() {
                public void onClick(View view) {
                    try {
                        // Opens the dialer prefilled with the number without its space; it does
                        // not place the call, and any exception shows a failure toast.
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:+971600000000"));
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showToast("Your call has failed.");
                        e.printStackTrace();
                    }
                }

                public void updateDrawState(TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    textPaint.setColor(getResources().getColor(R.color.colorPrimaryNew));
                    textPaint.setUnderlineText(true);
                }
            }, indexOf, indexOf + "+971 600000000".length(), 33);
            // Searching from the end of the previous match keeps spans from overlapping and lets
            // the loop end.
            indexOf = spannableString.toString().indexOf("+971 600000000", indexOf + "+971 600000000".length());
        }

        return spannableString;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK, whatever the request code, is passed back to the caller. The result
        // carries an "eid_error" flag telling whether this screen was opened with that extra, and
        // this screen then closes.
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("eid_error", getIntent().hasExtra("eid_error"));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
