/*
 * Runs a form that requests a card statement by email. The user picks a statement type, then
 * either a from/to date range or a period, and enters an email address. Every input change funnels
 * into updateSubmitButton, which shows the active or the inactive Next layout according to
 * isFormValid. The active layout leads to a confirmation dialog, a network check and an
 * asynchronous request built by getRequestParams. The shared state is the views themselves, the
 * spinner positions and periodIndex. onActivityCreated fills in the email and the spinner
 * adapters, while setListeners, an override of the base fragment's hook, wires the listeners.
 */
package com.branolia.view.fragments;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.BasePojo;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.customviews.DateRangePickerDialog;
import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Acts as the item-selected listener for both spinners; onItemSelected tells them apart by view
 * ID.
 */
public class CardStatementFragment extends BaseFragment implements  AdapterView.OnItemSelectedListener {

    @BindView(R.id.edtFromDate)
    EditText edtFromDate;

    @BindView(R.id.edtToDate)
    EditText edtToDate;

    @BindView(R.id.edtEmail)
    EditText edtEmail;

    @BindView(R.id.tvFromDate)
    TextView tvFromDate;

    @BindView(R.id.tvToDate)
    TextView tvToDate;

    @BindView(R.id.tvEmail)
    TextView tvEmail;

    @BindView(R.id.spnStatementType)
    Spinner spnStatementType;

    @BindView(R.id.cvEmail)
    CardView cvEmail;

    @BindView(R.id.llDate)
    LinearLayout llDate;

    @BindView(R.id.llPeriod)
    LinearLayout llPeriod;

    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @BindView(R.id.spnPeriod)
    Spinner spnPeriod;

    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.tvPeriod)
    TextView tvPeriod;

    @BindView(R.id.tvStatement)
    TextView tvStatement;

    /**
     * Holds the matcher from the last isEmailValid call that had non-empty text.
     */
    Matcher emailMatcher;
    /**
     * year, month and day hold the parts of the date last written by setDateText; month is 1-based
     * once that method finishes.
     */
    private int year;
    private int month;
    private int day;

    /**
     * The last Calendar passed to setDateText.
     */
    Calendar calendar;
    private String formattedDate;

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;

    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;

    /**
     * Filled in again on every getRequestParams call, just before the values are put into the
     * request map.
     */
    String email,fromDateValue,toDateValue,deliveryMethod,deliveryOptions,requestType,period;

    /**
     * Last position chosen in the period spinner, where 0 is the hint row; isPeriodOrDatesSet and
     * getRequestParams read it.
     */
    int periodIndex;

    /**
     * Writes the calendar's date into the field as yyyy/MM/dd with zero padding. For example,
     * MONTH 2 and day 5 give "/03/05" after the year. showDatePicker parses this text back with
     * the same pattern, so the two formats must stay in step.
     */
    private void setDateText(Calendar day, EditText editText) {
        calendar = day;
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);

        // Set Month
        month = month + 1;
        String monthString;
        if (month < 10)
            monthString = "0" + month;
        else
            monthString = "" + month;

        // Set Day
        String dayString;
        if (this.day < 10)
            dayString = "0" + this.day;
        else
            dayString = "" + this.day;

        // Set Date
        formattedDate = year + "/" + monthString + "/" + dayString;
        editText.setText(formattedDate);
    }

    @OnClick(R.id.edtFromDate)
    public void onFromDateClick() {
        // The "from" type makes showDatePicker cap the picker at the chosen to-date.
        showDatePicker(edtFromDate, "from");
    }

    /**
     * Reads the address from the host, which must be a DashboardActivity. An empty address, or one
     * containing "noemail", leaves the field blank and hides its label; any other address
     * pre-fills the field.
     */
    private void loadEmail() {


        if (((DashboardActivity) getActivity()).getEmailId().length() == 0 || ((DashboardActivity) getActivity()).getEmailId().contains("noemail")) {
            tvEmail.setVisibility(View.GONE);
            edtEmail.setText("");
        } else {
            tvEmail.setVisibility(View.VISIBLE);
            edtEmail.setText(((DashboardActivity) getActivity()).getEmailId());
        }

    }

    /**
     * Both spinners report to this fragment's onItemSelected. The email field gets a focus
     * animation and a watcher that keeps the Next button in step with the typed text.
     */
    @Override
    public void setListeners() {
        super.setListeners();

        spnStatementType.setOnItemSelectedListener(this);
        spnPeriod.setOnItemSelectedListener(this);

        edtEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                animateInputField(edtEmail, tvEmail, hasFocus, "Email Address *", "Email Address", cvEmail);
            }
        });

        edtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This runs before the edit is applied, so the check here sees the old text;
                // afterTextChanged repeats it against the new text.
                updateSubmitButton();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Pattern emailPattern = Patterns.EMAIL_ADDRESS;
                Matcher matcher = emailPattern.matcher(s.toString());
                // Text that is not empty but fails the email pattern shows the inactive button
                // straight away. Any other text, including empty text, is left to
                // updateSubmitButton, which rejects empty text through isEmailValid.
                if (!(s.toString().length() == 0)) {
                    if (!matcher.matches()) {
                        rlNext.setVisibility(View.GONE);
                        rlNextUnselect.setVisibility(View.VISIBLE);
                    } else {
                        updateSubmitButton();
                    }
                } else
                    updateSubmitButton();
            }
        });

    }

    /**
     * Sends any locally queued hits, then records a screen view under this screen's name on the
     * shared app tracker.
     */
    private void trackScreen() {
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker tracker = ((ApplicationContext) getActivity().getApplication()).
                getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        tracker.setScreenName("Card Statement Screen Android");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Rows 1, 2 and 3 map to period values "3", "6" and "12" in getRequestParams, so their order
     * must not change. Row 0 is a hint that cannot be picked.
     */
    private void setupPeriodSpinner() {

        List<String> list = new ArrayList();
        list.add("Periods *");
        list.add("3 months");
        list.add("6 months");
        list.add("1 year");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list) {

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            // No @Override annotation is present, but this still replaces ArrayAdapter's method
            // and styles each open dropdown row.
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "montserrat_medium.otf");
                tv.setTypeface(typeface);
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.parseColor("#AEB6B7"));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.textColor));
                }
                return view;
            }

            // Styles the closed spinner and also hides the tvPeriod label while the hint row is
            // showing, so the label appears only after a real choice.
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "montserrat_medium.otf");
                tv.setTypeface(typeface);
                if (position == 0) {
                    tv.setTextColor(Color.parseColor("#AEB6B7"));
                    tvPeriod.setVisibility(View.GONE);
                } else {
                    tvPeriod.setVisibility(View.VISIBLE);
                    tv.setTextColor(getResources().getColor(R.color.textColor));
                }

                return view;
            }
        };

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        spnPeriod.setAdapter(dataAdapter);


    }

    /**
     * Position 1 ("By Date") is tested directly in onItemSelected, isPeriodOrDatesSet and
     * getRequestParams, so the row order must stay as it is.
     */
    private void setupStatementTypeSpinner() {

        List<String> list = new ArrayList();
        list.add("Statement Period *");
        list.add("By Date");
        list.add("By Month");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list) {

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "montserrat_medium.otf");
                tv.setTypeface(typeface);
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.parseColor("#AEB6B7"));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.textColor));
                }
                return view;
            }

            // As in the period spinner, drawing the closed spinner also toggles the tvStatement
            // label depending on whether the hint row is showing.
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "montserrat_medium.otf");
                tv.setTypeface(typeface);
                if (position == 0) {
                    tv.setTextColor(Color.parseColor("#AEB6B7"));
                    tvStatement.setVisibility(View.GONE);
                } else {
                    tvStatement.setVisibility(View.VISIBLE);
                    tv.setTextColor(getResources().getColor(R.color.textColor));
                }

                return view;
            }
        };

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        spnStatementType.setAdapter(dataAdapter);

    }

    /**
     * Confirming dismisses the dialog and sends the request only when NetworkChecker reports a
     * connection; otherwise submitRequest is skipped. Cancel has no listener.
     */
    private void showConfirmDialog() {

        MessageDialog2 submitDialog = new MessageDialog2(getActivity(), 5);
        submitDialog.setTitle("Confirmation");
        submitDialog.setMessage(getResources().getString(R.string.card_statement_confirm));
        submitDialog.setPositiveButton("Confirm");
        submitDialog.setCancelable(true);
        submitDialog.setNegativeButton("Cancel");
        submitDialog.setNegativeListener(null);
        submitDialog.setListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onButtonClick(MessageDialog2 dialog) {
                dialog.dismiss();

                if (new NetworkChecker(getActivity()).isConnected())
                    submitRequest();
            }
        });

        submitDialog.show();

    }

    /**
     * Opens a picker whose bounds keep the from-date no later than the to-date. For "from", it
     * starts at the current from-text and allows dates up to the to-date, or up to now if none is
     * set. For "to", it starts at the current to-text and allows dates from the from-date up to
     * now. Text that fails to parse is logged and the default bound or start date is kept.
     */
    private void showDatePicker(EditText editText, String type) {

        String fromDate = edtFromDate.getText().toString().trim();
        String toDate = edtToDate.getText().toString().trim();

        DateRangePickerDialog mDatePickerDialog;
        // Same yyyy/MM/dd layout that setDateText writes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");


        Calendar day = Calendar.getInstance();

        // A lower bound of 0 means the epoch start, so the from-picker has no practical lower
        // limit.
        long minDate = 0;
        long maxDate = day.getTimeInMillis();


        if (type.equals("from")) {

            if (fromDate.length() > 0) {
                try {
                    day.setTime(simpleDateFormat.parse(fromDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (toDate.length() > 0) {
                try {
                    maxDate = simpleDateFormat.parse(toDate).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            mDatePickerDialog = new DateRangePickerDialog(minDate, maxDate, day);
            mDatePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                    // The picked date is applied only while the picker's view is on screen;
                    // otherwise the callback changes nothing.
                    if (view.isShown()) {
                        Calendar day = Calendar.getInstance();
                        // Only year, month and day are set; setDateText reads just those fields,
                        // so the time of day left from getInstance has no effect.
                        day.set(year, month, dayOfMonth);
                        setDateText(day, editText);
                        tvFromDate.setVisibility(View.VISIBLE);
                        updateSubmitButton();
                    }
                }


            });
            mDatePickerDialog.show(getActivity().getSupportFragmentManager(), "date picker dialog fragment");
        } else if (type.equals("to")) {


            if (toDate.length() > 0) {
                try {

                    day.setTime(simpleDateFormat.parse(toDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (fromDate.length() > 0) {
                try {
                    minDate = simpleDateFormat.parse(fromDate).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            mDatePickerDialog = new DateRangePickerDialog(minDate, maxDate, day);
            mDatePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                    // Same handling as the from-picker, but it reveals the to-date label.
                    if (view.isShown()) {
                        Calendar day = Calendar.getInstance();
                        day.set(year, month, dayOfMonth);
                        setDateText(day, editText);
                        tvToDate.setVisibility(View.VISIBLE);
                        updateSubmitButton();
                    }
                }


            });
            mDatePickerDialog.show(getActivity().getSupportFragmentManager(), "date picker dialog fragment");


        }

    }

    /**
     * The message is rendered as HTML. The null checks matter because this runs from a network
     * callback, after which the fragment may no longer be attached. The dialog cannot be
     * cancelled, so it closes only through OK, which pops the back stack via DashboardActivity.
     */
    private void showSuccessDialog(String message) {
        if (getActivity() != null) {
            MessageDialog2 messageDialog = new MessageDialog2(getActivity(), 0);
            messageDialog.setMessage(Html.fromHtml(message));
            messageDialog.setPositiveButton("Ok, Got It");
            messageDialog.setCancelable(false);
            messageDialog.setNegativeListener(null);
            messageDialog.setListener(new MessageDialog2.DialogButtonListener() {
                @Override
                public void onButtonClick(MessageDialog2 dialog) {
                    dialog.dismiss();

                    if (getActivity() != null) {
                        ((DashboardActivity) getActivity()).popBackStackSafely();
                    }
                }
            });

            messageDialog.show();
        }
    }

    /**
     * For type 1 (By Date), both date fields must hold text. For any other type, a period row
     * other than the hint must be chosen. isFormValid checks the type first, so type 0 never
     * passes.
     */
    private boolean isPeriodOrDatesSet() {
        if (spnStatementType.getSelectedItemPosition() == 1) {
            if (edtFromDate.getText().toString().length() > 0 && edtToDate.getText().toString().length() > 0)
                return true;
            else
                return false;
        } else if (periodIndex == 0)
            return false;
        else
            return true;

    }


    private boolean isStatementTypeSelected() {
        return spnStatementType.getSelectedItemPosition() != 0;
    }

    /**
     * Builds the form fields for the request. For example, type 2 with periodIndex 2 gives
     * r_from_date "period", period "6" and empty dates. Type 1 gives "from_to", the two yyyy/MM/dd
     * texts and an empty period.
     */
    private Map<String,String> getRequestParams() {

        Map<String,String> params = new HashMap<>();

        if (spnStatementType.getSelectedItemPosition() == 1) {
            requestType = "from_to";
            fromDateValue = edtFromDate.getText().toString();
            toDateValue = edtToDate.getText().toString();
        }
        else {
            requestType = "period";
            fromDateValue = "";
            toDateValue = "";
        }

        deliveryMethod = "soft_copy";
        deliveryOptions = "by_email";
        email = edtEmail.getText().toString();

        if (requestType.equals("period")) {
            // Index 1 maps to 3 and index 2 maps to 6; index 3, or any other value, maps to 12.
            if (periodIndex == 1)
                period = "3";
            else if (periodIndex == 2)
                period = "6";
            else
                period = "12";
        }
        else {
            period = "";
        }

        // The key r_from_date carries the request type, not a date.
        params.put("r_from_date", requestType);
        params.put("delivery_method", deliveryMethod);
        params.put("period", period);
        params.put("from_date", fromDateValue);
        params.put("to_date", toDateValue);
        params.put("email", email);
        params.put("delivery_options", deliveryOptions);
        // Mobile and address are sent empty because delivery is fixed to email.
        params.put("mobile", "");
        params.put("address", "");

        return params;
    }

    /**
     * Returns false for empty text, and otherwise whether the whole text matches the platform
     * email pattern.
     */
    private boolean isEmailValid() {
        if (edtEmail.getText().toString().length() > 0) {
            Pattern emailPattern = Patterns.EMAIL_ADDRESS;
            emailMatcher = emailPattern.matcher(edtEmail.getText().toString());
            return emailMatcher.matches();
        }
        return false;
    }

    /**
     * Exactly one of the two Next layouts is visible at a time; only rlNext is bound to
     * onSubmitClick.
     */
    public void updateSubmitButton() {
        if (isFormValid()) {
            rlNext.setVisibility(View.VISIBLE);
            rlNextUnselect.setVisibility(View.GONE);
        } else {
            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
        }
    }

    private boolean isFormValid() {
         return isStatementTypeSelected() && isPeriodOrDatesSet() && isEmailValid();
    }

    @OnClick(R.id.rlNext)
    public void onSubmitClick() {
        // Checks the form again, so a click cannot go through on a stale button state.
        if (isFormValid()) {
            showConfirmDialog();
        }

    }


    /**
     * Shows both the inline spinner and the base progress indicator, then sends the request
     * asynchronously. Both callbacks undo the progress state before acting on the result.
     */
    private void submitRequest() {
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        showProgress(getActivity());

        Call<BasePojo> statementServiceCall = new ApiClient().getApiService().submitStatement(getRequestParams());
        statementServiceCall.enqueue(new Callback<BasePojo>() {

            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                hideProgress(getActivity());
                // A body that ResponseValidator accepts is then split on a case-insensitive
                // "success" status into the success dialog or an error message.
                if (ResponseValidator.isValid(response.body(), getActivity())) {

                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        showSuccessDialog(response.body().getMsg());
                    } else {
                        showErrorMessage(response.body().getMsg());
                    }
                }

            }


            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                hideProgress(getActivity());
                showNetworkError();
            }
        });

    }

    /**
     * Resetting the period spinner to its hint means switching back to By Month requires choosing
     * a period again. When the position actually changes, the spinner reports it to
     * onItemSelected, which sets periodIndex to 0.
     */
    private void showDateFields() {
        llDate.setVisibility(View.VISIBLE);
        llPeriod.setVisibility(View.GONE);
        spnPeriod.setSelection(0);
    }

    /**
     * Existing dates are left in their fields, but getRequestParams sends them as empty for the
     * period type.
     */
    private void showPeriodFields() {
        llDate.setVisibility(View.GONE);
        llPeriod.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_statement, container, false);
    }

    /**
     * The view ID picks which state to change. Any other source returns early without refreshing
     * the Next button.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        switch (adapterView.getId()) {
            case R.id.spnStatementType:

                if (i == 1)
                    showDateFields();
                else if (i == 2)
                    showPeriodFields();
                else {
                    // The hint row (position 0) hides both the date inputs and the period inputs.
                    llDate.setVisibility(View.GONE);
                    llPeriod.setVisibility(View.GONE);
                }

                break;

            case R.id.spnPeriod:
                // Only stored here; its meaning depends on the statement type when the form is
                // checked or sent.
                periodIndex = i;

                break;

            default:
                return;
        }

        updateSubmitButton();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * With focus, shows the plain hint, shows the label and raises the card. On losing focus, an
     * empty field gets the starred hint and loses its label, and the card drops flat either way.
     */
    private void animateInputField(EditText editText, TextView tvLabel, boolean hasFocus, String emptyHint,
                                   String hasTextHint, CardView cardView) {
        if (hasFocus) {
            editText.setHint(hasTextHint);
            editText.setHintTextColor(Color.parseColor("#DFE2E2"));
            tvLabel.setVisibility(View.VISIBLE);
            cardView.setCardElevation(5);
            // translationZ exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                cardView.setTranslationZ(10);

        } else {
            if (editText.getText().toString().length() == 0) {
                editText.setHint(emptyHint);
                tvLabel.setVisibility(View.GONE);
            } else {
                tvLabel.setVisibility(View.VISIBLE);
            }
            cardView.setCardElevation(0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                cardView.setTranslationZ(0);

        }
    }

    @OnClick(R.id.edtToDate)
    public void onToDateClick() {
        showDatePicker(edtToDate, "to");
    }


    /**
     * Marks this screen in the global AppConfig, fills in the email, installs both spinner
     * adapters and then records the screen view.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppConfig.currentScreen = AppConstants.CARD_STATEMENT;
        loadEmail();
        setupStatementTypeSpinner();
        setupPeriodSpinner();
        trackScreen();
    }
}
