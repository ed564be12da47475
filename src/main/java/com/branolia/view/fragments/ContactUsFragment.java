/*
 * Shows a contact form prefilled from a serialized response in the fragment arguments, validates
 * it when the send button is clicked, and posts it to the server. initViews fills the fields and
 * the enquiry spinner from that response. The spinner reports selections back to this fragment,
 * which records the row and maps it to a subject key. On send, the validators run in order and
 * stop at the first failure; a connectivity check follows, then submitForm posts params built from
 * the fields. A success status shows a dialog that pops the back stack, any other status toasts
 * the server message.
 */
package com.branolia.view.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.branolia.pojo.ContactUsAfterLogin;
import com.branolia.pojo.NewUi.ChangeNumberContactSupport;
import com.branolia.utils.LoadingDialog;
import com.branolia.utils.MessageDialog;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.adapter.ChoiceSpinnerAdapter;

import app.core.config.AppConfig;
import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactUsFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtCompany)
    EditText edtCompany;
    @BindView(R.id.edtMobileNumber)
    EditText edtMobileNumber;
    @BindView(R.id.edtCardNumber)
    EditText edtCardNumber;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtComments)
    EditText edtComments;
    @BindView(R.id.spnEnquiry)
    Spinner spnEnquiry;
    @BindView(R.id.tv_call)
    TextView tv_call;

    /**
     * Read from the "response" argument in initViews. The prefilled fields and the subject list
     * all come from its data.
     */
    ContactUsAfterLogin contactData;
    private LoadingDialog loadingDialog;
    /**
     * Built by onCall. onRequestPermissionsResult starts this same intent when request code 4999
     * is granted.
     */
    private Intent dialIntent;
    /**
     * Subject keys in the same order as the spinner labels but without the prompt row, so spinner
     * position p maps to subjectKeys[p - 1].
     */
    private ArrayList<String> subjectKeys;
    /**
     * Last selected spinner position. Position 0 is treated as the "Choose Enquiry" prompt and is
     * rejected by validateEnquiry.
     */
    private int selectedEnquiry;
    /**
     * Key sent as "subject". It is only updated for non-zero positions, and validateEnquiry blocks
     * sending while position 0 is selected.
     */
    private String selectedSubject;

    private String comments;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contact_us, container, false);
    }

    /**
     * Flushes queued analytics hits, then sends a screen view under this screen's name through the
     * app tracker. This requires the activity's Application to be ApplicationContext.
     */
    private void trackScreen() {
        GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker mTracker = ((ApplicationContext) getActivity()
                .getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        mTracker.setScreenName("Contact Screen Android");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }



    /**
     * Only the confirm button is shown. Confirming dismisses the dialog and pops this fragment
     * through the host, so the host must be a DashboardActivity.
     */
    private void showSuccessDialog(String message) {
        MessageDialog messageDialog = new MessageDialog(getActivity(), 0);
        messageDialog.setMessage(message);
        messageDialog.setConfirmText("Ok, Got It");
        messageDialog.showCancelButton(false);
        messageDialog.showTitle(false);
        messageDialog.setCancelClickListener(null);
        messageDialog.setConfirmClickListener(new MessageDialog.DialogClickListener() {

            @Override
            public void onClick(MessageDialog dialog) {
                dialog.dismiss();
                ((DashboardActivity) getActivity()).popBackStackSafely();
            }
        });
        messageDialog.show();
    }

    /**
     * Reads each field's current text. "971" is prepended to the typed mobile number, so 123456789
     * is sent as 971123456789. Comments are sent as "" when the box is empty.
     */
    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();

        if (edtComments.getText().toString().length()>0)
        {
            comments = edtComments.getText().toString();
        } else {
            comments = "";
        }
        params.put("name", edtName.getText().toString());
        params.put("company", edtCompany.getText().toString());
        params.put("mobile", "971" + edtMobileNumber.getText().toString());
        params.put("card_num", edtCardNumber.getText().toString());
        params.put("subject", selectedSubject);
        params.put("email", edtEmail.getText().toString());
        params.put("comments", comments);

        return params;
    }

    /**
     * Only the length is checked: exactly 10 characters passes. Empty text and any other length
     * fail with different toasts.
     */
    private boolean validateCardNumber() {
        int message;
        boolean result = true;

        if (edtCardNumber.getText().toString().length() > 0) {
            if (edtCardNumber.getText().toString().length() == 10) {
                result = true;
            } else {
                result = false;
                message = R.string.enter_valid_card_number;
                ToastUtils.show(getString(message));
            }
        } else {
            result = false;
            message = R.string.enter_your_card_number;
            ToastUtils.show(getString(message));
        }
        return result;

    }

    /**
     * Any non-empty company text passes.
     */
    private boolean validateCompany() {

        boolean result = true;

        if (edtCompany.getText().toString().length() > 0) {
            result = true;
        } else {
            result = false;
            ToastUtils.show("Please enter your company name");
        }
        return result;


    }

    /**
     * Email is optional here. Empty text passes, and non-empty text must match Android's
     * Patterns.EMAIL_ADDRESS or a toast is shown.
     */
    private boolean validateEmail() {
        int message;
        boolean result = true;

        String email = edtEmail.getText().toString();

        if (email.isEmpty()) {
            return true;
        } else if (email.length() > 0) {
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) // <-- Check for email validity.
            {
                result = true;
            } else {
                result = false;
                message = R.string.please_enter_valid_email_address;
                ToastUtils.show(getString(message));
            }
        } else {
            return true;
        }
        return result;
    }

    /**
     * Fails while the spinner sits on position 0, the prompt row.
     */
    private boolean validateEnquiry() {
        boolean result = true;

        if (selectedEnquiry != 0) {
            result = true;
        } else {
            result = false;
            ToastUtils.show("Please choose an enquiry");

        }
        return result;


    }

    /**
     * Requires exactly 9 characters, the local part to which buildParams adds "971". For example,
     * 9 typed digits become a 12-digit number.
     */
    private boolean validateMobile() {
        int message;
        boolean result = true;

        if (edtMobileNumber.getText().toString().length() > 0) {
            if (edtMobileNumber.getText().toString().length() == 9) {
                result = true;
            } else {
                result = false;
                message = R.string.enter_valid_mobile_number;
                ToastUtils.show(getString(message));
            }
        } else {
            result = false;
            message = R.string.enter_your_mobile_number;
            ToastUtils.show(getString(message));
        }
        return result;
    }

    private boolean validateName() {
        boolean result = true;

        if (edtName.getText().toString().length() > 0) {
            result = true;
        } else {
            result = false;
            ToastUtils.show("Please enter your name");
        }
        return result;


    }

    /**
     * && short-circuits, so the checks run name, company, mobile, card, enquiry, email, and only
     * the first failing one shows its toast.
     */
    private boolean validateForm() {
        if (validateName() && validateCompany() && validateMobile() && validateCardNumber() && validateEnquiry() && validateEmail()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the loading dialog, then sends the request asynchronously. The callbacks may run after
     * the fragment has lost its activity or view, so each returns early in that case before
     * touching the UI.
     */
    private void submitForm()
    {
        loadingDialog = LoadingDialog.create(getActivity());
        loadingDialog.showDialog("Processing");
        Call<ChangeNumberContactSupport> submitProfileCall = new ApiClient().getService().submitContactForm(buildParams());
        submitProfileCall.enqueue(new Callback<ChangeNumberContactSupport>() {
            @Override
            public void onResponse(Call<ChangeNumberContactSupport> apiCall, Response<ChangeNumberContactSupport> apiResponse) {
                if (getActivity() == null || getView() == null) {
                    return;
                }
                // While the screen is shown, the loading dialog is hidden first in both callbacks,
                // so it never stays up after a reply or a failure.
                loadingDialog.hideDialog();
                // The status is compared with "success" case-insensitively, and only once
                // ResponseValidator accepts the body for this activity.
                if (ResponseValidator.isValid(apiResponse.body(), getActivity())) {
                    if (apiResponse.body().getStatus().equalsIgnoreCase("success")) {
                        showSuccessDialog(apiResponse.body().getMsg());
                    } else {
                        ToastUtils.show(apiResponse.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangeNumberContactSupport> apiCall, Throwable throwable) {
                if (getActivity() == null || getView() == null) {
                    return;
                }
                loadingDialog.hideDialog();
                showConnectionError();
            }
        });
    }

    /**
     * Nothing is sent when validation fails or NetworkChecker reports no connection.
     */
    @OnClick(R.id.btnSendContactForm)
    public void onSendContactFormClick() {
        if (validateForm()) {
            NetworkChecker networkChecker = new NetworkChecker(getActivity());
            if (networkChecker.isConnected()) {
                submitForm();
            }
        }
    }

    /**
     * Fills keys and display values in the same order. The adapter also gets the "Choose Enquiry"
     * prompt, so subjectKeys holds one entry fewer than the spinner has rows, matching the
     * position - 1 lookup in onItemSelected.
     */
    private void populateSubjects(List<ContactUsAfterLogin.Subject> subjects)
    {
        List<String> subjectValues = new ArrayList<>();
        subjectKeys = new ArrayList<>();
        for(ContactUsAfterLogin.Subject subject : subjects)
        {
            subjectKeys.add(subject.getKey());
            subjectValues.add(subject.getValue());
        }

        ChoiceSpinnerAdapter choiceSpinnerAdapter = new ChoiceSpinnerAdapter(getActivity(),"Choose Enquiry",subjectValues);
        spnEnquiry.setAdapter(choiceSpinnerAdapter);
    }

    /**
     * Makes this fragment the spinner's listener, which is how selectedEnquiry and selectedSubject
     * get updated.
     */
    @Override
    public void setListeners() {
        super.setListeners();
        spnEnquiry.setOnItemSelectedListener(this);
    }

    /**
     * Requires the "response" argument. A null bundle or a null response throws here. Email is
     * only set when present; the other fields are set directly from the data.
     */
    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        contactData = (ContactUsAfterLogin) bundle.getSerializable("response");
        edtName.setText(contactData.getData().getName());
        edtCardNumber.setText(contactData.getData().getCard_serial_number());
        edtCompany.setText(contactData.getData().getCompany());
        edtMobileNumber.setText(contactData.getData().getMobile());
        if (contactData.getData().getEmail() !=null) {
            edtEmail.setText(contactData.getData().getEmail());
        }
        populateSubjects(contactData.getData().getSubject());
    }


    /**
     * Opens the dialer prefilled with the number shown in tv_call; ACTION_DIAL places no call
     * itself. Any exception from starting it, such as no activity to handle the intent, is caught
     * and reported with a toast.
     */
    @OnClick(R.id.tv_call)
    public void onCall(){
        try {
            String dial = "tel:"+tv_call.getText();
            dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(dial));
            startActivity(dialIntent);
        }
        catch (Exception e)
        {
            ToastUtils.show("Your call has failed...");
            e.printStackTrace();
        }
    }

    /**
     * For request code 4999, starts the saved dial intent only when the first result is
     * PERMISSION_GRANTED. Other request codes only reach the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String report = "" + requestCode;
        switch (requestCode) {
            case 4999:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(dialIntent);
                    report = "- success - " + permissions;
                } else {
                    report = "- fail - " + permissions;
                }
                break;
        }
    }

    /**
     * Records this screen in AppConfig.currentScreen and resizes the window for the soft keyboard
     * so the form stays reachable while typing. It then sets the inherited disableScreenshot flag
     * and sends the analytics screen view.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppConfig.currentScreen = "ContactUsFragment";
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        disableScreenshot = true;
        trackScreen();
    }

    /**
     * The position is stored for any spinner. The subject key changes only for spnEnquiry and
     * positions above 0; position 3, for example, selects subjectKeys[2].
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedEnquiry = position;

        if (parent.getId() == R.id.spnEnquiry ){
            if (position != 0) {
                selectedSubject = subjectKeys.get(position - 1);
            }

        }
    }

    /**
     * Leaves the previous selection and subject key in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
