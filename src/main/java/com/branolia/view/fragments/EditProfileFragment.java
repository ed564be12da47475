/*
 * Lets the user edit email, address, PO box and city, prefilled from a serialized profile in the
 * fragment arguments, and sends the changes to the server. onAttach takes the host as a title
 * callback, which onViewCreated uses. initViews fills the fields and the city spinner, whose
 * listener records the chosen position and city id. onSaveClick validates email, address and city
 * in that order, marking the failing field, then checks connectivity before submitProfile posts
 * the params. On a success status the message is toasted and the back stack popped; other statuses
 * only toast the message.
 */
package com.branolia.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.pojo.BasePojo;
import com.branolia.pojo.ViewProfile;
import com.branolia.utils.FieldErrorHighlighter;
import com.branolia.utils.LoadingDialog;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.adapter.CitySpinnerAdapter;

import app.core.config.AppConfig;
import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EditProfileFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    @BindView(R.id.edtPOBox)
    EditText edtPOBox;
    @BindView(R.id.spnCity)
    Spinner spnCity;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    /**
     * May be null when the "profile_response" argument is absent. initViews then skips prefilling,
     * so populateCities never reads a null profile.
     */
    ViewProfile profile;
    /**
     * Cast from the context passed to onAttach. The host must implement BaseFragment.FragmentCallback,
     * or that cast throws ClassCastException.
     */
    private BaseFragment.FragmentCallback titleListener;
    /**
     * Spinner position. Position 0 is the "Choose city" prompt, which validateCity rejects.
     */
    private int selectedCityPosition;
    /**
     * Sent as city_id. It is "" for the prompt row; otherwise it is whatever the adapter returns
     * for the selected row.
     */
    private String selectedCityId;
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_edit_profile, container, false);
    }

    /**
     * Flushes queued analytics hits and sends a screen view through the app tracker. This requires
     * the activity's Application to be ApplicationContext.
     */
    private void trackScreen() {
        GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker mTracker = ((ApplicationContext) getActivity()
                .getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        mTracker.setScreenName("Edit Profile Android");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // titleListener must already be set here; it is assigned only in onAttach.
        titleListener.setScreenTitle("Edit Profile");
    }

    @Override
    public void setListeners() {
        super.setListeners();
        spnCity.setOnItemSelectedListener(this);
    }

    /**
     * Email gets focus with the cursor at the end of its text. When email is still empty
     * afterwards, from the profile or because there is no profile, showKeyboard is called on it.
     */
    @Override
    public void initViews() {
        super.initViews();
        profile = (ViewProfile) getArguments().getSerializable("profile_response");
        if (profile != null) {
            edtEmail.requestFocus();
            edtAddress.setText(profile.getData().getAddress1());
            edtPOBox.setText(profile.getData().getPobox());
            edtEmail.setText(profile.getData().getEmail());
            edtEmail.setSelection(edtEmail.getText().toString().length());
            populateCities(profile.getData().getCities());
        }
        if (edtEmail.getText().toString().length() == 0) {
            showKeyboard(edtEmail);
        }
    }

    /**
     * Sends the text as typed. city_id comes from the current spinner selection, not from the
     * profile.
     */
    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("address1", edtAddress.getText().toString());
        params.put("city_id", selectedCityId);
        params.put("email", edtEmail.getText().toString());
        params.put("pobox", edtPOBox.getText().toString());
        return params;
    }

    /**
     * Records this screen in AppConfig.currentScreen, sets the inherited disableScreenshot flag,
     * and sends the analytics screen view.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppConfig.currentScreen = "EditProfile";
        disableScreenshot = true;
        trackScreen();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        titleListener = (BaseFragment.FragmentCallback) context;
    }

    /**
     * No check is made on which spinner fired, since only spnCity is given this listener in
     * setListeners. The adapter's getItem result for the row is taken as the city id.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedCityPosition = position;
        if (position != 0) {
            CitySpinnerAdapter adapter = (CitySpinnerAdapter) spnCity.getAdapter();
            selectedCityId = adapter.getItem(position);
        } else  selectedCityId = "";
    }

    /**
     * Marks or clears the error on the city label only; FieldErrorHighlighter gets null in place
     * of an input view.
     */
    private boolean validateCity() {
        boolean result;
        if(selectedCityPosition == 0)
        {

            result = false;
            new FieldErrorHighlighter(getActivity()).markError(tvCity, null);
            ToastUtils.show("Please choose your city");
        } else {
            result = true;
            new FieldErrorHighlighter(getActivity()).clearError(tvCity, null);
        }

        return result;
    }

    /**
     * Email is required here. Empty text and text failing Patterns.EMAIL_ADDRESS both fail with
     * different toasts and mark tvEmail and edtEmail; a valid address clears those marks.
     */
    private boolean validateEmail() {
        boolean result;
        String message;
        String email = edtEmail.getText().toString();
        if (email.length() > 0) {
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) // <-- Check for email validity.
            {
                result = true;
                new FieldErrorHighlighter(getActivity()).clearError(tvEmail, edtEmail);
            } else {
                result = false;
                new FieldErrorHighlighter(getActivity()).markError(tvEmail, edtEmail);
                message = getString(R.string.please_enter_valid_email_address);
                ToastUtils.show(message);
            }
        } else {
            result = false;
            new FieldErrorHighlighter(getActivity()).markError(tvEmail, edtEmail);
            message = "Please enter your email ";
            ToastUtils.show(message);
        }
        return result;
    }

    /**
     * Any non-empty address passes and clears the mark on tvAddress and edtAddress. Empty text
     * marks both and shows a toast.
     */
    private boolean validateAddress()
    {
        boolean result;
        String message;
       if(edtAddress.getText().toString().length() > 0)
       {
           result = true;
           new FieldErrorHighlighter(getActivity()).clearError(tvAddress, edtAddress);
       } else {

           result = false;
           new FieldErrorHighlighter(getActivity()).markError(tvAddress, edtAddress);

           message = "Please enter your address";
           ToastUtils.show(message);
       }
       return result;
    }

    /**
     * The checks short-circuit, so when email fails, the address and city marks keep whatever
     * state the previous attempt left them in.
     */
    private boolean validateForm() {
        if (validateEmail() && validateAddress() && validateCity()) {
            return true;
        }
        return false;
    }

    @OnClick(R.id.btnSave)
    public void onSaveClick() {
        if (validateForm()) {
            NetworkChecker networkChecker = new NetworkChecker(getActivity());
            if (networkChecker.isConnected()) {
                submitProfile();
            }
        }
    }

    /**
     * Shows the loading dialog and posts the params asynchronously. Both callbacks return early if
     * the fragment has lost its activity or view, and otherwise hide the dialog before handling
     * the result.
     */
    private void submitProfile() {
        loadingDialog = LoadingDialog.create(getActivity());
        loadingDialog.showDialog("Processing");
        Call<BasePojo> submitProfileCall = new ApiClient().getService().updateProfile(buildParams());
        submitProfileCall.enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> apiCall, Response<BasePojo> apiResponse) {
                if (getActivity() == null || getView() == null) {
                    return;
                }
                loadingDialog.hideDialog();
                // The status is compared with "success" case-insensitively, and only once
                // ResponseValidator accepts the body. On success the host must be a
                // DashboardActivity for the pop.
                if (ResponseValidator.isValid(apiResponse.body(), getActivity())) {
                    if (apiResponse.body().getStatus().equalsIgnoreCase("success")) {
                        ToastUtils.show(apiResponse.body().getMsg());
                        ((DashboardActivity) getActivity()).popBackStackSafely();
                    } else {
                        ToastUtils.show(apiResponse.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BasePojo> apiCall, Throwable throwable) {
                if (getActivity() == null || getView() == null) {
                    return;
                }
                loadingDialog.hideDialog();
                showConnectionError();
            }
        });
    }

    /**
     * Leaves the previous city position and id unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Builds names and ids in the map's key iteration order, which also sets the spinner order.
     * The two lists stay parallel, so cityKeys.indexOf finds an id's row. If the profile's id is
     * at index 2, row 3 is selected. An id missing from the map gives -1 + 1 = 0, the prompt row.
     */
    private void populateCities(Map<String,String> cities)
    {
        ArrayList<String> cityKeys = new ArrayList<>();
        ArrayList<String> citiesList = new ArrayList<>();
        for(String key:cities.keySet())
        {
            citiesList.add(cities.get(key));
            cityKeys.add(key);
        }
        CitySpinnerAdapter citySpinnerAdapter = new CitySpinnerAdapter(getActivity(),"Choose city",citiesList,cityKeys);
        spnCity.setAdapter(citySpinnerAdapter);

        // City id "0" selects the prompt. Any other id selects the profile's city, one row below
        // its index in cityKeys because of the prompt. getCity_id must not return null.
        if (profile.getData().getCity_id().equalsIgnoreCase("0"))
        {
            spnCity.setSelection(0);
        }  else {
            spnCity.setSelection(cityKeys.indexOf(profile.getData().getCity_id()) + 1);
        }
    }
}
