/*
 * Lets the user type a mobile number and request an OTP for it. A text watcher swaps between an
 * enabled and a disabled next button based on length. Tapping next posts the number to sendOtp,
 * shows a spinner and blocks touches until the reply arrives. A "success" status opens OTPScreen
 * with the number in its arguments and clears the field; any other status shows a dialog with the
 * server message. pendingRequest links onNext to onDestroyView, which cancels a call still in
 * flight, and canGoBack refuses back navigation while the spinner shows.
 */
package com.branolia.view.fragments.ChangePassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.branolia.app.R;
import com.branolia.pojo.BasePojo;
import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.customviews.PinView;
import com.branolia.view.fragments.BaseFragment;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileNumberScreen extends BaseFragment implements DashboardActivity.BackHandler {

    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.edtNumber)
    PinView edtNumber;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    /**
     * Last sendOtp call started by onNext; null until next is first tapped, and only the most
     * recent call is kept.
     */
    private Call<BasePojo> pendingRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.activity_sign_up4, container, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Retrofit reports a cancelled enqueued call through onFailure with isCanceled() true,
        // which onFailure checks so handleFailure is skipped for this screen.
        if (pendingRequest != null)
            pendingRequest.cancel();

    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Exactly nine characters enables next. For example, 8 keeps rlNextUnselect
                // showing, and 9 swaps in rlNext and hides the keyboard.
                if (editable.toString().length() == 9) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(getActivity());
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }

                // Put the leading digit back when the field is emptied
                if (editable.toString().length() < 1) {
                    // setText re-enters afterTextChanged with length 1, which takes the disabled
                    // branch and skips this block, so it does not loop. setSelection(1) puts the
                    // cursor after the restored character.
                    edtNumber.setText("5");
                    edtNumber.setSelection(1);
                }
            }
        });

    }

    @Override
    public boolean canGoBack() {
        // Back is refused exactly while progress_circular is visible, that is, from onNext
        // starting a request until a callback hides the spinner.
        return progress_circular.getVisibility() != View.VISIBLE;
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        hideKeyboard(getActivity());

        NetworkChecker nc = new NetworkChecker(getActivity());

        // When not connected the method returns without touching the UI or sending anything.
        if (nc.isConnected()) {
            // The spinner replaces the label and touches are blocked. Both are undone first thing
            // in each callback.
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            // Block touches while the request runs
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            // Stored before enqueue so onDestroyView can cancel it.
            pendingRequest = new ApiClient().getApiService().sendOtp(buildRequestBody());
            pendingRequest.enqueue(new Callback<BasePojo>() {
                @Override
                public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // Only a body accepted by ResponseValidator is read; otherwise nothing more
                    // happens after the UI reset.
                    if (ResponseValidator.isValid(response.body(), getActivity())) {


                        BasePojo body = response.body();
                        // The comparison ignores case, so "SUCCESS" also counts.
                        if (body.getStatus().equalsIgnoreCase("success")) {
                            Bundle b = new Bundle();

                            Fragment next = new OTPScreen();
                            // The number is read before clear() below. OTPScreen.onStart reads it
                            // under "mob_num" for its title.
                            b.putString("mob_num", edtNumber.getText().toString());
                            next.setArguments(b);
                            ((DashboardActivity) getActivity()).addFragment(next, AppConstants.OTP_SCREEN);
                            // Clearing fires the watcher with length 0, which disables next and
                            // puts the leading character back.
                            edtNumber.getText().clear();
                        } else
                            showErrorDialog(body.getMsg());

                    }
                }

                @Override
                public void onFailure(Call<BasePojo> call, Throwable t) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    // With no activity the window flags are left alone and the failure is not
                    // reported.
                    if (getActivity() != null) {
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // A call cancelled by onDestroyView lands here and is ignored rather than
                        // reported.
                        if (!call.isCanceled())
                            handleFailure();
                    }
                }
            });
        }

    }

    /**
     * Request body with one key, "mobile", holding the whole field text, including the restored
     * leading character.
     */
    private Map<String, String> buildRequestBody() {
        Map<String, String> request = new HashMap<>();

        request.put("mobile", edtNumber.getText().toString());

        return request;
    }

    /**
     * Both button listeners only dismiss. The negative button is hidden, so in practice the
     * positive "Ok, Got It" button or a cancel touch closes the dialog.
     */
    public void showErrorDialog(String msg) {
        MessageDialog2 messageDialog = new MessageDialog2(getActivity());
        messageDialog.setCancelable(true);
        messageDialog.setMessage(msg);
        messageDialog.setNegativeButtonVisible(false);
        messageDialog.setNegativeListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });

        messageDialog.setPositiveText("Ok, Got It");
        messageDialog.setPositiveListener(new MessageDialog2.DialogButtonListener() {
            @Override
            public void onClick(MessageDialog2 dialog) {
                dialog.dismiss();
            }
        });

        messageDialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialized = true;
        // Records this screen in the shared AppConfig.currentScreen value.
        AppConfig.currentScreen = AppConstants.MOBILE_NUMBER_SCREEN;

        // Starts with no error marking, hides the app bar and opens the keyboard on the number
        // field.
        edtNumber.setError(false);
        appBar.setVisibility(View.GONE);
        edtNumber.requestFocus();
        showKeyboard(edtNumber);

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start, for example on returning from OTPScreen, so the title and
        // hidden progress overlay are reapplied each time.
        rlProgress.setVisibility(View.GONE);
        tvTitle.setText("Enter Your\nMobile Number");
    }


}
