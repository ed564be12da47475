/*
 * Runs a mobile top-up request screen. showPaymentDetails reads a serialized MobileInfo.Data from
 * the arguments and fills the operator choice. Selection then cascades from operator to region to
 * product through onItemSelected, loadRegions and loadProducts, and a list with exactly one entry
 * is shown as a static label instead of a spinner. A product either shows fixed fee and amounts at
 * once and fetches its description, or, when it has a range, opens an amount field. Edits to that
 * field are comma-formatted and debounced for two seconds through RangeCheckTask and
 * RangeCheckRunnable, which call loadRangeEstimation. The fields providerId, regionCode, skuCode,
 * customerFee and products carry the selection between these steps and into the request builders,
 * and Next posts buildPaymentParams to confirmPayment before opening the confirm fragment.
 */
package com.branolia.view.fragments.Ding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.ApplicationContext.TrackerType;
import com.branolia.app.R;
import com.branolia.pojo.Ding.MobileInfo;
import com.branolia.pojo.Ding.PaymentConfirm;
import com.branolia.pojo.Ding.ProductDescription;
import com.branolia.pojo.Ding.RangeEstimation;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.PreferenceHelper;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.adapter.ChoiceSpinnerAdapter;
import com.branolia.view.fragments.BaseFragment;
import com.branolia.view.fragments.BaseFragment.FragmentCallback;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the single listener for all three spinners and the amount field, so onItemSelected
 * must tell them apart by view id; initAdapter does the registration.
 */
public class MobileTopUpDingRequestFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, TextWatcher {

    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.tvRangeText)
    TextView tvRangeText;
    @BindView(R.id.edtAmount)
    EditText edtAmount;
    @BindView(R.id.llAmountField)
    LinearLayout llAmountField;
    @BindView(R.id.tvCurrencyCode)
    TextView tvCurrencyCode;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvFees)
    TextView tvFees;
    @BindView(R.id.tvValidity)
    TextView tvValidity;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvBenefAmount)
    TextView tvBenefAmount;
    @BindView(R.id.tvRechargeAmount)
    TextView tvRechargeAmount;

    @BindView(R.id.spnProducts)
    Spinner spnProducts;
    @BindView(R.id.spnRegion)
    Spinner spnRegion;
    @BindView(R.id.spnOperator)
    Spinner spnOperator;
    @BindView(R.id.llDynamicOperator)
    LinearLayout llDynamicOperator;
    @BindView(R.id.llStaticOperator)
    LinearLayout llStaticOperator;
    @BindView(R.id.llDynamic)
    LinearLayout llDynamic;
    @BindView(R.id.llStatic)
    LinearLayout llStatic;
    @BindView(R.id.llDynamicRegion)
    LinearLayout llDynamicRegion;
    @BindView(R.id.llStaticRegion)
    LinearLayout llStaticRegion;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvOperator)
    TextView tvOperator;
    @BindView(R.id.tvOperatorspn)
    TextView tvOperatorspn;
    @BindView(R.id.tvRegion)
    TextView tvRegion;
    @BindView(R.id.llProduct)
    LinearLayout llProduct;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    /**
     * Set only in showPaymentDetails, and read by loadRegions, loadProducts and
     * buildPaymentParams, so those must not run before it.
     */
    private MobileInfo.Data mobileInfo;
    /**
     * Parallel to the operator spinner entries with no hint row, so spinner position p is
     * operatorIds.get(p) directly; it is filled only when the provider list is non-null and does
     * not have exactly one entry.
     */
    ArrayList<String> operatorIds;
    /**
     * Rebuilt by loadRegions in the same order as the region names; onItemSelected skips position
     * 0 and reads position - 1, so region spinner position 2 maps to regionIds.get(1).
     */
    ArrayList<String> regionIds;

    private FragmentCallback callback;
    /**
     * skuCode and customerFee come from the picked product and regionCode from the resolved
     * region; buildRangeParams and buildPaymentParams send whatever they hold at call time.
     */
    private String skuCode, regionCode, customerFee;
    String providerId;
    /**
     * Holds the products matching the current operator and region in spinner order without the
     * hint row, so spinner position p maps to products.get(p - 1); RangeCheckRunnable also reads
     * it.
     */
    List<MobileInfo.Products> products;
    /**
     * Debounce timer; afterTextChanged replaces it on every edit, so only an edit followed by two
     * quiet seconds leads to a range check.
     */
    private Timer timer = new Timer();

    public MobileTopUpDingRequestFragment() {
        super();
        new Handler();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ding_mobile_topup_request, parent, false);
    }

    /**
     * callback was assigned in onAttach, which runs before this, so the title call can rely on it
     * whenever arguments are present.
     */
    @Override
    public void onViewCreated(View view, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            callback.setToolbarTitle("International Recharge");
        }
    }

    /**
     * A Spinner reports its initial selection once laid out, so these listeners also fire for
     * position 0 after each adapter is set, not only on user picks.
     */
    @Override
    public void initAdapter() {
        super.initAdapter();
        spnOperator.setOnItemSelectedListener(this);
        spnRegion.setOnItemSelectedListener(this);
        spnProducts.setOnItemSelectedListener(this);
        edtAmount.addTextChangedListener(this);
    }

    /**
     * Keeps only the regions whose provider id equals operatorId. With exactly one match the
     * region is fixed and products load at once; with zero or several, the region spinner is shown
     * and products wait for a pick.
     */
    private void loadRegions(String operatorId) {
        List<String> regionList = new ArrayList<>();
        regionIds = new ArrayList<>();
        if (mobileInfo.getRegionList() != null) {
            for (MobileInfo.Regions data : mobileInfo.getRegionList()) {
                if (operatorId.equals(data.getProvider_id())) {
                    regionIds.add(data.getRegionId());
                    regionList.add(data.getName());
                }
            }
        }


        if (regionList.size() == 1) {
            llStaticRegion.setVisibility(View.VISIBLE);
            llDynamicRegion.setVisibility(View.GONE);
            tvRegion.setText(regionList.get(0));
            // Sets regionCode here because no region spinner selection will arrive to set it.
            regionCode = regionIds.get(0);
            loadProducts(operatorId,regionCode);

        } else {
            llStaticRegion.setVisibility(View.GONE);
            llDynamicRegion.setVisibility(View.VISIBLE);
            ChoiceSpinnerAdapter regionAdapter = new ChoiceSpinnerAdapter(getActivity(), "Choose region", regionList);
            spnRegion.setAdapter(regionAdapter);

        }
    }

    /**
     * Builds spinner labels with a hint at index 0, followed by each product whose provider code
     * and region code both match, so label i + 1 and products.get(i) describe the same product.
     */
    private void loadProducts(String operatorId, String regionId) {
        llProduct.setVisibility(View.VISIBLE);
        List<String> products_list = new ArrayList<>();
        List<MobileInfo.Products> products_list_data = new ArrayList<>();
        // Reset first, so a combination with no matching products leaves an empty list rather than
        // the previous operator's items.
        products = new ArrayList<>();
        products_list.add("Select Recharge Amount");

        if (mobileInfo.getProducts() != null) {

            for (MobileInfo.Products data : mobileInfo.getProducts()) {

                if (operatorId.equals(data.getProviderCode()) && regionId.equals(data.getRegionCode())) {
                    regionIds.add(data.getSkuCode());
                    products_list.add(data.getDefaultDisplayText());
                    products_list_data.add(data);
                    // products refers to the same list that collects the matches, so after the
                    // loop it holds every match in label order.
                    products = products_list_data;
                }
                // Anonymous adapter that greys the hint row and applies the asset font to both the
                // dropdown rows and the closed view.
                ArrayAdapter<String> productAdapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_spinner_item, products_list) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view;


                        tv.setTypeface(Typeface.createFromAsset(
                                getResources().getAssets(), "montserrat_medium.otf"));
                        if (position == 0) {
                            // Set the hint text color gray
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

                        tv.setTypeface(Typeface.createFromAsset(
                                getResources().getAssets(), "montserrat_medium.otf"));

                        // The closed view also drives tvRechargeAmount: it is hidden while the
                        // hint is showing and visible once a real product is displayed.
                        if (position == 0) {
                            // Set the hint text color gray
                            tv.setTextColor(Color.parseColor("#AEB6B7"));
                            tvRechargeAmount.setVisibility(View.GONE);
                        } else {
                            tvRechargeAmount.setVisibility(View.VISIBLE);
                            tv.setTextColor(getResources().getColor(R.color.textColor));
                        }
                        return view;
                    }

                    // The hint row cannot be picked from the dropdown, but it is still the initial
                    // selection, so onItemSelected still receives position 0 for it.
                    @Override
                    public boolean isEnabled(int position) {
                        if (position == 0) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                };
                productAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnProducts.setAdapter(productAdapter);
            }
        }

    }

    /**
     * An empty field disables Next. Any other value is reformatted with grouping commas and a new
     * range check is scheduled, for example typing 6 after "12,345" gives "12,3456", which becomes
     * "123456" and then "123,456".
     */
    @Override
    public void afterTextChanged(Editable editable) {


        if (editable.length() == 0) {
            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
        } else {

            // The listener is detached around setText below, because setText would otherwise call
            // afterTextChanged again and loop on its own output.
            edtAmount.removeTextChangedListener(this);
            try {
                String originalString = editable.toString();
                Long longval;
                if (originalString.contains(",")) {
                    originalString = originalString.replaceAll(",", "");
                }
                // parseLong rejects text such as "12.5" or values beyond the long range; the catch
                // then leaves the text as typed, though the check below is still scheduled.
                longval = Long.parseLong(originalString);

                // Locale.US fixes the grouping separator as a comma whatever the device locale,
                // matching the comma stripping here, in buildRangeParams and in
                // RangeCheckRunnable.
                DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                formatter.applyPattern("#,###,###,###");
                String formattedString = formatter.format(longval);

                edtAmount.setText(formattedString);
                // Replacing the text would reset the cursor, so it is moved to the end to let
                // typing continue.
                edtAmount.setSelection(edtAmount.getText().length());

            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }


            edtAmount.addTextChangedListener(this);
            // A cancelled Timer cannot schedule again, so a fresh one is made after each cancel.
            // The task gets the live Editable, so it reads the text as it stands when it fires two
            // seconds later.
            timer.cancel();
            timer = new Timer(); // reset the timer object
            timer.schedule(new RangeCheckTask(this, editable), 2000);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The request parameters come from buildRangeParams, which reads edtAmount again when called.
     * Next is shown as soon as any response arrives, before the status is checked, and a success
     * fills in the description, fee, send value, receive value and currency.
     */
    final void loadRangeEstimation(String receiveAmount) {
        showProgress();
        new ApiClient().getService().getRangeEstimation(buildRangeParams()).enqueue(new Callback<RangeEstimation>() {
            @Override
            public void onResponse(Call<RangeEstimation> call, Response<RangeEstimation> response) {
                hideProgress();
                rlNext.setVisibility(View.VISIBLE);
                rlNextUnselect.setVisibility(View.GONE);
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        tvDesc.setVisibility(View.VISIBLE);
                        tvDesc.setText(response.body().getData().getDescriptionMarkdown() + response.body().getData().getReadMoreMarkdown());
                        tvFees.setText(response.body().getData().getCustomerFee());
                        tvTotalAmount.setText(response.body().getData().getSendValue());
                        tvBenefAmount.setText(response.body().getData().getReceiveValue());
                        tvCurrencyCode.setText(response.body().getData().getReceiveCurrencyIso());
                        tvCurrencyCode.setVisibility(View.VISIBLE);

                    } else {
                        ToastUtils.show(response.body().getMsg());
                    }


                }


            }

            @Override
            public void onFailure(Call<RangeEstimation> call, Throwable t) {
                hideProgress();
                rlNext.setVisibility(View.GONE);
                rlNextUnselect.setVisibility(View.VISIBLE);
                edtAmount.getText().clear();
                tvFees.setText("00.00");
                tvTotalAmount.setText("00.00");
                tvBenefAmount.setText("00.00");

            }
        });

    }

    /**
     * Shows the product text and leaves out whichever part is empty; for example, an empty
     * description with read-more "R" shows just "R". Only the progress indicator is touched on
     * failure.
     */
    private void loadProductDescription(String skuCodeData) {
        showProgress();
        new ApiClient().getService().getProductDescription(buildSkuParams(skuCodeData)).enqueue(new Callback<ProductDescription>() {
            @Override
            public void onResponse(Call<ProductDescription> call, Response<ProductDescription> response) {
                hideProgress();
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        tvDesc.setVisibility(View.VISIBLE);
                        if (response.body().getData().getDescriptionMarkdown().length() == 0) {
                            tvDesc.setText(response.body().getData().getReadMoreMarkdown());
                        } else {
                            if (response.body().getData().getReadMoreMarkdown().length() == 0) {
                                tvDesc.setText(response.body().getData().getDescriptionMarkdown());
                            } else {
                                tvDesc.setText(response.body().getData().getDescriptionMarkdown() + response.body().getData().getReadMoreMarkdown());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProductDescription> call, Throwable t) {
                hideProgress();
            }
        });
    }

    /**
     * Submission happens only when NetworkChecker reports a connection; otherwise the tap does
     * nothing here.
     */
    @OnClick(R.id.rlNext)
    public void onContinue() {
        if (new NetworkChecker(getActivity()).isConnected())
            submitPayment();
    }

    /**
     * The amount sent is the text of tvTotalAmount, which is either the product's max send value
     * or the send value from the range estimate. type is "local" only when the "local" argument is
     * true, and a missing key reads as false, which gives "intl".
     */
    private Map<String, String> buildPaymentParams() {

        HashMap<String, String> params = new HashMap<>();
        params.put("provider_code", providerId);
        params.put("region_code", regionCode);
        params.put("benef_id", mobileInfo.getBenef_id());
        String country;
        if (getArguments().getBoolean("local")) {
            country = "local";
        } else {
            country = "intl";
        }
        params.put("type", country);
        params.put("sku_code", skuCode);
        params.put("amount", tvTotalAmount.getText().toString());
        return params;
    }

    private Map<String, String> buildSkuParams(String skuCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sku_code", skuCode);

        return params;
    }

    /**
     * Strips the grouping commas so the field text "12,345" is sent as "12345"; fee is the
     * selected product's max customer fee.
     */
    private Map<String, String> buildRangeParams() {
        String receiveAmount = edtAmount.getText().toString();
        if (edtAmount.getText().toString().contains(",")) {
            receiveAmount = receiveAmount.replaceAll(",", "");
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("sku_code", skuCode);
        params.put("amount", receiveAmount);
        params.put("fee", customerFee);
        return params;
    }

    /**
     * Shows the progress indicator and blocks interaction until one of the two callbacks turns
     * them back on.
     */
    private void submitPayment() {
        analytics.logEvent("mobile_topup_intl_amount_submit", null);
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        disableUserInteraction(getActivity());
        new ApiClient().getService().confirmPayment(buildPaymentParams()).enqueue(new Callback<PaymentConfirm>() {
            @Override
            public void onResponse(Call<PaymentConfirm> call, Response<PaymentConfirm> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                enableUserInteraction(getActivity());
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {


                        // Clears the amount before moving on, which also resets the Next buttons
                        // through the text listener.
                        edtAmount.getText().clear();


                        Fragment frag = new MobileTopUpDingRequestConfirmFragment();
                        Bundle args = new Bundle();
                        // Passes the confirmation data and the same local flag on to the confirm
                        // screen.
                        args.putSerializable("response", response.body().getData());
                        args.putBoolean("local", getArguments().getBoolean("local"));
                        frag.setArguments(args);
                        ((DashboardActivity) getActivity()).addFragment(frag, AppConstants.MOBILE_TOPUP_CONFIRM);
                    } else {
                        ToastUtils.show(response.body().getMsg());
                    }
                }


            }

            @Override
            public void onFailure(Call<PaymentConfirm> call, Throwable t) {

                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                enableUserInteraction(getActivity());
                rlNext.setVisibility(View.GONE);
                rlNextUnselect.setVisibility(View.VISIBLE);
                edtAmount.getText().clear();
                tvFees.setText("00.00");
                tvTotalAmount.setText("00.00");
                tvBenefAmount.setText("00.00");
            }
        });

    }

    /**
     * Loads the screen data from the "response" argument and saves its hash through
     * PreferenceHelper. A single provider is fixed as a label and its regions load at once;
     * otherwise the operator spinner lists every provider with no hint row.
     */
    @Override
    public void showPaymentDetails() {
        super.showPaymentDetails();

        mobileInfo = (MobileInfo.Data) getArguments().getSerializable("response");
        new PreferenceHelper(getActivity()).putString(PreferenceHelper.KEY_HASH, mobileInfo.getHash());


        // A null provider list falls into the else branch, where the null check leaves the
        // operator spinner without an adapter.
        if (mobileInfo.getProviderList() != null && mobileInfo.getProviderList().size() == 1) {
            llStaticOperator.setVisibility(View.VISIBLE);
            llDynamicOperator.setVisibility(View.GONE);
            tvOperator.setText(mobileInfo.getProviderList().get(0).getName());
            // providerId is set here because the single-operator path never goes through the
            // spnOperator case.
            providerId = mobileInfo.getProviderList().get(0).getOPeratorId();
            loadRegions(providerId);

        } else {
            llStaticOperator.setVisibility(View.GONE);
            llDynamicOperator.setVisibility(View.VISIBLE);
            List<String> operatorList = new ArrayList<>();
            operatorIds = new ArrayList<>();
            if (mobileInfo.getProviderList() != null) {
                for (MobileInfo.Operators data : mobileInfo.getProviderList()) {
                    operatorIds.add(data.getOPeratorId());
                    operatorList.add(data.getName());
                }
                ArrayAdapter<String> operatorAdapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_spinner_item, operatorList) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view;


                        tv.setTypeface(Typeface.createFromAsset(
                                getResources().getAssets(), "montserrat_medium.otf"));
                        tv.setTextColor(getResources().getColor(R.color.textColor));
                        return view;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        TextView tv = (TextView) view;

                        tv.setTypeface(Typeface.createFromAsset(
                                getResources().getAssets(), "montserrat_medium.otf"));


                        // Rendering the selected operator makes tvRechargeAmount visible, even
                        // before any product has been chosen.
                        tvRechargeAmount.setVisibility(View.VISIBLE);
                        tv.setTextColor(getResources().getColor(R.color.textColor));

                        return view;
                    }

                };
                operatorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnOperator.setAdapter(operatorAdapter);
            }
        }
    }

    /**
     * Each level resets whatever depends on it: an operator change hides products and zeroes the
     * totals, a region change reloads products, and a product change sets the SKU, fee and either
     * fixed amounts or the range input.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        switch (adapterView.getId()) {
            case R.id.spnOperator:

                llProduct.setVisibility(View.GONE);
                tvDesc.setText("");

                rlNext.setVisibility(View.GONE);
                rlNextUnselect.setVisibility(View.VISIBLE);
                llAmountField.setVisibility(View.GONE);

                tvFees.setText("00.00");
                tvTotalAmount.setText("00.00");
                tvBenefAmount.setText("00.00");
                // loadRegions gets the id directly, so its single-region path does not depend on
                // providerId, which is only assigned on the next line.
                loadRegions(operatorIds.get(spnOperator.getSelectedItemPosition()));
                providerId = operatorIds.get(spnOperator.getSelectedItemPosition());
                break;

            case R.id.spnRegion:

                // Position 0 is the hint entry, so it is ignored and real regions map to regionIds
                // at position - 1.
                if (position != 0) {
                    tvDesc.setText("");
                    String operatorId = providerId;
                    loadProducts(operatorId, regionIds.get(position - 1));
                    regionCode = regionIds.get(position - 1);
                }
                break;
            case R.id.spnProducts:

                // Going back to the hint hides the amount field, disables Next and zeroes the
                // totals.
                if (position == 0) {

                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                    llAmountField.setVisibility(View.GONE);

                    tvFees.setText("00.00");
                    tvTotalAmount.setText("00.00");
                    tvBenefAmount.setText("00.00");


                } else {
                    tvDesc.setText("");

                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    skuCode = products.get(position - 1).getSkuCode();
                    customerFee = products.get(position - 1).getMax_CustomerFee();
                    if (products.get(position - 1).getValidityPeriodIso().length() > 0) {
                        tvValidity.setVisibility(View.VISIBLE);
                        String desc_valdate = "Validity : " + products.get(position - 1).getValidityPeriodIso();
                        tvValidity.setText(desc_valdate);
                    } else {
                        tvValidity.setVisibility(View.GONE);
                    }


                    // A range product keeps Next disabled until a valid amount gets an estimate
                    // back, and shows its min and max send values as the allowed range.
                    if (products.get(position - 1).isShow_range()) {
                        rlNext.setVisibility(View.GONE);
                        rlNextUnselect.setVisibility(View.VISIBLE);
                        llAmountField.setVisibility(View.VISIBLE);
                        String desc_valdate = "Enter amount between AED " + products.get(position - 1).getMin_SendValue() + " to AED " + products.get(position - 1).getMax_SendValue();
                        tvRangeText.setText(desc_valdate);
                    } else {
                        // A fixed product needs no amount entry, so the max values from the
                        // product list fill the totals and Next stays enabled from above.
                        loadProductDescription(products.get(position - 1).getSkuCode());
                        llAmountField.setVisibility(View.GONE);

                        tvFees.setText(products.get(position - 1).getMax_CustomerFee());
                        tvTotalAmount.setText(products.get(position - 1).getMax_SendValue());
                        tvBenefAmount.setText(products.get(position - 1).getMax_ReceiveValue());
                        tvCurrencyCode.setText(products.get(position - 1).getMin_ReceiveCurrencyIso());
                        tvCurrencyCode.setVisibility(View.VISIBLE);
                    }

                }

                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Every keystroke disables Next until the debounced range estimate turns it back on.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        rlNext.setVisibility(View.GONE);
        rlNextUnselect.setVisibility(View.VISIBLE);
    }

    /**
     * The host activity must implement FragmentCallback, otherwise this cast throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (FragmentCallback) context;
    }

    @Override
    public void onActivityCreated(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Records this screen as the current one and marks the fragment as created before
        // analytics starts.
        AppConfig.currentScreen = AppConstants.MOBILE_TOPUP_REQUEST;
        isCreated = true;

        initAnalytics();

    }

    /**
     * Flushes any locally queued analytics hits, then sends a screen view for this screen on the
     * app tracker.
     */
    private void initAnalytics() {

        GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker t = ((ApplicationContext) getActivity().getApplication()).getTracker(TrackerType.APP_TRACKER);
        t.setScreenName("Mobile Top Up Request Screen Android");
        t.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }



}
