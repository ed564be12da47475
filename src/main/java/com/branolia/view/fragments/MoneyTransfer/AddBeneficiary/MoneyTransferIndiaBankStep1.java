/*
 * Shows the server's bank search fields for an India beneficiary, checks their lengths and runs a
 * bank search. initViews copies the field definitions from the "response" argument, leaving out
 * identifier_code1, and gives them to BankFieldAdapter. The adapter draws one text row per field
 * and then a footer with the Next buttons and the tvSendWithIfsc link. Any edit revalidates every
 * row and switches between the active and inactive Next. Tapping Next validates again, checks the
 * connection and sends the collected values to searchBanks. A success opens RAKSearchActivity for
 * a result, and onActivityResult passes the chosen result and the stored search data to
 * MoneyTransferIndiaAccount.
 */
package com.branolia.view.fragments.MoneyTransfer.AddBeneficiary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branolia.app.R;
import com.branolia.pojo.RAKV2.RAKV2FieldPojo;
import com.branolia.pojo.RAKV2.RAKV2SearchPojo;
import com.branolia.utils.MessageDialog;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.RAKSearchActivity;
import com.branolia.view.fragments.BaseFragment;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyTransferIndiaBankStep1 extends BaseFragment {
    /**
     * Fields shown as rows, in server order without identifier_code1; the row at position i edits
     * bankParams.get(i).
     */
    private ArrayList<RAKV2FieldPojo.Params> bankParams;
    private RAKV2FieldPojo fieldResponse;
    @BindView(R.id.rvBankField)
    RecyclerView rvBankField;
    /**
     * Data from the latest successful search, set in submitSearch so that onActivityResult can
     * pass it on.
     */
    RAKV2SearchPojo.Data searchData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_money_transfer_india_bank_step1, container, false);
    }

    @Override
    public void initViews() {
        super.initViews();
        bankParams = new ArrayList<RAKV2FieldPojo.Params>();
        // Requires a RAKV2FieldPojo stored under "response" in the arguments; if no arguments were
        // set, getArguments() returns null and this line throws.
        fieldResponse = (RAKV2FieldPojo) getArguments().getSerializable("response");
        for (int i = 0; i < fieldResponse.getData().getParams().size(); i++) {
            // Skips identifier_code1 in any letter case. Each other field becomes a new Params
            // with only its id, name, mandatory flag, maximum, minimum and hint set.
            if (!fieldResponse.getData().getParams().get(i).getId().equalsIgnoreCase("identifier_code1")) {
                RAKV2FieldPojo.Params params = new RAKV2FieldPojo.Params();
                params.setId(fieldResponse.getData().getParams().get(i).getId());
                params.setName(fieldResponse.getData().getParams().get(i).getName());
                params.setIs_mandatory(fieldResponse.getData().getParams().get(i).getIs_mandatory());
                params.setMax_characters(fieldResponse.getData().getParams().get(i).getMax_characters());
                params.setMin_characters(fieldResponse.getData().getParams().get(i).getMin_characters());
                params.setHint(fieldResponse.getData().getParams().get(i).getHint());
                bankParams.add(params);
            }

        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvBankField.setLayoutManager(linearLayoutManager);
        // The adapter keeps the layout manager so it can find each row's EditText by position when
        // it validates and collects values.
        BankFieldAdapter bankFieldAdapter = new BankFieldAdapter(getActivity(), bankParams, linearLayoutManager, fieldResponse.getData().getOther_bank_country());
        rvBankField.setAdapter(bankFieldAdapter);
        rvBankField.setHasFixedSize(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppConfig.currentFragment = AppConstants.MONEY_TRANSFER_INDIA_BANK_STEP1;
        // With ADJUST_RESIZE the window's content is resized when the soft keyboard opens, so the
        // keyboard does not overlap it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        isCreated = true;
    }

    /**
     * Draws fields.size() text rows followed by one footer row. Values are not copied into fields;
     * they are read back from each row's EditText through the layout manager.
     */
    public class BankFieldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        Activity activity;
        private final RecyclerView.LayoutManager layoutManager;
        List<RAKV2FieldPojo.Params> fields;
        /**
         * Set when the footer is bound; validateField and submitSearch change its views.
         */
        VHFooter footerHolder;
        /**
         * The item holder bound most recently, reassigned at each item bind and used after the
         * type branch in onBindViewHolder.
         */
        VHItem itemHolder;
        /**
         * Sent as other_bank_country with every search request.
         */
        String otherBankCountry;

        public BankFieldAdapter(Activity activity, List<RAKV2FieldPojo.Params> fields, RecyclerView.LayoutManager layoutManager, String otherBankCountry) {
            this.activity = activity;
            this.fields = fields;
            this.layoutManager = layoutManager;
            this.otherBankCountry = otherBankCountry;
        }


        /**
         * Checks rows in order and stops at the first one below its minimum. Each check also sets
         * the footer buttons, so the footer ends up showing the first failing row's result, or the
         * active Next when all rows pass. Example: minimums 3 and 4 with texts "abc" and "ab": row
         * 0 passes, row 1 fails, and the inactive Next is shown.
         */
        private boolean validateAllFields() {
            for (int i = 0; i < fields.size(); i++) {
                View view = layoutManager.findViewByPosition(i);
                EditText edt = view.findViewById(R.id.edtFieldName);
                if (!validateField(i, edt)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Builds the searchBanks request: two fixed keys, then one entry per field id holding that
         * row's current text. Field entries go in after the fixed keys, so a field id equal to
         * either key would replace it. It is called again on success, so the map sent to
         * RAKSearchActivity holds the text as it is when the response arrives.
         */
        private Map<String, String> collectParams() {
            Map<String, String> map = new HashMap<>();
            map.put("other_bank_country", otherBankCountry);
            map.put("max_records", "10");
            for (int i = 0; i < fields.size(); i++) {
                View view = layoutManager.findViewByPosition(i);
                EditText edt = view.findViewById(R.id.edtFieldName);
                map.put(fields.get(i).getId(), edt.getText().toString());
            }
            return map;
        }

        /**
         * Hides the soft keyboard through whichever view has focus; if no view has focus, nothing
         * happens.
         */
        private void hideKeyboard() {
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        // The position after the last field holds the footer.
        private boolean isFooterPosition(int position){
            return position == fields.size();
        }

        /**
         * Passes when the text length reaches min_characters, which is parsed from a string.
         * Example: with min "4", "abcd" has length 4, so it passes and the active Next is shown,
         * while "abc" shows the inactive Next.
         */
        private boolean validateField(int position, EditText edt) {
            if (edt.getText().toString().length() >= Integer.parseInt(fields.get(position).getMin_characters())) {
                footerHolder.rlNext.setVisibility(View.VISIBLE);
                footerHolder.rlNextUnselect.setVisibility(View.GONE);
                return true;
            } else {
                footerHolder.rlNext.setVisibility(View.GONE);
                footerHolder.rlNextUnselect.setVisibility(View.VISIBLE);
                return false;
            }
        }

        /**
         * Attaches focus and text listeners to a field row. Row 0 also takes the first focus and
         * opens the keyboard. All other rows share one branch whose focused hint comes from
         * fields.get(1) and whose empty hint is "Branch Name *".
         */
        private void setupFieldListeners(final VHItem holder, int position) {
            EditText edt = holder.edtFieldName;
            CardView cv = holder.cvField;
            TextView tv = holder.tvFieldName;
            if (position == 0) {

                // Requests focus and forces the keyboard open 100 ms after binding; this happens
                // again each time row 0 is bound.
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                edt.requestFocus();
                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
                                if (imm != null)
                                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
                            }
                        }, 100);

                edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // When focused, the box shows the server hint after a leading space, the
                        // label appears with its asterisk icon and the card is raised.
                        // translationZ is set only above KITKAT_WATCH, that is on API 21 and
                        // later.
                        if (hasFocus) {
                            edt.setHint(" " + fields.get(0).getHint());
                            edt.setHintTextColor(Color.parseColor("#DFE2E2"));
                            tv.setVisibility(View.VISIBLE);
                            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_asterics, 0);
                            cv.setCardElevation(5.0f);
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                                cv.setTranslationZ(10.0f);
                            }
                        } else {
                            // When focus leaves, only an empty box gets its placeholder hint back
                            // and hides its label, so a box with text keeps its label. The card is
                            // lowered in both cases.
                            if (edt.getText().toString().length() == 0) {
                                edt.setHintTextColor(Color.parseColor("#AEB6B7"));
                                edt.setHint("Bank Name *");
                                tv.setVisibility(View.GONE);
                            }
                            cv.setCardElevation(0.0f);
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                                cv.setTranslationZ(0.0f);
                            }
                        }
                    }
                });

                edt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
                        // Each edit revalidates every row, not only this one, so the footer
                        // reflects the whole form.
                        validateAllFields();
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            } else {

                edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            edt.setHint(" " + fields.get(1).getHint());
                            edt.setHintTextColor(Color.parseColor("#DFE2E2"));
                            tv.setVisibility(View.VISIBLE);
                            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_asterics, 0);
                            cv.setCardElevation(5.0f);
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                                cv.setTranslationZ(10.0f);
                            }
                        } else {
                            if (edt.getText().toString().length() == 0) {
                                edt.setHintTextColor(Color.parseColor("#AEB6B7"));
                                edt.setHint("Branch Name *");
                                tv.setVisibility(View.GONE);
                            }
                            cv.setCardElevation(0.0f);
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                                cv.setTranslationZ(0.0f);
                            }
                        }
                    }
                });

                edt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        validateAllFields();
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            }
        }

        /**
         * Shows the footer spinner in place of the Next label and shows the screen loader. Then it
         * sends searchBanks asynchronously with the collected values. Both callbacks undo the
         * spinner and the loader.
         */
        private void submitSearch() {
            footerHolder.progress_circular.setVisibility(View.VISIBLE);
            footerHolder.tvNext.setVisibility(View.GONE);
            showLoader(getActivity());
            new ApiClient().getService().searchBanks(collectParams()).enqueue(new Callback<RAKV2SearchPojo>() {
                @Override
                public void onResponse(Call<RAKV2SearchPojo> call, Response<RAKV2SearchPojo> response) {
                    // A response that arrives after the fragment has lost its activity or view is
                    // dropped, so no UI is touched.
                    if (getActivity() == null || getView() == null) {
                        return;
                    }
                    footerHolder.progress_circular.setVisibility(View.GONE);
                    footerHolder.tvNext.setVisibility(View.VISIBLE);
                    hideLoader(getActivity());

                    // ResponseValidator decides whether the body can be used. A usable body whose
                    // status is not "success" (in any case) shows its msg in the error dialog.
                    if (ResponseValidator.isValidResponse(response.body(), getActivity())) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            Intent intent = new Intent(activity, RAKSearchActivity.class);
                            // has_more_records, the request map and the data are passed to the
                            // search screen. Request code 200 is the one onActivityResult checks
                            // for.
                            intent.putExtra("checker", response.body().getData().getHas_more_records());
                            intent.putExtra("params", (Serializable) collectParams());
                            intent.putExtra("data", response.body().getData());
                            // Stored before the activity starts, so it is ready when
                            // onActivityResult runs.
                            searchData = response.body().getData();
                            startActivityForResult(intent, 200);
                        } else {
                            showErrorDialog(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<RAKV2SearchPojo> call, Throwable t) {
                    if (getActivity() == null || getView() == null) {
                        return;
                    }
                    // A network failure only restores the footer and hides the loader; this code
                    // shows no message.
                    footerHolder.progress_circular.setVisibility(View.GONE);
                    footerHolder.tvNext.setVisibility(View.VISIBLE);
                    hideLoader(getActivity());
                }
            });
        }

        @Override
        public int getItemCount() {
            // One extra item holds the footer. Example: 2 fields give 3 items, where positions 0
            // and 1 are fields and position 2 is the footer.
            return fields.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 2 is the footer and type 1 is a field row; onCreateViewHolder uses the same
            // numbers.
            if (isFooterPosition(position))
                return 2;
            return 1;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
            if (holder1 instanceof VHItem) {
                itemHolder = (VHItem) holder1;
                // Puts only the first letter in capitals: "BANK NAME" becomes "bank name", then
                // "Bank name".
                String fieldName = fields.get(position).getName().toLowerCase();
                fieldName = fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);

                itemHolder.edtFieldName.setHint("Branch Name *");
                if (fields.get(position).getIs_mandatory().equalsIgnoreCase("Y")) {
                    itemHolder.tvFieldName.setText("" + fieldName);
                } else {
                    itemHolder.tvFieldName.setText(fieldName);
                }
                itemHolder.tvFieldName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_asterics, 0);
                // Adds a LengthFilter of max_characters in front of the EditText's existing
                // filters, so typing stops at the limit. Example: max "11" limits the box to 11
                // characters.
                List<InputFilter> filterList = new ArrayList<>(Arrays.asList(((VHItem) holder1).edtFieldName.getFilters()));
                filterList.add(0, new InputFilter.LengthFilter(Integer.parseInt(fields.get(position).getMax_characters())));
                InputFilter[] newFilters = new InputFilter[filterList.size()];
                filterList.toArray(newFilters);
                itemHolder.edtFieldName.setFilters(newFilters);
            } else if (holder1 instanceof VHFooter) {
                // Keeps the footer holder so that validation and search can switch its buttons and
                // spinner.
                footerHolder = (VHFooter) holder1;
                footerHolder.rlNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideKeyboard();
                        // Validation and the search start 200 ms after the keyboard is asked to
                        // hide. A row that is too short, or no connection, ends the click without
                        // a search.
                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        if (validateAllFields()) {
                                            if (new NetworkChecker(activity).isConnected()) {
                                                analytics.logEvent("mtransfer_one_btrans_banksearch_success",null);
                                                submitSearch();
                                            }
                                        }
                                    }
                                }, 200);
                    }
                });

                // Leaves this screen by popping the back stack; this requires the activity to be a
                // DashboardActivity.
                footerHolder.tvSendWithIfsc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((DashboardActivity)activity).popBackStackSafely();
                    }
                });
                // Footer rows stop here, so the field-only listeners below are never attached to
                // the footer.
                return;
            }

            // For IME_ACTION_NEXT, when a view exists toward FOCUS_UP, it requests focus in that
            // direction and returns the opposite of that request's result. Every other action
            // returns false, so the default editor handling still runs.
            itemHolder.edtFieldName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                    boolean handled = true;
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        View next = view.focusSearch(View.FOCUS_UP);
                        if (next != null) {
                            handled = view.requestFocus(View.FOCUS_UP);
                        }
                    }
                    return (!handled);
                }
            });
            setupFieldListeners(itemHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any type other than 1 or 2 returns null, but getItemViewType only returns those two.
            if (viewType == 2) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_field_footer, parent, false);
                return new VHFooter(itemView);
            } else if (viewType == 1) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_rak_bank_fields, parent, false);
                return new VHItem(itemView);
            }
            return null;
        }

        /**
         * Footer row: the active and inactive Next containers, the Next label and spinner that
         * swap during a search, and the tvSendWithIfsc link that pops back.
         */
        public class VHFooter extends RecyclerView.ViewHolder {
            @BindView(R.id.rlNext)
            RelativeLayout rlNext;
            @BindView(R.id.rlNextUnselect)
            RelativeLayout rlNextUnselect;
            @BindView(R.id.tvNext)
            TextView tvNext;
            @BindView(R.id.progress_circular)
            ProgressBar progress_circular;
            @BindView(R.id.tvSendWithIfsc)
            TextView tvSendWithIfsc;

            public VHFooter(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * One field row: the label, the input box and the card whose elevation changes with focus.
         */
        public class VHItem extends RecyclerView.ViewHolder {
            @BindView(R.id.tvFieldName)
            TextView tvFieldName;
            @BindView(R.id.edtFieldName)
            EditText edtFieldName;
            @BindView(R.id.cvField)
            CardView cvField;

            public VHItem(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Acts only on request 200 with RESULT_OK. It passes the searchList returned by
     * RAKSearchActivity and the stored searchData to MoneyTransferIndiaAccount. India is set as
     * the country, the names are copied from this fragment's arguments, and the bank and branch
     * selections are left empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            HashMap searchList = (HashMap) data.getSerializableExtra("searchList");
            Fragment fragment = new MoneyTransferIndiaAccount();
            Bundle bundle = new Bundle();
            bundle.putSerializable("response", searchList);
            bundle.putSerializable("fields", searchData);
            bundle.putString("country_code", "IN");
            bundle.putString("country", "India");
            bundle.putString("first_name", getArguments().getString("first_name"));
            bundle.putString("last_name", getArguments().getString("last_name"));
            bundle.putString("nick_name", getArguments().getString("nick_name"));
            bundle.putString("bank_selected", "");
            bundle.putString("branch_selected", "");
            fragment.setArguments(bundle);
            ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.MONEY_TRANSFER_INDIA_ACCOUNT);
        }
    }

    /**
     * Shows an Error dialog that the back key and outside touches cannot close; its only button
     * just dismisses it.
     */
    public void showErrorDialog(String message) {
        final MessageDialog messageDialog;
        messageDialog = new MessageDialog(getActivity(), 0);
        messageDialog.setCancelable(false);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setTitleText("Error");
        messageDialog.setTitleVisible(true);
        messageDialog.setMessageText(message);
        messageDialog.setPositiveText("Ok, Got It");
        messageDialog.setNegativeButtonVisible(false);
        messageDialog.setNegativeListener(null);
        messageDialog.setPositiveListener(new MessageDialog.DialogClickListener() {
            @Override
            public void onClick(MessageDialog dialog) {
                dialog.dismiss();
            }
        });
        messageDialog.show();
    }
}
