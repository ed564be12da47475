/*
 * Lets the user pick a local top-up category and then one of its products, shows that product's
 * fee, amounts and validity, and submits a payment-confirm request. initViews reads a
 * MobileInfo.Data from the "response" argument and fills the operator spinner. Choosing an
 * operator filters products into the product spinner through loadProductsByCategory. Choosing a
 * product stores its SKU, provider code and fee, fills the amount views and fetches a description.
 * The Next tap runs submitPayment, which sends the stored fields plus the shown total and, on
 * success, adds a confirm fragment. While that request runs, the progress bar shows and the window
 * ignores touches, and canGoBack checks that same progress bar.
 */
package com.branolia.view.fragments.Ding;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.branolia.app.R;
import com.branolia.pojo.Ding.MobileInfo;
import com.branolia.pojo.Ding.PaymentConfirm;
import com.branolia.pojo.Ding.ProductDescription;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.PreferenceHelper;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.fragments.BaseFragment;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileTopUpLocalDingRequestFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, DashboardActivity.BackHandler {

    @BindView(R.id.llDynamicOperator)
    LinearLayout llDynamicOperator;
    @BindView(R.id.llProduct)
    LinearLayout llProduct;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.spnOperator)
    Spinner spnOperator;
    @BindView(R.id.spnProducts)
    Spinner spnProducts;
    @BindView(R.id.tvCurrencyCode)
    TextView tvCurrencyCode;
    @BindView(R.id.tvFees)
    TextView tvFees;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvBenefAmount)
    TextView tvBenefAmount;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvValidity)
    TextView tvValidity;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    /**
     * Deserialized from the "response" argument in initViews; it supplies the top-up types,
     * products, region list and beneficiary id used by every later step.
     */
    private MobileInfo.Data mobileInfo;
    /**
     * Set in onAttach by casting the host context, so the host must implement FragmentCallback;
     * onViewCreated uses it to set the title.
     */
    private FragmentCallback callback;

    /**
     * Parallel to the operator spinner entries: index i holds the id for spinner position i, and
     * that id is matched against each product's category.
     */
    ArrayList<String> topupTypeIds;
    String selectedOperatorCode;
    /**
     * Filled when a product is selected; submitPayment sends providerCode and selectedSkuCode, and
     * fetchProductDescription compares its reply against selectedSkuCode to drop stale results.
     */
    private String providerCode,selectedSkuCode,maxCustomerFee;
    private ArrayList<String> skuCodes;
    /**
     * Products of the current category in product-spinner order, so a spinner position indexes
     * this list directly; rebuilt on each operator change.
     */
    List<MobileInfo.Products> products;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ding_mobile_topup_local_request, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        callback.setTitle("Local Recharge");
    }

    @Override
    public void setListeners() {
        super.setListeners();
        spnOperator.setOnItemSelectedListener(this);
        spnProducts.setOnItemSelectedListener(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The arguments must carry a serializable MobileInfo.Data under "response"; its hash is
        // saved to preferences before the spinners are built.
        mobileInfo = (MobileInfo.Data) getArguments().getSerializable("response");
        new PreferenceHelper(getActivity()).saveString(PreferenceHelper.KEY_HASH, mobileInfo.getHash());
        llDynamicOperator.setVisibility(View.VISIBLE);
        List<String> Operators = new ArrayList<>();
        topupTypeIds = new ArrayList<>();
        // Ids and names are added in the same loop so spinner position i maps to
        // topupTypeIds.get(i).
        for (MobileInfo.TopUpTypes value : mobileInfo.getTopupTypes()) {
            topupTypeIds.add(value.getId());
            Operators.add(value.getName());

        }

        // Both overrides give the closed spinner and its dropdown rows the same font and text
        // color; the font file is loaded from assets on every call.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, Operators) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(Typeface.createFromAsset(getResources().getAssets(), "montserrat_medium.otf"));
                ((TextView) v).setTextColor(getResources().getColor(R.color.textColor));
                return v;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(Typeface.createFromAsset(getResources().getAssets(), "montserrat_medium.otf"));
                ((TextView) v).setTextColor(getResources().getColor(R.color.textColor));
                return v;
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnOperator.setAdapter(spinnerArrayAdapter);

    }

    @Override
    public boolean canGoBack() {
        // Back navigation is refused while the progress bar is visible, which submitPayment sets
        // until one of its callbacks runs.
        return progress_circular.getVisibility() != View.VISIBLE;
    }

    @OnClick(R.id.rlNext)
    public void onContinue() {
        if (new NetworkChecker(getActivity()).isNetworkAvailable())
            submitPayment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement FragmentCallback makes this cast throw
        // ClassCastException.
        callback = (FragmentCallback) context;
    }


    private void submitPayment() {
        analytics.logEvent("mobile_topup_local_amount_submit", null);
        // Showing progress, hiding the label and setting FLAG_NOT_TOUCHABLE blocks further taps;
        // both onResponse and onFailure clear the flag, so each path must keep doing so.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        Objects.requireNonNull(getActivity()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE); //Disable UI interactions
        new ApiClient().getService().getPaymentConfirm(buildPaymentParams()).enqueue(new Callback<PaymentConfirm>() {
            @Override
            public void onResponse(Call<PaymentConfirm> call, Response<PaymentConfirm> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                Objects.requireNonNull(getActivity()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Only a body that passes ResponseValidator and has status "success", compared
                // ignoring case, moves on; any other status shows the server's message.
                if (ResponseValidator.isValid(response.body(), getActivity()))
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Fragment fragment = new MobileTopUpDingRequestConfirmFragment();
                        Bundle bundle = new Bundle();
                        // The confirm fragment receives the response data and local set to true.
                        bundle.putSerializable("response", response.body().getData());
                        bundle.putBoolean("local", true);
                        fragment.setArguments(bundle);
                        ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.MOBILE_TOPUP_CONFIRM);
                    } else {
                        ToastUtils.show(response.body().getMsg());
                    }
            }

            @Override
            public void onFailure(Call<PaymentConfirm> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                Objects.requireNonNull(getActivity()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // The amounts fall back to "00.00", and Next stays disabled until a product is
                // chosen again.
                rlNext.setVisibility(View.GONE);
                rlNextUnselect.setVisibility(View.VISIBLE);
                tvFees.setText("00.00");
                tvTotalAmount.setText("00.00");
                tvBenefAmount.setText("00.00");
            }
        });
    }

    /**
     * region_code uses only the first region entry, so that list must be non-empty; type is "intl"
     * when the "local" argument is false or absent; amount is tvTotalAmount's text, the product's
     * max send value or "00.00".
     */
    private Map<String, String> buildPaymentParams() {
        Map<String, String> params = new HashMap<>();
        params.put("provider_code", providerCode);
        params.put("region_code", ((MobileInfo.Regions) mobileInfo.getRegionList().get(0)).getRegionId());
        params.put("benef_id", mobileInfo.getBenef_id());
        params.put("type", getArguments().getBoolean("local") ? "local" : "intl");
        params.put("sku_code", selectedSkuCode);
        params.put("amount", tvTotalAmount.getText().toString());
        return params;
    }


    private void trackScreen() {
        // Queued local hits are dispatched first, then a screen-view hit is sent on the app
        // tracker.
        GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker mTracker = ((ApplicationContext) getActivity().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        mTracker.setScreenName("Local Mobile Top Up Request Screen Android");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Marks this screen as current each time the fragment's activity is created.
        AppConfig.currentScreen = AppConstants.MOBILE_TOPUP_LOCAL_REQUEST;
        isScreenActive = true;
        trackScreen();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spnOperator:
                // An operator change clears everything taken from the previous product:
                // description, amounts back to "00.00", validity hidden and Next disabled until a
                // product is picked.
                llProduct.setVisibility(View.VISIBLE);
                tvDesc.setText("");
                rlNext.setVisibility(View.GONE);
                rlNextUnselect.setVisibility(View.VISIBLE);
                tvFees.setText("00.00");
                tvTotalAmount.setText("00.00");
                tvBenefAmount.setText("00.00");
                tvValidity.setVisibility(View.GONE);
                // Reads the spinner's current position rather than the position argument; both
                // refer to the operator spinner in this branch.
                loadProductsByCategory(topupTypeIds.get(spnOperator.getSelectedItemPosition()));
                selectedOperatorCode = topupTypeIds.get(spnOperator.getSelectedItemPosition());
                break;
            case R.id.spnProducts:
                tvDesc.setText("");
                showNextButton();
                // position indexes products, which loadProductsByCategory keeps in the same order
                // as the product spinner.
                selectedSkuCode = products.get(position).getSkuCode();
                maxCustomerFee = products.get(position).getMax_CustomerFee();
                providerCode = products.get(position).getProviderCode();
                // Validity shows only for a non-empty ISO period, e.g. a period "X" gives
                // "Validity : X".
                if (products.get(position).getValidityPeriodIso().length() > 0) {
                    tvValidity.setVisibility(View.VISIBLE);
                    tvValidity.setText("Validity : "+products.get(position).getValidityPeriodIso());
                } else {
                    tvValidity.setVisibility(View.GONE);
                }
                // The description loads asynchronously; a reply for an earlier SKU is discarded by
                // the selectedSkuCode check.
                fetchProductDescription(products.get(position).getSkuCode());
                // The views show the product's max fee, max send and max receive values; the send
                // value becomes the amount sent by buildPaymentParams.
                tvFees.setText(products.get(position).getMax_CustomerFee());
                tvTotalAmount.setText(products.get(position).getMax_SendValue());
                tvBenefAmount.setText(products.get(position).getMax_ReceiveValue());
                tvCurrencyCode.setText(products.get(position).getMin_ReceiveCurrencyIso());
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Keeps, in original order, the products whose category equals key, building display texts,
     * SKU codes and products side by side so one index addresses all three.
     */
    private void loadProductsByCategory(final String key) {
        llProduct.setVisibility(View.VISIBLE);
        List<String> spinnerArray = new ArrayList<>();
        skuCodes = new ArrayList<>();
        products = new ArrayList<>();
        for (MobileInfo.Products value : mobileInfo.getProducts()) {
            if (key.equals(value.getCategory())) {
                skuCodes.add(value.getSkuCode());
                spinnerArray.add(value.getDefaultDisplayText());
                products.add(value);
            }
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_spinner_item, spinnerArray) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = super.getDropDownView(position, convertView, parent);
                    ((TextView) v).setTypeface(Typeface.createFromAsset(getResources().getAssets(), "montserrat_medium.otf"));
                    ((TextView) v).setTextColor(getResources().getColor(R.color.textColor));
                    return v;
                }

                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    ((TextView) v).setTypeface(Typeface.createFromAsset(getResources().getAssets(), "montserrat_medium.otf"));
                    ((TextView) v).setTextColor(getResources().getColor(R.color.textColor));
                    return v;
                }
            };
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnProducts.setAdapter(spinnerArrayAdapter);
        }

    }

    /**
     * Swaps the disabled placeholder for the clickable Next layout.
     */
    private void showNextButton() {
        rlNext.setVisibility(View.VISIBLE);
        rlNextUnselect.setVisibility(View.GONE);
    }

    private Map<String, String> buildDescriptionParams(String productCode) {
        Map<String, String> params = new HashMap<>();
        params.put("sku_code", productCode);
        return params;
    }

    /**
     * Sends only sku_code; progress is hidden in both callbacks.
     */
    private void fetchProductDescription(String skuCode) {
        showProgress();
        new ApiClient().getService().getProductDescription(buildDescriptionParams(skuCode)).enqueue(new Callback<ProductDescription>() {
            @Override
            public void onResponse(Call<ProductDescription> call, Response<ProductDescription> response) {
                hideProgress();
                // skuCode is the captured argument; if another product was selected since, this
                // reply is dropped.
                if (!skuCode.equals(selectedSkuCode))
                    return;
                if (ResponseValidator.isValid(response.body(), getActivity()))
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        tvDesc.setVisibility(View.VISIBLE);
                        // Uses whichever text is non-empty, or joins both with a newline: "A" and
                        // "" give "A", "A" and "B" give "A\nB".
                        if (response.body().getData().getDescriptionMarkdown().length() == 0) {
                            tvDesc.setText(response.body().getData().getReadMoreMarkdown());
                        } else if (response.body().getData().getReadMoreMarkdown().length() == 0) {
                            tvDesc.setText(response.body().getData().getDescriptionMarkdown());
                        } else {
                            tvDesc.setText(response.body().getData().getDescriptionMarkdown() + "\n" + response.body().getData().getReadMoreMarkdown());
                        }

                    }
            }

            @Override
            public void onFailure(Call<ProductDescription> call, Throwable t) {
                // On failure the description stays empty, as it was cleared when the product was
                // chosen.
                hideProgress();
            }
        });
    }


}
