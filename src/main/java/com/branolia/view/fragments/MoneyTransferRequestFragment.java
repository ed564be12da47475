/*
 * Shows the amount-entry step of a money transfer to one beneficiary. It fills the beneficiary
 * details and purpose choices from its arguments and quotes fees before letting the user continue.
 * onResume reads the arguments once per inflated view, either as a new-beneficiary bundle or as a
 * recent transaction, and sets up the labels, the cash-pickup link and the purpose spinner. Typing
 * in the amount field reformats the number with thousands separators, hides Next and restarts a
 * two-second timer. When the timer fires, fetchTransferCharge posts the amount, country,
 * beneficiary id and transfer type; on success it shows the converted amount, fees and total and
 * reveals Next. onContinue then packs those values and the chosen purpose into a bundle for
 * MoneyTransferRequestConfirmFragment and resets the screen.
 */
package com.branolia.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.DeepLink.RecentBenefTransaction;
import com.branolia.pojo.RAK.RAKPurposeRemittance;
import com.branolia.pojo.RAK.RAKTransactionCharge;
import com.branolia.utils.MessageDialog;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.XpressMoneyActivity;
import com.branolia.view.fragments.Dashboard.NewDashboardFragment;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own TextWatcher for the amount field and its own item listener for the purpose
 * spinner, so onStart registers this instance on both views.
 */
public class MoneyTransferRequestFragment extends BaseFragment implements TextWatcher, AdapterView.OnItemSelectedListener {

    @BindView(R.id.tvBenefName)
    TextView tvBenefName;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvAccountId)
    TextView tvAccountId;
    @BindView(R.id.edtAmount)
    EditText edtAmount;
    @BindView(R.id.tvBenefAmount)
    TextView tvBenefAmount;
    @BindView(R.id.tvDestCurrencyCode)
    TextView tvDestCurrencyCode;
    @BindView(R.id.tvFees)
    TextView tvFees;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.spnDeliveryNotice)
    Spinner spnDeliveryNotice;
    @BindView(R.id.tvPurpose)
    TextView tvPurpose;

    RAKPurposeRemittance purposeResponse;

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.tvPickupLocation)
    TextView tvPickupLocation;
    @BindView(R.id.tvBenglaTransfer)
    TextView tvBenglaTransfer;


    @BindView(R.id.cvAmount)
    CardView cvAmount;
    @BindView(R.id.tvAmount)
    TextView tvAmount;


    /**
     * Beneficiary id, destination country code and transfer type are set in onResume or
     * fillRecentBeneficiary, and are sent with every charge request and passed on to the
     * confirmation step.
     */
    private String beneficiaryId;
    private String countryCode;
    /**
     * Amount with commas stripped. Both buildChargeParams and validateAmount rewrite it, and the
     * value validateAmount leaves is what goToConfirmation passes on.
     */
    private String amountValue;
    /**
     * Map key and display text of the selected purpose, kept in step with the spinner by
     * onItemSelected.
     */
    private String purposeCode;
    private String deliveryNotice;
    /**
     * Values copied from the last successful charge quote and later read by goToConfirmation.
     */
    private String conversion;
    private String fxRate;
    private String trnAmount;
    boolean showAgentCode;
    /**
     * Inflated once and reused across view recreations; see onCreateView.
     */
    private View rootView;
    /**
     * Data of the last successful charge. goToConfirmation reads its destination amount and
     * currency from it, so it must be set before Next can proceed.
     */
    RAKTransactionCharge.Data transactionData;
    private String cashPickupFor;
    private String transferType;

    /**
     * Hosting activity, cast in onAttach and used to set the toolbar title.
     */
    FragmentCallback host;

    /**
     * Map keys in the same order as the spinner's display values, so a spinner position indexes
     * directly into this list.
     */
    private ArrayList<String> purposeKeys;

    /**
     * Debounce timer for charge requests. A cancelled Timer cannot schedule again, so
     * afterTextChanged replaces it after each cancel.
     */
    private Timer debounceTimer = new Timer();

    /**
     * True only right after a fresh inflation. onResume clears it, so the arguments are applied
     * once per inflated view rather than on every resume.
     */
    private boolean viewCreated;


    public MoneyTransferRequestFragment() {
        super();
        new Handler();
    }


    /**
     * Returns the position of the first case-insensitive match, or 0 when nothing matches or the
     * list is empty, so callers fall back to the first item. For example, list [Gift, family
     * maintenance and savings] with target FAMILY MAINTENANCE AND SAVINGS gives 1.
     */
    private int indexOfIgnoreCase(List<String> listOfStrings, String target) {
        int index = 0;
        for (int i = 0; i < listOfStrings.size(); i++) {
            if (listOfStrings.get(i).toString().equalsIgnoreCase(target)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Switches the amount card between focused and idle looks. Focused shows the focus hint, the
     * floating label and raised elevation. Idle restores the normal hint and hides the label only
     * when the field is empty, so a typed amount keeps its label.
     */
    private void setAmountFieldState(EditText editText, TextView labelView, boolean isInFocus, String normalHint, String focusHint, CardView clickedFieldCV) {
        if (isInFocus) {
            editText.setHint(focusHint);
            editText.setHintTextColor(Color.parseColor("#DFE2E2"));
            labelView.setVisibility(View.VISIBLE);
            clickedFieldCV.setCardElevation(5);
            // translationZ exists from API 21 onward, so on API 20 and below the method stops
            // after setting the card elevation.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                return;
            }
            clickedFieldCV.setTranslationZ(10);
        } else {
            if (editText.getText().toString().length() == 0) {
                editText.setHint(normalHint);
                labelView.setVisibility(View.GONE);
            }
            clickedFieldCV.setCardElevation(0);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                return;
            }
            clickedFieldCV.setTranslationZ(0);
        }
    }

    /**
     * Fills the screen from a repeated transaction. Unlike the new-beneficiary path in onResume,
     * it also pre-fills the previous amount and requests a charge quote right away.
     */
    private void fillRecentBeneficiary(RecentBenefTransaction.Data transactionData) {
        beneficiaryId = transactionData.getTo_beneficiary_id();
        countryCode = transactionData.getAddress_country();
        transferType = transactionData.getType();
        cashPickupFor = transactionData.getShow_cash_pickup_for();

        if (countryCode.equals("BD")) {  //******* bangladesh
            tvBenglaTransfer.setVisibility(View.VISIBLE);
        } else {
            tvBenglaTransfer.setVisibility(View.GONE);
        }

        tvDestCurrencyCode.setVisibility(View.INVISIBLE);

        tvBenefName.setText(transactionData.getFirst_name() + " " + transactionData.getLast_name());
        // onStart has already attached the text watcher, so this setText also reformats the amount
        // and schedules the debounced charge check.
        edtAmount.setText(transactionData.getValue_amount());
        // A non-empty other account id means a bank transfer. Otherwise the beneficiary is treated
        // as cash pickup, and the bank line shows that label instead.
        if (transactionData.getOther_account_id().length() > 0) {
            tvAccountId.setVisibility(View.VISIBLE);
            tvBankName.setVisibility(View.VISIBLE);
            tvPickupLocation.setVisibility(View.GONE);
            tvAccountId.setText(transactionData.getOther_account_id());
            tvBankName.setText(transactionData.getOther_bank_name());
        } else {
            tvAccountId.setVisibility(View.GONE);
            tvBankName.setVisibility(View.VISIBLE);
            tvBankName.setText("Cash Pickup");

            // The pickup text gets a trailing Find a location link. LinkMovementMethod is what
            // lets the ClickableSpan receive taps.
            if (transactionData.isShow_cash_pickup_loc()) {
                tvPickupLocation.setVisibility(View.VISIBLE);
                String locationString = transactionData.getShow_cash_pickup_loc_text() + " Find a location";
                tvPickupLocation.setText(linkifyFindLocation(locationString, transactionData.getShow_cash_pickup_loc_link()));
                tvPickupLocation.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                tvPickupLocation.setVisibility(View.GONE);
            }
        }


        //****** fill purpose code spinner
        populatePurposeSpinner(transactionData.getPurpose());

        //************ fill fees and total amount
        fetchTransferCharge(edtAmount.getText().toString());
    }

    private void trackScreenView() {
        // Flushes hits stored on the device before this screen view is sent.
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();

        // Get tracker.
        Tracker t = ((ApplicationContext) getActivity().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);

        // Set screen name.
        t.setScreenName("Money Transfer Request Screen Android");

        // Send a screen view.
        t.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Splits the purpose map into parallel key and value lists in the map's iteration order. It
     * binds the values to the spinner and preselects the family maintenance purpose when present,
     * otherwise the first entry.
     */
    private void populatePurposeSpinner(HashMap<String, String> purposeList) {
        List<String> purposeValues = new ArrayList<String>();

        purposeKeys = new ArrayList<String>();
        for (String key : purposeList.keySet()) {
            purposeKeys.add(key);
            purposeValues.add(purposeList.get(key));
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, purposeValues) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView text = (TextView) v;
                text.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "montserrat_medium.otf"));
                // The purpose label becomes visible only once the spinner renders its selected
                // item.
                tvPurpose.setVisibility(View.VISIBLE);
                text.setTextColor(getResources().getColor(R.color.textColor));
                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView text = (TextView) v;
                text.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "montserrat_medium.otf"));
                text.setTextColor(getResources().getColor(R.color.textColor));
                return v;
            }
        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spnDeliveryNotice.setAdapter(dataAdapter);

        int defaultPosition = indexOfIgnoreCase(purposeValues, "FAMILY MAINTENANCE AND SAVINGS");
        spnDeliveryNotice.setSelection(defaultPosition);
    }


    /**
     * Code 1 gets the title Important Notice, and its OK button replaces the whole back stack with
     * the dashboard. Any other code gets a Warning title, and OK only dismisses.
     */
    private void showNoticeDialog(final String code, String message) {
        final MessageDialog exitDialog = new MessageDialog(getActivity(), 0);
        exitDialog.setTitle(code.equalsIgnoreCase("1") ? "Important Notice" : "Warning");
        exitDialog.setCancelable(true);
        exitDialog.setMessage(message);
        exitDialog.setPositiveButtonText("Ok, Got It");
        exitDialog.setShowCancel(false);
        exitDialog.setImage(null);
        exitDialog.setPositiveListener(new MessageDialog.DialogClickListener() {
            @Override
            public void onClick(MessageDialog dialog) {
                if (code.equalsIgnoreCase("1")) {
                    ((DashboardActivity) getActivity()).replaceFragmentClearStack(new NewDashboardFragment(), AppConstants.DASHBOARD_TAG);
                }
                dialog.dismiss();
            }
        });
        exitDialog.show();
    }


    /**
     * Requests the fee quote. The amount sent comes from buildChargeParams reading edtAmount, not
     * from transferAmount. A progress indicator covers the call and is hidden in both callbacks.
     */
    final void fetchTransferCharge(String transferAmount) {
        showProgress();

        new ApiClient().getService().getCharge(buildChargeParams()).enqueue(new Callback<RAKTransactionCharge>() {
            @Override
            public void onResponse(Call<RAKTransactionCharge> call, Response<RAKTransactionCharge> response) {

                hideProgress();

                // An invalid body ends handling here, and this fragment leaves its fields and
                // buttons as they were.
                if (!ResponseValidator.isValid(response.body(), getActivity())) {
                    return;
                }

                // Success enables Next; this branch is the only place in this class that shows it.
                // It also stores the quote fields that goToConfirmation later sends.
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);

                    transactionData = response.body().getData();


                    // Clearing focus and forcing the idle look collapses the field once a valid
                    // quote is shown.
                    edtAmount.clearFocus();
                    setAmountFieldState(edtAmount, tvAmount, false, "Amount", "Amount AED", cvAmount);
                    conversion = response.body().getData().getConversion();
                    tvBenefAmount.setText(response.body().getData().getConversion());
                    tvDestCurrencyCode.setText(response.body().getData().getTo_currency_code());
                    tvDestCurrencyCode.setVisibility(View.VISIBLE);
                    tvFees.setText(response.body().getData().getCharge_amount());
                    tvTotalAmount.setText(response.body().getData().getTotal_amt());
                    trnAmount = response.body().getData().getTrn_amount();
                    fxRate = response.body().getData().getFx_rate();
                    showAgentCode = response.body().getData().isShow_agent_code();

                } else {
                    // Codes 1 and 2 carry a server notice that is shown in a dialog; other
                    // failures use the generic error message. Both paths clear the amount and put
                    // the field back into the focused style.
                    if ((response.body().getCode().equalsIgnoreCase("2") || (response.body().getCode().equalsIgnoreCase("1")))) {
                        rlNext.setVisibility(View.GONE);
                        rlNextUnselect.setVisibility(View.VISIBLE);
                        setAmountFieldState(edtAmount, tvAmount, true, "Amount", "Amount AED", cvAmount);
                        edtAmount.getText().clear();
                        showNoticeDialog(response.body().getCode(), response.body().getMsg());
                    } else {
                        rlNext.setVisibility(View.GONE);
                        rlNextUnselect.setVisibility(View.VISIBLE);
                        setAmountFieldState(edtAmount, tvAmount, true, "Amount", "Amount AED", cvAmount);
                        edtAmount.getText().clear();
                        showErrorMessage(response.body().getMsg());

                    }
                    // Resets the quote display so figures for an earlier amount do not stay on
                    // screen.
                    conversion = "";
                    tvBenefAmount.setText("00.00");
                    tvDestCurrencyCode.setText("");
                    tvDestCurrencyCode.setVisibility(View.INVISIBLE);
                    tvFees.setText("00.00");
                    tvTotalAmount.setText("00.00");
                }
            }

            @Override
            public void onFailure(Call<RAKTransactionCharge> call, Throwable t) {
                // Network or parsing failure: the same reset as a refused quote, plus the
                // connection error.
                setAmountFieldState(edtAmount, tvAmount, true, "Amount", "Amount AED", cvAmount);
                hideProgress();

                edtAmount.getText().clear();
                conversion = "";
                tvBenefAmount.setText("00.00");
                tvDestCurrencyCode.setText("");
                tvDestCurrencyCode.setVisibility(View.INVISIBLE);
                tvFees.setText("00.00");
                tvTotalAmount.setText("00.00");
                showConnectionError();


                rlNext.setVisibility(View.GONE);
                rlNextUnselect.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Attaches a ClickableSpan to every occurrence of Find a location in text. Inside setSpan,
     * start is read as the span start and then advanced by 15 to give the end, so the next search
     * begins after the link. For Visit us Find a location, the span covers 9 to 24 and the next
     * search returns -1, which ends the loop.
     */
    private CharSequence linkifyFindLocation(String text, final String locationLink) {
        SpannableString s = new SpannableString(text);
        int start = text.toString().indexOf("Find a location");
        while (start >= 0) {
            System.out.println("Index : " + start + "," + 15);
            int linkTextLength = "Find a location".length();
            ClickableSpan clickable = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    eventTracker.logEvent("mtransfer_find_location", null);
                    // Opens XpressMoneyActivity with the server-given location link, and with the
                    // cash-pickup target read from cashPickupFor at tap time.
                    startActivity(new Intent(getActivity(), XpressMoneyActivity.class).putExtra("location", locationLink).putExtra("for", cashPickupFor));
                }


                // Draws the link in a fixed dark blue, bold and without underline instead of the
                // default link style.
                public void updateDrawState(TextPaint ds) {// override updateDrawState
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#00275D"));
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);
                }
            };

            s.setSpan(clickable, start, start += linkTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.toString().indexOf("Find a location", start);
        }
        return s;
    }

    /**
     * Builds the charge request body. It strips grouping commas, so 12,345 becomes 12345, and
     * stores the result in amountValue as a side effect.
     */
    private Map<String, String> buildChargeParams() {

        if (edtAmount.getText().toString().contains(",")) {
            amountValue = edtAmount.getText().toString().replaceAll(",", "");
        } else {
            amountValue = edtAmount.getText().toString();
        }

        HashMap<String, String> paramters = new HashMap<>();
        paramters.put("amount", amountValue);
        paramters.put("other_bank_country", countryCode);
        paramters.put("benef_id", beneficiaryId);
        paramters.put("transfer_type", transferType);
        return paramters;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps one view for the fragment's lifetime, so returning from the back stack shows the
        // same entered state. A reused view is detached from its previous parent before it is
        // returned; with a null parent the cast-and-remove throws, and the catch ignores it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_money_transfer_request, container, false);
            viewCreated = true;
        } else {
            viewCreated = false;
            try {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            } catch (Exception e) {
                // do nothing
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any pending charge check so the task cannot run after the view is gone.
        debounceTimer.cancel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the toolbar title only when arguments were supplied. host was assigned in onAttach,
        // which runs earlier.
        if (getArguments() != null) {
            host.setToolbarTitle("Money Transfer");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement FragmentCallback; otherwise this cast throws
        // ClassCastException.
        host = (FragmentCallback) context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    /**
     * Runs on the Timer's background thread and posts the check to the UI thread, since the views
     * may only be touched there.
     */
    class AmountCheckTask extends TimerTask {

        @Override
        public void run() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both the live text and the captured editable must have at least two
                    // characters, commas included. For example, 5 is skipped while 50 is sent.
                    if (edtAmount.getText().toString().length() >= 2 && editable.length() >= 2) {
                        fetchTransferCharge(editable.toString());
                    }
                }
            });
        }

        private Editable editable;

        AmountCheckTask(Editable editable) {
            this.editable = editable;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
        } else {
            // The watcher is removed while the text is rewritten, because setText would otherwise
            // call afterTextChanged again recursively.
            edtAmount.removeTextChangedListener(this);

            try {
                String originalString = s.toString();

                Long longval;
                if (originalString.contains(",")) {
                    originalString = originalString.replaceAll(",", "");
                }
                // Text that is not a whole number, such as 12.5 or a value beyond the long range,
                // throws NumberFormatException and stays unformatted. The debounce below still
                // runs.
                longval = Long.parseLong(originalString);

                // The US locale fixes the grouping character to a comma, which matches the comma
                // stripping elsewhere; for example, 1234567 is shown as 1,234,567. The cursor is
                // then moved to the end.
                DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                formatter.applyPattern("#,###,###,###");
                String formattedString = formatter.format(longval);

                //setting text after format to EditText
                edtAmount.setText(formattedString);
                edtAmount.setSelection(edtAmount.getText().length());

            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }


            edtAmount.addTextChangedListener(this);

            // restart the delay before the charge is requested
            debounceTimer.cancel();
            // Each keystroke cancels the previous timer, so only the last edit followed by two
            // quiet seconds requests a quote.
            debounceTimer = new Timer();
            debounceTimer.schedule(new AmountCheckTask(s), 2000);
        }
    }

    /**
     * Runs on every start: it focuses the amount, shows the minimum-amount hint and the keyboard,
     * and attaches the listeners.
     */
    @Override
    public void onStart() {
        super.onStart();

        edtAmount.requestFocus();
        setAmountFieldState(edtAmount, tvAmount, true, "Amount", "Minimum 25 AED", cvAmount);

        showKeyboard(edtAmount);

        edtAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setAmountFieldState(edtAmount, tvAmount, b, "Amount", "Minimum 25 AED", cvAmount);
            }
        });

        // Removing the watcher first keeps it from being added twice when the fragment starts
        // again.
        edtAmount.removeTextChangedListener(this);
        edtAmount.addTextChangedListener(this);
        spnDeliveryNotice.setOnItemSelectedListener(this);
    }

    /**
     * Applies the arguments only on the first resume after inflation. A non-empty name means a
     * newly chosen beneficiary whose details arrive as separate strings, with a
     * RAKPurposeRemittance under response. An empty name means response holds a
     * RecentBenefTransaction.Data used to refill a past transfer.
     */
    @Override
    public void onResume() {
        super.onResume();

        AppConfig.refreshPending = false;

        if (viewCreated && getArguments() != null && getArguments().containsKey("name")) {
            viewCreated = false;
            if (!getArguments().getString("name").isEmpty()) {
                beneficiaryId = getArguments().getString("benef_id");
                countryCode = getArguments().getString("country_code");
                transferType = getArguments().getString("transfer_type");

                tvDestCurrencyCode.setVisibility(View.INVISIBLE);

                if (countryCode.equals("BD")) {  //******* bangladesh
                    tvBenglaTransfer.setVisibility(View.VISIBLE);

                } else {
                    tvBenglaTransfer.setVisibility(View.GONE);
                }

                purposeResponse = (RAKPurposeRemittance) getArguments().getSerializable("response");
                cashPickupFor = purposeResponse.getData().getShow_cash_pickup_for();

                tvBenefName.setText(getArguments().getString("name"));
                getArguments().getString("bank_name");
                // A non-empty account means a bank transfer; otherwise it is cash pickup, with an
                // optional link to find a location.
                if (!getArguments().getString("account").isEmpty()) {
                    tvAccountId.setVisibility(View.VISIBLE);
                    tvBankName.setVisibility(View.VISIBLE);
                    tvPickupLocation.setVisibility(View.GONE);
                    tvAccountId.setText(getArguments().getString("account"));
                    tvBankName.setText(getArguments().getString("bank_name"));
                } else {
                    tvAccountId.setVisibility(View.GONE);
                    tvBankName.setVisibility(View.VISIBLE);
                    tvBankName.setText("Cash Pickup");

                    if (purposeResponse.getData().isShow_cash_pickup_loc()) {
                        tvPickupLocation.setVisibility(View.VISIBLE);
                        String locationString = purposeResponse.getData().getShow_cash_pickup_loc_text() + " Find a location";
                        tvPickupLocation.setText(linkifyFindLocation(locationString, purposeResponse.getData().getShow_cash_pickup_loc_link()));
                        tvPickupLocation.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        tvPickupLocation.setVisibility(View.GONE);
                    }
                }

                // Unlike the recent-transaction path, no amount is filled and no quote is
                // requested here, so the user's typing drives the first quote.
                populatePurposeSpinner(purposeResponse.getData().getPurpose());
            } else {
                fillRecentBeneficiary((RecentBenefTransaction.Data) getArguments().getSerializable("response"));
            }
        }
    }

    /**
     * Both checks are needed. An amount must be present, and Next must be shown; in this class
     * Next is shown only after a successful quote, so transactionData is set by then.
     */
    @OnClick(R.id.rlNext)
    public void onContinue() {
        if (validateAmount()) {
            if (rlNext.isShown()) {
                goToConfirmation();
            }
        }
    }

    /**
     * Strips commas into amountValue and reports whether anything is left. It checks only for
     * non-empty text, and a false result also shows a toast.
     */
    private boolean validateAmount() {
        if (edtAmount.getText().toString().contains(",")) {
            amountValue = edtAmount.getText().toString().replaceAll(",", "");
        } else {
            amountValue = edtAmount.getText().toString();
        }
        if (amountValue.length() > 0) {
            return true;
        } else {
            ToastUtils.showToast("Please enter amount");
            return false;
        }
    }

    /**
     * Any edit hides Next until a new quote succeeds, so a changed amount cannot be sent with the
     * old fees.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        rlNext.setVisibility(View.GONE);
        rlNextUnselect.setVisibility(View.VISIBLE);
    }


    /**
     * Passes the quote, the beneficiary and the purpose to the confirmation fragment, then clears
     * the form.
     */
    private void goToConfirmation() {
        eventTracker.logEvent("mtransfer_amount_submit", null);
        Fragment fragment = new MoneyTransferRequestConfirmFragment();
        Bundle args = new Bundle();


        args.putString("benef_id", beneficiaryId);
        // bankname is empty for cash pickup, where the account id line is hidden.
        args.putString("bankname", tvAccountId.getVisibility() == View.GONE ? "" : tvBankName.getText().toString());
        args.putString("amount", amountValue);
        args.putString("country_code", countryCode);
        args.putString("fx_rate", fxRate);
        args.putString("formatamount", trnAmount);
        args.putString("formatDestAmount", tvBenefAmount.getText().toString());
        args.putString("tvTotalAmount", tvTotalAmount.getText().toString());
        args.putString("charge", tvFees.getText().toString());
        args.putString("description", deliveryNotice);
        args.putString("purpose_of_remittance", purposeCode);
        args.putString("benef_name", tvBenefName.getText().toString());
        args.putString("account_id", tvAccountId.getText().toString());
        // These two values come from the last successful quote.
        args.putString("destination_amount", transactionData.getTo_amount_code());
        args.putString("destination_currency", transactionData.getTo_currency_code());
        args.putString("type", transferType);
        args.putBoolean("show_agent_code", showAgentCode);
        fragment.setArguments(args);
        ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.TRANSFER_CONFIRM_TAG);

        // Clearing the text also fires afterTextChanged with empty input, which keeps Next hidden.
        edtAmount.getText().clear();
        conversion = "";
        tvBenefAmount.setText("00.00");
        tvDestCurrencyCode.setText("");
        tvFees.setText("00.00");
        tvTotalAmount.setText("00.00");
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spnDeliveryNotice:
                // The spinner has no hint row: every position, the first included, is a purpose.
                if (position >= 0) {
                    // The position indexes purposeKeys directly because both lists were built in
                    // the same order. The display text becomes the description sent to the
                    // confirmation step.
                    purposeCode = purposeKeys.get(position);
                    deliveryNotice = spnDeliveryNotice.getItemAtPosition(position).toString();
                }
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Marks this as the current screen, makes the window resize when the soft keyboard shows, and
     * records a screen view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.currentScreen = AppConstants.SCREEN_MONEY_TRANSFER;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        created = true;
        trackScreenView();
    }
}
