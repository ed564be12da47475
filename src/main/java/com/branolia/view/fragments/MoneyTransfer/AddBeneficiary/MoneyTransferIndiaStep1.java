/*
 * Collects an IFSC code for an India beneficiary, looks it up on the server and moves on to the
 * account-details step with the result. Typing drives the Next button through onTextChanged. A
 * click on Next checks connectivity, then searchIfsc shows a spinner, blocks window touches and
 * posts the parameters from buildSearchParams. The callback restores the UI, clears the field and
 * either opens MoneyTransferIndiaAccount with the first matching record plus the beneficiary
 * details from this fragment's arguments, or shows the server message. Without a code, the user
 * can branch to a bank-based step instead, and back navigation is refused while the spinner shows.
 */
package com.branolia.view.fragments.MoneyTransfer.AddBeneficiary;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.RAKV2.RAKV2SearchPojo;
import com.branolia.utils.MessageDialog;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.utils.ToastUtils;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.fragments.BaseFragment;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * The fragment is its own focus listener and text watcher for the IFSC field, both registered in
 * initViews, and it is the back handler that the dashboard activity asks before leaving.
 */
public class MoneyTransferIndiaStep1 extends BaseFragment implements View.OnFocusChangeListener, TextWatcher, DashboardActivity.BackHandler {


    @BindView(R.id.edtIFSC)
    EditText edtIFSC;
    @BindView(R.id.cvIFSC)
    CardView cvIFSC;
    @BindView(R.id.tvIFSC)
    TextView tvIFSC;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    /**
     * Holds the host activity, cast in onAttach; it is used only to set the toolbar title.
     */
    FragmentCallback toolbarCallback;

    public MoneyTransferIndiaStep1() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_money_transfer_step1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The title is set only when arguments were supplied; onAttach has already filled
            // toolbarCallback, because attaching happens before the view is created.
            toolbarCallback.setToolbarTitle("Add Beneficiary");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Next is swapped rather than enabled: exactly 11 characters show rlNext and hide the
        // inactive rlNextUnselect, and any other length does the reverse. Typing the eleventh
        // character also hides the keyboard; deleting back to ten hides Next again.
        if (s.toString().length() == 11) {
            hideKeyboard(getActivity());
            rlNext.setVisibility(View.VISIBLE);
            rlNextUnselect.setVisibility(View.GONE);
        } else {
            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void initViews() {
        super.initViews();
        edtIFSC.setOnFocusChangeListener(this);
        edtIFSC.addTextChangedListener(this);
    }

    @Override
    public boolean canGoBack() {
        // The spinner doubles as the in-flight flag for the IFSC search, so back is refused from
        // the moment searchIfsc starts until either callback hides it.
        return progress_circular.getVisibility() != View.VISIBLE;
    }

    @OnClick(R.id.rlNext)
    public void onClick() {

        // The search starts only when a connection is reported; otherwise this method does
        // nothing.
        if (new NetworkChecker(getActivity()).isConnected()) {
            searchIfsc();
        }
    }

    private void searchIfsc() {
        // The spinner replaces the Next label. Both callbacks reverse this, and canGoBack reads
        // the spinner's visibility.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // Block touches while the search is running
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        new ApiClient().service().searchIfsc(buildSearchParams()).enqueue(new Callback<RAKV2SearchPojo>() {
            @Override
            public void onResponse(Call<RAKV2SearchPojo> call, Response<RAKV2SearchPojo> response) {
                // The reply can arrive after the fragment has left its activity or lost its view;
                // returning early keeps the code from touching the bound views then.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Clearing the text fires onTextChanged with length zero, which swaps Next back to
                // its inactive state, so a second search needs the code typed again.
                edtIFSC.getText().clear();

                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        // Only the first entry of data_field is forwarded, cast to a string map.
                        // The request allows up to ten records, so any further matches are not
                        // passed on here.
                        HashMap<String, String> transaction = (HashMap<String, String>) response.body().getData().getData_field().get(0);

                        Fragment fragment = new MoneyTransferIndiaAccount();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("response", transaction);
                        // Besides the first record, the whole data object is passed under the key
                        // fields.
                        bundle.putSerializable("fields", response.body().getData());
                        bundle.putString("country_code", getArguments().getString("country_code"));
                        bundle.putString("country", getArguments().getString("country"));
                        bundle.putString("first_name", getArguments().getString("first_name"));
                        bundle.putString("last_name", getArguments().getString("last_name"));
                        bundle.putString("nick_name", getArguments().getString("nick_name"));
                        // Bank and branch are passed as empty strings with ifsc set to true, since
                        // the lookup took the place of picking them.
                        bundle.putString("bank_selected", "");
                        bundle.putString("branch_selected", "");
                        bundle.putBoolean("ifsc", true);
                        fragment.setArguments(bundle);
                        ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.ACCOUNT_STEP);
                    } else {
                        // Code 1 gets a modal dialog that the user must acknowledge; any other
                        // failure shows the same server message as a toast only.
                        if (response.body().getCode().equalsIgnoreCase("1"))
                            showErrorDialog(response.body().getMsg());
                        else
                            ToastUtils.showToast(response.body().getMsg());
                    }
                }

            }

            @Override
            public void onFailure(Call<RAKV2SearchPojo> call, Throwable t) {
                if (getActivity() == null || getView() == null) {
                    return;
                }
                // On a network failure no message is shown; the field is cleared and the UI
                // restored the same way as after a reply.
                edtIFSC.getText().clear();
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    private Map<String, String> buildSearchParams() {
        Map<String, String> params;
        params = new HashMap<>();
        // The country is fixed to IN and results are capped at 10. The typed code goes in
        // unchanged, so input ABCD0123456 is sent as identifier_code1=ABCD0123456.
        params.put("other_bank_country", "IN");
        params.put("max_records", "10");
        params.put("identifier_code1", edtIFSC.getText().toString());
        return params;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // One handler serves both gaining and losing focus; only edtIFSC registers it, so v is not
        // checked.
        updateFieldFocus(edtIFSC, tvIFSC, hasFocus, "IFSC Code *", "Example: SBI0000058", cvIFSC);
    }

    @OnClick(R.id.tvNoIfsc)
    public void onNoIfscClick() {
        // This path is for a user with no IFSC. It forwards the response argument and the three
        // name fields to the bank-choice flow, but not the country values that the IFSC path
        // forwards.
        Fragment fragment = new MoneyTransferIndiaBankStep1();
        Bundle bundle = new Bundle();
        bundle.putSerializable("response", getArguments().getSerializable("response"));
        bundle.putString("first_name", getArguments().getString("first_name"));
        bundle.putString("last_name", getArguments().getString("last_name"));
        bundle.putString("nick_name", getArguments().getString("nick_name"));
        fragment.setArguments(bundle);
        ((DashboardActivity) getActivity()).addFragment(fragment, AppConstants.BANK_STEP1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this screen in the app-wide current-screen value, then focuses the code field
        // and opens the keyboard straight away.
        AppConfig.currentScreen = AppConstants.IFSC_STEP;
        showToolbar = true;
        edtIFSC.requestFocus();
        showKeyboard(edtIFSC);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement FragmentCallback fails here with a ClassCastException.
        toolbarCallback = (FragmentCallback) context;
    }

    /**
     * Applies floating-label styling. Gaining focus shows the grey example hint, reveals the label
     * and lifts the card. Losing focus restores the full hint and hides the label only when the
     * field is empty, so a typed code keeps its label. The card always goes back to flat.
     */
    private void updateFieldFocus(EditText editText, TextView textView, boolean hasFocus, String hint,
                                  String text, CardView cardView) {
        if (hasFocus) {
            editText.setHint(text);
            editText.setHintTextColor(Color.parseColor("#DFE2E2"));
            textView.setVisibility(View.VISIBLE);
            cardView.setCardElevation(5);
            // setTranslationZ needs API 21, so on older devices the method stops after setting the
            // card elevation.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH)
                return;
            cardView.setTranslationZ(10);

        } else {
            if (editText.getText().toString().length() == 0) {
                editText.setHint(hint);
                textView.setVisibility(View.GONE);
            }
            cardView.setCardElevation(0);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH)
                return;
            cardView.setTranslationZ(0);

        }
    }

    /**
     * Shows the given text as the message of a modal error dialog. Back presses and outside taps
     * can't close it, and its single positive button only dismisses it.
     */
    public void showErrorDialog(String auth_call_back_url) {
        MessageDialog dialog = new MessageDialog(getActivity(), 0);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("Error");
        dialog.setIconVisible(true);
        dialog.setMessage(auth_call_back_url);
        dialog.setPositiveButtonText("Ok, Got It");
        dialog.setNegativeVisible(false);
        dialog.setNegativeListener(null);
        dialog.setPositiveListener(new MessageDialog.DialogClickListener() {
            @Override
            public void onClick(MessageDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
