/*
 * Gathers a contact-support request: a name, an optional card serial, a mobile number, an optional
 * email, comments, and an enquiry with a sub-enquiry picked from lists fetched from the server. On
 * setup the enquiry list is loaded. Picking an enquiry rebuilds the sub-enquiry spinner from that
 * enquiry's entries, and parallel key lists map spinner positions back to the keys that are sent.
 * Text watchers and spinner callbacks call updateNextButtonState, which swaps between an active
 * and an inactive Next view. Tapping Next posts the form, blocks touches until the reply arrives,
 * and on success opens ContactUsConfirm and closes this screen.
 */
package com.branolia.view.activity.ContactUs;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.ContactUsBeforeLogin;
import com.branolia.pojo.NewUi.ChangeNumberContactSupport;
import com.branolia.utils.LoadingDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.BaseActivity;

import app.core.config.AppConfig;
import app.core.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the one focus listener for the name, card serial, mobile and email fields and as the
 * selection listener for both spinners; each callback branches on the view id.
 */
public class ContactUsStep1 extends BaseActivity implements View.OnFocusChangeListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spnEnquiry)
    Spinner spnEnquiry;
    @BindView(R.id.spnSubEnquiry)
    Spinner spnSubEnquiry;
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
    @BindView(R.id.tvCallUs)
    TextView tvCallUs;
    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * rlNext and rlNextUnselect are switched as a pair: every place that shows one hides the
     * other. onNext is bound to rlNext, so submission is reachable only while rlNext is shown.
     */
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;

    @BindView(R.id.tvEnquiry)
    TextView tvEnquiry;
    @BindView(R.id.tvSubEnquiry)
    TextView tvSubEnquiry;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvCardSerial)
    TextView tvCardSerial;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.cvName)
    CardView cvName;
    @BindView(R.id.cvCardSerial)
    CardView cvCardSerial;
    @BindView(R.id.cvMobile)
    CardView cvMobile;
    /**
     * Card beside the mobile field; styleFieldFocus raises and lowers it together with cvMobile.
     */
    @BindView(R.id.cvCode)
    CardView cvCode;
    @BindView(R.id.cvEmail)
    CardView cvEmail;
    @BindView(R.id.cvComments)
    CardView cvComments;
    @BindView(R.id.cvEnquiry)
    CardView cvEnquiry;
    @BindView(R.id.cvSubEnquiry)
    CardView cvSubEnquiry;
    @BindView(R.id.cvCompany)
    CardView cvCompany;

    /**
     * The enquiry list from the server in its original order. Entry i is shown at enquiry spinner
     * position i + 1, because position 0 holds the placeholder.
     */
    private List<ContactUsBeforeLogin.Data> enquiryData;
    /**
     * Keys run parallel to the spinner items minus the placeholder, so key index = position - 1.
     * subEnquiryKeys stays null until the first enquiry is picked, and it is empty when the picked
     * enquiry has no sub-entries.
     */
    private ArrayList<String> enquiryKeys, subEnquiryKeys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us_step1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Contact Us");
        getSupportActionBar().setSubtitle(null);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Gives the status bar the same colour that setupViews sets on the toolbar, so the two
        // read as one band.
        setStatusBarColor(Color.parseColor("#F8F9F9"));
    }

    @Override
    public void setupViews() {
        super.setupViews();
        rlProgress.setVisibility(View.GONE);
        // The number inside this text must match the one linkifyCallNumber searches for, or no
        // link is created and the text stays plain.
        tvCallUs.setText(linkifyCallNumber("Customer Support +971 800000000"));
        // LinkMovementMethod is what passes taps on to the ClickableSpan; without it the number is
        // drawn styled but does nothing when tapped.
        tvCallUs.setMovementMethod(LinkMovementMethod.getInstance());
        toolbar.setBackgroundColor(Color.parseColor("#F8F9F9"));
        // Fills the enquiry spinner asynchronously; enquiryData and enquiryKeys stay null until
        // the reply arrives.
        loadContactData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen puts the cursor on the name field
        // again and asks for the keyboard.
        edtName.requestFocus();
        showKeyboard(edtName);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        edtName.setOnFocusChangeListener(this);
        edtCardSerial.setOnFocusChangeListener(this);
        edtNumber.setOnFocusChangeListener(this);
        edtEmail.setOnFocusChangeListener(this);

        spnEnquiry.setOnItemSelectedListener(this);
        spnSubEnquiry.setOnItemSelectedListener(this);

        edtEmail.getText().toString();

        // The name is rechecked on every edit, since any non-empty value can satisfy its part of
        // the rule.
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a 9-character number can pass, so any other length hides Next at once
                // without running the full check. For example, typing the ninth digit runs
                // updateNextButtonState, and deleting one digit hides Next again.
                if (s.toString().length() == 9) {
                    updateNextButtonState();
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });

        edtCardSerial.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty and exactly 10 characters are the two allowed lengths. A partial serial,
                // such as 4 characters, hides Next even when every other field is valid.
                if (s.toString().length() == 0 || s.toString().length() == 10) {
                    updateNextButtonState();
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });

        // The comment card has no floating label, so only its elevation changes. It stays raised
        // after focus leaves as long as it holds text.
        edtComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    cvComments.setCardElevation(5);
                    // translationZ exists only from API 21, hence the SDK > 20 guard; older
                    // versions get the card elevation alone.
                    if (Build.VERSION.SDK_INT > 20) {
                        cvComments.setTranslationZ(10);
                    }
                } else {
                    if (edtComment.getText().toString().length() == 0) {
                        cvComments.setCardElevation(0);
                        if (Build.VERSION.SDK_INT > 20) {
                            cvComments.setTranslationZ(0);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Picks the label, card and two hints of the field whose focus changed, then hands them to
        // styleFieldFocus. Views with any other id return before any styling.
        EditText edt = null;
        TextView tv = null;
        CardView cv = null;
        String hintNotFocus = "";
        String hintFocus = "";
        switch (v.getId()) {
            case R.id.edtCardSerial:
                edt = edtCardSerial;
                tv = tvCardSerial;
                cv = cvCardSerial;
                hintNotFocus = "10 Digit Serial Number";
                hintFocus = "";
                break;
            case R.id.edtName:
                edt = edtName;
                tv = tvName;
                cv = cvName;
                hintNotFocus = "Name *";
                hintFocus = "";
                break;
            case R.id.edtNumber:
                edt = edtNumber;
                tv = tvNumber;
                cv = cvMobile;
                hintNotFocus = "Mobile Number *";
                // While focused, the mobile field shows a nine-character format hint, which
                // matches the 9-character length that updateNextButtonState requires.
                hintFocus = "5XXXXXXXX";
                break;
            case R.id.edtEmail:
                edt = edtEmail;
                tv = tvEmail;
                cv = cvEmail;
                hintNotFocus = "Email Address";
                hintFocus = "";
                break;
            default:
                return;
        }

        styleFieldFocus(edt, tv, hasFocus, hintNotFocus, hintFocus, cv);
    }

    // Shows the floating label and raises the card while focused; resets both when the field is left empty.
    private void styleFieldFocus(EditText edt, TextView tv, boolean hasFocus, String hintNotFocus, String hintFocus, CardView cv) {
        if (hasFocus) {
            edt.setHint(hintFocus);
            edt.setHintTextColor(Color.parseColor("#DFE2E2"));
            tv.setVisibility(View.VISIBLE);
            cv.setCardElevation(5);
            if (Build.VERSION.SDK_INT > 20) {
                cv.setTranslationZ(10);
            }
            // The mobile field sits next to cvCode, so both cards are raised together; the
            // matching check below lowers them together.
            if (edt.getId() == R.id.edtNumber) {
                cvCode.setCardElevation(5);
                if (Build.VERSION.SDK_INT > 20) {
                    cvCode.setTranslationZ(10);
                }
            }
        } else {
            // A field that still holds text keeps its label and its raised card after losing
            // focus, so the label stays shown while there is a value.
            if (edt.getText().toString().length() == 0) {
                edt.setHint(hintNotFocus);
                tv.setVisibility(View.GONE);
                cv.setCardElevation(0);
                if (Build.VERSION.SDK_INT > 20) {
                    cv.setTranslationZ(0);
                }
                if (edt.getId() == R.id.edtNumber) {
                    cvCode.setCardElevation(0);
                    if (Build.VERSION.SDK_INT > 20) {
                        cvCode.setTranslationZ(0);
                    }
                }
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 in both spinners is the placeholder: moving to it lowers that spinner's card,
        // and any other position raises it.
        switch (parent.getId()) {
            case R.id.spnEnquiry:
                // Choosing a real enquiry shows the sub-enquiry card and gives its spinner a new
                // adapter, which starts on the placeholder. Going back to the placeholder hides
                // the card but leaves subEnquiryKeys from the last pick.
                if (position != 0) {
                    cvSubEnquiry.setVisibility(View.VISIBLE);
                    cvEnquiry.setCardElevation(5);
                    if (Build.VERSION.SDK_INT > 20) {
                        cvEnquiry.setTranslationZ(10);
                    }

                    loadSubEnquiries(position);
                } else {
                    cvSubEnquiry.setVisibility(View.GONE);
                    cvEnquiry.setCardElevation(0);
                    if (Build.VERSION.SDK_INT > 20) {
                        cvEnquiry.setTranslationZ(0);
                    }
                }
                break;
            case R.id.spnSubEnquiry:
                if (position != 0) {
                    cvSubEnquiry.setCardElevation(5);
                    if (Build.VERSION.SDK_INT > 20) {
                        cvSubEnquiry.setTranslationZ(10);
                    }
                } else {
                    cvSubEnquiry.setCardElevation(0);
                    if (Build.VERSION.SDK_INT > 20) {
                        cvSubEnquiry.setTranslationZ(0);
                    }
                }
                break;
        }

        // Runs after either spinner changes, since both selections are part of the Next rule.
        updateNextButtonState();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        // The keyboard is hidden before the connectivity check, so it closes even when no request
        // is sent.
        hideKeyboard(this);
        // When offline, no request is made here.
        if (new NetworkChecker(this).isConnected()) {
            submitRequest();
        }
    }

    private void submitRequest() {
        // The progress indicator replaces the Next label, and the window ignores all touches while
        // the request is in flight, which stops a second submission. Both callbacks undo these
        // three changes before anything else.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        getWindow().setFlags( //disable touch
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );
        // The parameters are read from the fields at the moment of the tap, after touches have
        // been blocked, so they cannot change mid-build.
        new ApiClient().getApiService().submitContactSupport(buildSubmitParams()).enqueue(new Callback<ChangeNumberContactSupport>() {
            @Override
            public void onResponse(Call<ChangeNumberContactSupport> call, Response<ChangeNumberContactSupport> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                );
                if (ResponseValidator.isValid(response.body(), ContactUsStep1.this)) {
                    // On "success" (in any letter case) the confirm screen gets the request id as
                    // ref_num and the server message as msg. hash_id is passed on only when this
                    // screen received one.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        if (getIntent().hasExtra("hash_id")) {
                            startActivity(new Intent(ContactUsStep1.this, ContactUsConfirm.class)
                                    .putExtra("ref_num", response.body().getData().getRequest_id())
                                    .putExtra("hash_id", getIntent().getStringExtra("hash_id"))
                                    .putExtra("msg", response.body().getMsg()));
                        } else {
                            startActivity(new Intent(ContactUsStep1.this, ContactUsConfirm.class)
                                    .putExtra("ref_num", response.body().getData().getRequest_id())
                                    .putExtra("msg", response.body().getMsg()));
                        }
                        // Finishing after starting the confirm screen means Back from there does
                        // not return to the filled-in form.
                        finish();
                    } else {
                        // Any other status leaves the form as typed and shows the server's
                        // message, so the user can edit it and tap Next again.
                        showMessage(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangeNumberContactSupport> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                );
                showNetworkError();
            }
        });

    }

    /**
     * Rebuilds both the sub-enquiry items and their keys from the enquiry at position - 1; for
     * example, picking position 2 reads enquiryData index 1. A placeholder is always added first,
     * so an enquiry with no sub-entries yields a one-row spinner and an empty key list.
     */
    private void loadSubEnquiries(int position) {
        List<String> list = new ArrayList<>();
        subEnquiryKeys = new ArrayList<>();
        list.add("Sub Enquiry *");
        for (ContactUsBeforeLogin.Sub subEnquiry : enquiryData.get(position - 1).getSub()) {
            subEnquiryKeys.add(subEnquiry.getKey());
            list.add(subEnquiry.getValue());
        }

        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list) {
            @Override
            public boolean isEnabled(int position) {
                // Disabling position 0 keeps the placeholder visible in the dropdown but not
                // selectable.
                if (position == 0) {
                    return false;
                }
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                Typeface myTypeface = Typeface.createFromAsset(getAssets(), "montserrat_medium.otf");
                tv.setTypeface(myTypeface);
                if (position == 0) {
                    tv.setTextColor(Color.parseColor("#AEB6B7"));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.textColor));
                }
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                Typeface myTypeface = Typeface.createFromAsset(getAssets(), "montserrat_medium.otf");
                tv.setTypeface(myTypeface);
                // getView renders the closed spinner, so the floating label follows the shown
                // selection here: hidden while the placeholder shows, visible once a real
                // sub-enquiry is picked.
                if (position == 0) {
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

    /**
     * Builds the submit form from the current field values. Name and card serial are sent as
     * typed, comments are trimmed, and the mobile number gets "971" put in front; for example,
     * "501234567" becomes "971501234567". An empty card serial or email is sent as "".
     */
    private Map<String, String> buildSubmitParams() {
        Map<String, String> params = new HashMap<>();
        params.put("name", edtName.getText().toString());
        params.put("card_num", edtCardSerial.getText().toString());
        params.put("mobile", "971" + edtNumber.getText().toString());
        // Spinner position 0 is always the placeholder, so a selected position p maps to key index
        // p - 1; updateNextButtonState keeps Next hidden until the enquiry is past 0 and so is the
        // sub-enquiry, unless the enquiry has none (then "sub_type" is sent as "").
        params.put("subject", enquiryKeys.get(spnEnquiry.getSelectedItemPosition() - 1));
        params.put("sub_type", subEnquiryKeys.isEmpty() ? "" : subEnquiryKeys.get(spnSubEnquiry.getSelectedItemPosition() - 1));
        params.put("email", edtEmail.getText().toString().length() > 0 ? edtEmail.getText().toString() : "");
        params.put("comments", edtComment.getText().toString().trim());
        return params;
    }

    /**
     * Shows a loading dialog and dismisses it in both callbacks. Only a reply whose status equals
     * "success" exactly (matched case-sensitively here, unlike submitRequest) fills the enquiry
     * spinner; otherwise the spinner stays without an adapter.
     */
    private void loadContactData() {
        final LoadingDialog2 loadingDialog = LoadingDialog2.show(this);
        new ApiClient().getApiService().getContactEnquiries(buildInitParams()).enqueue(new Callback<ContactUsBeforeLogin>() {
            @Override
            public void onResponse(Call<ContactUsBeforeLogin> call, Response<ContactUsBeforeLogin> response) {
                loadingDialog.dismiss();
                if (ResponseValidator.isValid(response.body(), ContactUsStep1.this)) {
                    if (response.body().getStatus().equals("success")) {
                        populateEnquirySpinner(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<ContactUsBeforeLogin> call, Throwable t) {
                loadingDialog.dismiss();
                showNetworkError();
            }
        });

    }

    /**
     * Query sent with the enquiry request: the app version from AppConfig and the platform value
     * "1".
     */
    private Map<String, String> buildInitParams() {
        Map<String, String> p = new HashMap<>();
        p.put("v", AppConfig.version);
        p.put("platform", "1");
        return p;
    }

    /**
     * Stores the server list and builds the display values plus parallel keys behind an "Enquiry
     * *" placeholder, so a list of three entries gives four spinner rows.
     */
    private void populateEnquirySpinner(List<ContactUsBeforeLogin.Data> data) {
        enquiryData = data;
        List<String> list = new ArrayList<>();
        enquiryKeys = new ArrayList<>();
        list.add("Enquiry *");
        for (ContactUsBeforeLogin.Data category : data) {
            enquiryKeys.add(category.getKey());
            list.add(category.getValue());
        }

        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                }
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                Typeface myTypeface = Typeface.createFromAsset(getAssets(), "montserrat_medium.otf");
                tv.setTypeface(myTypeface);
                if (position == 0) {
                    tv.setTextColor(Color.parseColor("#AEB6B7"));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.textColor));
                }
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                Typeface myTypeface = Typeface.createFromAsset(getAssets(), "montserrat_medium.otf");
                tv.setTypeface(myTypeface);
                // As with the sub-enquiry spinner, the closed view drives the tvEnquiry label:
                // hidden on the placeholder, shown once a real enquiry is selected.
                if (position == 0) {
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
        // A "type" extra preselects the enquiry whose display text matches it, ignoring case. With
        // no extra and exactly one enquiry, that enquiry is selected automatically at position 1.
        if (getIntent().hasExtra("type")) {
            int position = findItemPosition(list, getIntent().getStringExtra("type"));
            spnEnquiry.setSelection(position);
        } else {
            if (data.size() == 1) {
                spnEnquiry.setSelection(1);
            }
        }
    }

    /**
     * Returns the first index whose text equals category, ignoring case, or 0 when none does,
     * which leaves the placeholder selected. It matches against display values, not keys.
     */
    private int findItemPosition(List<String> list, String category) {
        int pos = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).toString().equalsIgnoreCase(category)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Wraps every occurrence of the support number in text with its own ClickableSpan, drawn
     * underlined in colorPrimaryNew.
     */
    public CharSequence linkifyCallNumber(String text) {
        SpannableString ss = new SpannableString(text);

        int startPos = ss.toString().indexOf("+971 800000000");
        while (startPos >= 0) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        // The dialled URI has the space removed. ACTION_DIAL opens the dialer with
                        // the number filled in rather than placing the call.
                        String phone = "tel:+971800000000";
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phone));
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.show("Your call has failed.");
                        e.printStackTrace();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.colorPrimaryNew));
                    ds.setUnderlineText(true);
                }
            };
            // 14 is the length of "+971 800000000". In "Customer Support +971 800000000" the match
            // starts at 17, so the span covers 17 to 31, the end of the text.
            int endPos = startPos + 14;
            ss.setSpan(clickableSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Searching again from endPos means spans never overlap. In the text above, the next
            // search returns -1 and the loop ends.
            startPos = ss.toString().indexOf("+971 800000000", endPos);
        }

        return ss;
    }

    /**
     * Next is enabled only when: name is non-empty, card serial is empty or exactly 10 characters,
     * mobile is exactly 9 characters, and both spinners are past their placeholder (the
     * sub-enquiry only when the enquiry has any). Email and comments are optional.
     */
    public void updateNextButtonState() {
        // Example: name "A", an empty serial, mobile "501234567", and an enquiry at position 2
        // whose sub list is empty make this true. The null check covers the state before any
        // enquiry has been picked, when subEnquiryKeys is still null.
        if (edtName.getText().toString().length() > 0 &&
                (edtCardSerial.getText().toString().length() == 0 || edtCardSerial.getText().toString().length() == 10) &&
                edtNumber.getText().toString().length() == 9 &&
                spnEnquiry.getSelectedItemPosition() > 0 &&
                (spnSubEnquiry.getSelectedItemPosition() > 0 || subEnquiryKeys != null && subEnquiryKeys.isEmpty())) {
            rlNext.setVisibility(View.VISIBLE);
            rlNextUnselect.setVisibility(View.GONE);
        } else {
            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
        }
    }

}
