/*
 * Shows a list of bank search fields described by the "response" argument: one input row per
 * field, plus a footer with a next button. It then runs a bank search from the typed values. Each
 * keystroke re-checks every field against its minimum length and switches the footer between its
 * enabled and disabled layouts. Pressing next waits briefly, checks the fields and the connection,
 * posts the values to the search API and, on success, opens RAKSearchActivity for a result with
 * request code 100. When that activity returns OK, onActivityResult joins the chosen bank, branch
 * and search data with this fragment's own arguments and opens MoneyTransferAddBenefAccount
 * through DashboardActivity.
 */
package com.branolia.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.RAKV2.RAKV2FieldPojo;
import com.branolia.pojo.RAKV2.RAKV2SearchPojo;
import com.branolia.utils.MessageDialog;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.activity.RAKSearchActivity;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferFieldBankFragment1 extends BaseFragment {
    @BindView(R.id.rvBankField)
    RecyclerView rvBankField;
    /**
     * Field definitions read from the "response" argument. Its params list drives both the row
     * count and the validation limits.
     */
    private RAKV2FieldPojo fieldPojo;
    private LinearLayoutManager layoutManager;
    /**
     * Account length bounds from the last successful search response, forwarded to the account
     * screen. They stay 0 until a search succeeds.
     */
    int accountMaxLength,accountMinLength;
    /**
     * Filled only from the search activity's result. Before that they hold the empty string they
     * start with, and that is what the search intent carries.
     */
    private String bankName = "";
    private String branchName = "";
    /**
     * Set when onCreateView reuses the kept root view. It tells initViews to keep the existing
     * adapter and the text already typed.
     */
    private boolean viewRecreated;
    /**
     * Data of the last successful search. It is saved before the search activity starts, so
     * onActivityResult can pass it on.
     */
    private RAKV2SearchPojo.Data searchData;
    private HashMap<String, String> searchParams;
    private BankFieldAdapter adapter = null;
    View rootView = null;

    /**
     * Sends any locally stored analytics hits first, then reports this screen's name as a screen
     * view on the app tracker.
     */
    private void trackScreen() {
        com.google.android.gms.analytics.GoogleAnalytics analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(getActivity());
        analytics.dispatchLocalHits();
        Tracker tracker = ((ApplicationContext) getActivity().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        tracker.setScreenName("Money Transfer Add Beneficiary Bank 2 Screen Android");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflated view is kept so the list is not rebuilt when the view is created again
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_addbenef_field_search_1, viewGroup, false);
        } else {
            this.viewRecreated = true;
        }
        return this.rootView;
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Building the adapter only on first creation keeps the rows, and what the user typed,
        // when the kept view is shown again.
        if (!this.viewRecreated) {
            this.fieldPojo = (RAKV2FieldPojo) getArguments().getSerializable("response");
            this.layoutManager = new LinearLayoutManager(getActivity());
            this.rvBankField.setLayoutManager(this.layoutManager);
            // The adapter also gets the layout manager, because it reads each row's EditText back
            // through findViewByPosition rather than from stored holders.
            this.adapter = new BankFieldAdapter(getActivity(), this.fieldPojo.getData().getParams(), this.layoutManager, this.fieldPojo.getData().getOther_bank_country());
            this.rvBankField.setAdapter(this.adapter);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        AppConfig.currentScreen = AppConstants.MONEY_TRANSFER_FIELD_BANK;
        // 16 is the adjust-resize soft input mode, so the window resizes to make room for the
        // keyboard.
        getActivity().getWindow().setSoftInputMode(16);
        initialized = true;
        trackScreen();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 100 matches the search activity started in submitSearch, and -1 is
        // Activity.RESULT_OK. A cancelled search does nothing here.
        if (requestCode == 100 && resultCode == -1) {
            this.bankName = intent.getExtras().getString("bankname");
            this.branchName = intent.getExtras().getString("branchname");
            // The value under "searchList" must be a HashMap, or this cast throws.
            this.searchParams = (HashMap) intent.getSerializableExtra("searchList");
            MoneyTransferAddBenefAccount moneyTransferAddBenefAccount = new MoneyTransferAddBenefAccount();
            Bundle bundle = new Bundle();
            bundle.putSerializable("response", this.searchParams);
            // searchData was stored when the successful search started the activity, so it belongs
            // to the same search as the returned result.
            bundle.putSerializable("fields", this.searchData);
            // Country and name values are copied from this fragment's own arguments, so whoever
            // opens this fragment must supply them.
            bundle.putString("country_code", getArguments().getString("country_code"));
            bundle.putString("country", getArguments().getString("country"));
            bundle.putString("first_name", getArguments().getString("first_name"));
            bundle.putString("last_name", getArguments().getString("last_name"));
            bundle.putString("nick_name", getArguments().getString("nick_name"));
            bundle.putString("bank_selected", this.bankName);
            bundle.putString("branch_selected", this.branchName);
            bundle.putInt("acc_max_length", this.accountMaxLength);
            bundle.putInt("acc_min_length", this.accountMinLength);
            moneyTransferAddBenefAccount.setArguments(bundle);
            ((DashboardActivity) getActivity()).addFragment(moneyTransferAddBenefAccount, AppConstants.MONEY_TRANSFER_ADD_BENEF_ACCOUNT);
        }
    }

    /**
     * Adapter with one input row per param and a trailing footer. It keeps the last bound footer
     * and row holders, and reads typed text back from the layout manager's views.
     */
    public class BankFieldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        VHItem currentItem;
        Activity activity;
        /**
         * Footer holder from the most recent bind. validateField and submitSearch dereference it,
         * so the footer must be bound before any field text changes or a search runs.
         */
        VHFooter footer;
        String otherBankCountry;
        /**
         * The list order fixes row positions: param i is shown at position i, and the footer
         * follows at position params.size().
         */
        List<RAKV2FieldPojo.Params> params;
        private final RecyclerView.LayoutManager layoutManager;

        public BankFieldAdapter(Activity activity, List<RAKV2FieldPojo.Params> params, RecyclerView.LayoutManager layoutManager, String otherBankCountry) {
            this.activity = activity;
            this.params = params;
            this.layoutManager = layoutManager;
            this.otherBankCountry = otherBankCountry;
        }

        /**
         * Checks rows in order and stops at the first one that is too short. Because validateField
         * also toggles the footer, the next button ends up enabled only when every row passes.
         * Each row must be laid out, since its view comes from findViewByPosition.
         */
        private boolean allFieldsValid() {
            for (int i = 0; i < this.params.size(); i++) {
                if (!validateField(i, (EditText) this.layoutManager.findViewByPosition(i).findViewById(R.id.edtFieldName))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Builds the search request body: two fixed entries first, then each param's id mapped to
         * the text in its row. Because of that order, a param whose id equals a fixed key replaces
         * the fixed value.
         */
        private Map<String, String> buildSearchParams() {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("other_bank_country", this.otherBankCountry);
            hashMap.put("max_records", "10");
            for (int i = 0; i < this.params.size(); i++) {
                EditText editText = (EditText) this.layoutManager.findViewByPosition(i).findViewById(R.id.edtFieldName);
                hashMap.put(this.params.get(i).getId(), editText.getText().toString());
            }
            return hashMap;
        }

        /**
         * Hides the keyboard for whichever view holds focus. With no focused view there is no
         * window token to use, so it does nothing.
         */
        private void hideKeyboard() {
            View currentFocus = this.activity.getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }

        // The footer sits right after the last field
        private boolean isFooterPosition(int i) {
            return i == this.params.size();
        }

        // Enables the next button only when the field has at least its minimum number of characters
        private boolean validateField(int i, EditText editText) {
            // min_characters must be a decimal integer string. For example, with "3", "ab" fails
            // and shows the disabled layout, while "abc" passes.
            if (editText.getText().toString().length() >= Integer.parseInt(this.params.get(i).getMin_characters())) {
                // 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the two next layouts
                // shows.
                this.footer.rlNext.setVisibility(0);
                this.footer.rlNextUnselect.setVisibility(8);
                return true;
            }
            this.footer.rlNext.setVisibility(8);
            this.footer.rlNextUnselect.setVisibility(0);
            return false;
        }

        // Position 0 is the bank name field, every other position uses the branch name setup
        private void setupField(VHItem vHItem, int i) {
            // For the first row, focus and the keyboard request run 200 ms after binding rather
            // than during it.
            if (i == 0) {
                final EditText editText = vHItem.edtFieldName;
                final CardView cardView = vHItem.cvField;
                final TextView textView = vHItem.tvFieldName;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editText.requestFocus();
                        InputMethodManager inputMethodManager = (InputMethodManager) BankFieldAdapter.this.activity.getSystemService("input_method");
                        if (inputMethodManager != null) {
                            // getSystemService can return null, hence the check. The toggle then
                            // brings the keyboard up for the focused first field.
                            inputMethodManager.toggleSoftInput(2, 1);
                        }
                    }
                }, 200);
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean z) {
                        // On focus, the hint becomes the param's hint with a leading space in a
                        // light colour, the label appears with its asterisk, and the card is
                        // raised.
                        if (z) {
                            editText.setHint(" " + BankFieldAdapter.this.params.get(0).getHint());
                            editText.setHintTextColor(Color.parseColor("#DFE2E2"));
                            textView.setVisibility(View.VISIBLE);
                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_asterics, 0);
                            cardView.setCardElevation(5.0f);
                            // setTranslationZ exists from API 21, hence the SDK_INT > 20 check.
                            // Older devices get card elevation only.
                            if (Build.VERSION.SDK_INT > 20) {
                                cardView.setTranslationZ(10.0f);
                                return;
                            }
                            return;
                        }
                        // On losing focus, an empty field goes back to the "Bank Name *"
                        // placeholder and hides its label. A filled field keeps its label.
                        if (editText.getText().toString().length() == 0) {
                            String str = "#AEB6B7";
                            editText.setHintTextColor(Color.parseColor(str));
                            editText.setHint("Bank Name *");
                            textView.setVisibility(View.GONE);
                            
                        }
                        // Elevation drops on every focus loss, whether the field is empty or not.
                        cardView.setCardElevation(0.0f);
                        if (Build.VERSION.SDK_INT > 20) {
                            cardView.setTranslationZ(0.0f);
                        }
                    }
                });
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                        // The result is ignored. The call is made for validateField's side effect
                        // of updating the footer buttons.
                        BankFieldAdapter.this.allFieldsValid();
                    }
                });
            } else if (this.params.size() > 1) {
                final EditText editText2 = vHItem.edtFieldName;
                final CardView cardView2 = vHItem.cvField;
                final TextView textView2 = vHItem.tvFieldName;
                editText2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean z) {
                        if (z) {
                            editText2.setHint(" " + BankFieldAdapter.this.params.get(1).getHint());
                            editText2.setHintTextColor(Color.parseColor("#DFE2E2"));
                            textView2.setVisibility(View.VISIBLE);
                            textView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_asterics, 0);
                            cardView2.setCardElevation(5.0f);
                            if (Build.VERSION.SDK_INT > 20) {
                                cardView2.setTranslationZ(10.0f);
                                return;
                            }
                            return;
                        }
                        if (editText2.getText().toString().length() == 0) {
                            String str = "#AEB6B7";
                            editText2.setHintTextColor(Color.parseColor(str));
                            editText2.setHint("Branch Name *");
                            textView2.setVisibility(View.GONE);
                            
                        }
                        cardView2.setCardElevation(0.0f);
                        if (Build.VERSION.SDK_INT > 20) {
                            cardView2.setTranslationZ(0.0f);
                        }
                    }
                });
                editText2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                        BankFieldAdapter.this.allFieldsValid();
                    }
                });
            }
        }

        private void submitSearch() {
            // Switches the footer to its spinner and shows the progress overlay. Both response
            // paths undo this if the fragment is still attached.
            this.footer.progress_circular.setVisibility(View.VISIBLE);
            this.footer.tvNext.setVisibility(View.GONE);
            showProgress(requireActivity());
            new ApiClient().getApi().searchBank(buildSearchParams()).enqueue(new Callback<RAKV2SearchPojo>() {
                @Override
                public void onResponse(Call<RAKV2SearchPojo> call, Response<RAKV2SearchPojo> response) {
                    // The request may finish after the user has left. Without an activity or view,
                    // touching the footer or calling requireActivity would fail, so the callback
                    // stops here.
                    if (getActivity() == null || getView() == null) {
                        return;
                    }
                    BankFieldAdapter.this.footer.progress_circular.setVisibility(View.GONE);
                    BankFieldAdapter.this.footer.tvNext.setVisibility(View.VISIBLE);
                    hideProgress(requireActivity());
                    if (ResponseValidator.isValid(response.body(), getActivity())) {
                        // A valid body with status "success" opens the search activity. Otherwise,
                        // code "1" gets a modal error dialog and any other code gets a toast with
                        // the server message.
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            Intent intent = new Intent(BankFieldAdapter.this.activity, RAKSearchActivity.class);
                            intent.putExtra("bank_selected", bankName);
                            intent.putExtra("branch_selected", branchName);
                            intent.putExtra("checker", response.body().getData().getHas_more_records());
                            // The params are rebuilt from the rows' current text, so edits made
                            // while the request was running are what the search activity receives.
                            intent.putExtra("params", (Serializable) BankFieldAdapter.this.buildSearchParams());
                            intent.putExtra("data", response.body().getData());
                            // Stored before startActivityForResult, so onActivityResult can
                            // forward the same data and account length bounds.
                            searchData = response.body().getData();
                            accountMaxLength = response.body().getData().getMax_length();
                            accountMinLength = response.body().getData().getMin_length();
                            // Started through the fragment, so the result with code 100 comes back
                            // to this fragment's onActivityResult.
                            startActivityForResult(intent, 100);
                        } else if (response.body().getCode().equalsIgnoreCase("1")) {
                            BankFieldAdapter.this.showErrorDialog(response.body().getMsg());
                        } else {
                            ToastUtils.show(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<RAKV2SearchPojo> call, Throwable th) {
                    if (getActivity() == null || getView() == null) {
                        return;
                    }
                    // A failure only restores the footer and the overlay; no message is shown.
                    BankFieldAdapter.this.footer.progress_circular.setVisibility(View.GONE);
                    BankFieldAdapter.this.footer.tvNext.setVisibility(View.VISIBLE);
                    hideProgress(requireActivity());
                }
            });
        }

        /**
         * Shows an error dialog with a single confirm button that just dismisses it. The back
         * button and outside taps do not close it.
         */
        private void showErrorDialog(String str) {
            MessageDialog messageDialog = new MessageDialog(getActivity(), 0);
            messageDialog.setCancelable(false);
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.setTitleText("Error");
            messageDialog.showTitle(true);
            messageDialog.setMessage(str);
            messageDialog.setConfirmText("Ok, Got It");
            messageDialog.showCancelButton(false);
            messageDialog.setCancelClickListener(null);
            messageDialog.setConfirmClickListener(new MessageDialog.DialogClickListener() {
                @Override
                public void onClick(MessageDialog messageDialog) {
                    messageDialog.dismiss();
                }
            });
            messageDialog.show();
        }

        @Override
        public int getItemCount() {
            // One row per param plus the footer. For 2 params the count is 3, with fields at 0 and
            // 1 and the footer at 2.
            return this.params.size() + 1;
        }

        @Override
        public int getItemViewType(int i) {
            // Type 1 is a field row and type 2 is the footer. These are the only two values
            // onCreateViewHolder accepts.
            return isFooterPosition(i) ? 2 : 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            if (holder instanceof VHItem) {
                VHItem vHItem = (VHItem) holder;
                // currentItem always ends as the holder just bound, and setupField then receives
                // it.
                this.currentItem = vHItem;
                String lowerCase = this.params.get(i).getName().toLowerCase();
                // The name is shown in sentence case: "BANK NAME" becomes "Bank name". It must be
                // non-empty, since substring(0, 1) throws on an empty string.
                String str = lowerCase.substring(0, 1).toUpperCase() + lowerCase.substring(1);
                // Every row starts with this placeholder. The first row switches to "Bank Name *"
                // only after it loses focus while empty.
                vHItem.edtFieldName.setHint("Branch Name *");
                this.params.get(i).getIs_mandatory().equalsIgnoreCase("Y");
                vHItem.tvFieldName.setText(str);
                this.currentItem.tvFieldName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_asterics, 0);
                // Copies the row's existing filters and puts a length filter first. For
                // max_characters "35", typing stops at 35 characters; the value must parse as an
                // integer.
                ArrayList arrayList = new ArrayList(Arrays.asList(vHItem.edtFieldName.getFilters()));
                arrayList.add(0, new InputFilter.LengthFilter(Integer.parseInt(this.params.get(i).getMax_characters())));
                InputFilter[] inputFilterArr = (InputFilter[]) arrayList.toArray(new InputFilter[arrayList.size()]);
                this.currentItem.edtFieldName.setFilters(inputFilterArr);
            } else if (holder instanceof VHFooter) {
                VHFooter vHFooter = (VHFooter) holder;
                // Kept so that validation and the search can update the footer from anywhere in
                // the adapter.
                this.footer = vHFooter;
                // The tvSendWithIfsc label is always hidden in this list.
                vHFooter.tvSendWithIfsc.setVisibility(View.GONE);
                this.footer.rlNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BankFieldAdapter.this.hideKeyboard();
                        Handler handler = new Handler();
                        // The keyboard is hidden at once and the checks run 200 ms later.
                        // allFieldsValid runs first, so the footer is updated even with no
                        // connection; a failed check leaves the tap with no further effect.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (allFieldsValid() && new NetworkChecker(BankFieldAdapter.this.activity).isConnected()) {
                                    MoneyTransferFieldBankFragment1.this.analytics.logEvent("mtransfer_one_btrans_banksearch_success", null);
                                    BankFieldAdapter.this.submitSearch();
                                }
                            }
                        }, 200);
                    }
                });
                return;
            }
            // Attaches the field row's listeners to the holder just bound.
            setupField(this.currentItem, i);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Field rows and the footer use separate layouts. Any other type throws, and
            // getItemViewType never returns one.
            if (i == 1) {
                return new VHItem(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_rak_bank_fields, viewGroup, false));
            } else if (i == 2) {
                return new VHFooter(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_field_footer, viewGroup, false));
            } else {
                throw new RuntimeException("there is no type that matches the type " + i + " + make sure you are using types correctly");
            }
        }

        /**
         * Footer holder: two alternative next layouts, of which only one is visible at a time,
         * plus the next label, a spinner shown during the search, and the tvSendWithIfsc label.
         */
        public class VHFooter extends RecyclerView.ViewHolder {
            @BindView(R.id.progress_circular)
            ProgressBar progress_circular;
            @BindView(R.id.rlNext)
            RelativeLayout rlNext;
            @BindView(R.id.rlNextUnselect)
            RelativeLayout rlNextUnselect;
            @BindView(R.id.tvNext)
            TextView tvNext;
            @BindView(R.id.tvSendWithIfsc)
            TextView tvSendWithIfsc;

            public VHFooter(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Field row holder: a label above an input inside a card whose elevation follows the
         * input's focus.
         */
        public class VHItem extends RecyclerView.ViewHolder {
            @BindView(R.id.cvField)
            CardView cvField;
            @BindView(R.id.edtFieldName)
            EditText edtFieldName;
            @BindView(R.id.tvFieldName)
            TextView tvFieldName;

            public VHItem(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
