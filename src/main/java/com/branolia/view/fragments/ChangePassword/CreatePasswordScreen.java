/*
 * Collects the new password for a password change and posts it to the server. A text watcher ticks
 * off three on-screen rules and enables Next only when all hold. While the request runs, touches
 * are blocked on the window and Back is refused through canGoBack. Success pushes SuccessScreen,
 * and a server refusal shows its message inline.
 */
package com.branolia.view.fragments.ChangePassword;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.branolia.app.R;
import com.branolia.pojo.BasePojo;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.DashboardActivity;
import com.branolia.view.fragments.BaseFragment;

import app.core.config.AppConfig;
import app.core.config.AppConstants;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * DashboardActivity asks canGoBack before handling Back, letting this screen veto navigation.
 */
public class CreatePasswordScreen extends BaseFragment implements DashboardActivity.BackHandler {
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.tvHide)
    TextView tvHide;
    @BindView(R.id.tvValidate1)
    TextView tvValidate1;
    @BindView(R.id.tvValidate2)
    TextView tvValidate2;
    @BindView(R.id.tvValidate3)
    TextView tvValidate3;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_sign_up6, container, false);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        // Each rule label is struck through and recoloured on its own. Next needs length above 5,
        // which matches the first rule's 6, plus a letter and a digit. Example: "abc12" satisfies
        // only the letter and digit rules, so Next stays hidden; "abc123" satisfies all three and
        // shows it.
        edtPassword.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(android.text.Editable s) {
                boolean hasLetter = false, hasDigit = false;
                if (s.toString().length() >= 6) {
                    tvValidate1.setTextColor(Color.parseColor("#DFE2E2"));
                    tvValidate1.setPaintFlags(tvValidate1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvValidate1.setTextColor(Color.parseColor("#181919"));
                    // AND with the inverted flag removes only the strike-through and keeps the
                    // other paint flags.
                    tvValidate1.setPaintFlags(tvValidate1.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // matches must cover the whole string, hence the surrounding ".*". Only ASCII
                // letters count, so "é" alone does not tick this rule.
                if (s.toString().matches(".*[a-zA-Z]+.*")) {
                    tvValidate2.setTextColor(Color.parseColor("#DFE2E2"));
                    tvValidate2.setPaintFlags(tvValidate2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    hasLetter = true;
                } else {
                    tvValidate2.setTextColor(Color.parseColor("#181919"));
                    tvValidate2.setPaintFlags(tvValidate2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // Without Unicode mode, \d here matches only 0 to 9.
                if (s.toString().matches(".*\\d.*")) {
                    tvValidate3.setTextColor(Color.parseColor("#DFE2E2"));
                    tvValidate3.setPaintFlags(tvValidate3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    hasDigit = true;
                } else {
                    tvValidate3.setTextColor(Color.parseColor("#181919"));
                    tvValidate3.setPaintFlags(tvValidate3.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }

                if (s.toString().length() > 5 && hasLetter && hasDigit) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        // The progress overlay is hidden on entry, and the button spinner signals the request.
        rlProgress.setVisibility(View.GONE);
        tvTitle.setText("Create\nNew Password");
    }

    @Override
    public boolean canGoBack() {
        // Back is refused exactly while the button spinner is visible, which spans from
        // submitPassword until a callback runs.
        return progress_circular.getVisibility() != View.VISIBLE;
    }

    private void submitPassword() {
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // Block touches on the window while the request is running.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Call<BasePojo> call = new ApiClient().getService().changePassword(buildPasswordParams());
        call.enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                // The touch block is lifted before the detach check. Otherwise an early return
                // would leave the activity window untouchable.
                if (getActivity() != null) {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
                if (getActivity() == null || getView() == null) {
                    return;
                }
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                if (ResponseValidator.isValid(response.body(), getActivity())) {
                    // On success the next screen is added and any earlier inline error hidden.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        ((DashboardActivity) getActivity()).addFragment(new SuccessScreen(),
                                AppConstants.SUCCESS_SCREEN);
                        tvError.setVisibility(View.GONE);
                    } else {
                        // The server's message replaces the error text. Next stays enabled so the
                        // user can edit and retry.
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                if (getActivity() != null) {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
                if (getActivity() == null || getView() == null) {
                    return;
                }
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                handleFailure();
            }
        });
    }

    @OnClick(R.id.tvHide)
    public void onHideClick() {
        // The current mode is read back from the label text. "Show" reveals the password and flips
        // the label to "Hide", and any other label masks it.
        if (tvHide.getText().toString().equalsIgnoreCase("Show")) {
            tvHide.setText("Hide");
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvHide.setText("Show");
        }
        // Puts the cursor back at the end of the text after the transformation changes.
        edtPassword.setSelection(edtPassword.getText().toString().length());
    }

    private Map<String, String> buildPasswordParams() {
        Map<String, String> params = new HashMap<>();
        // Only the password is sent, under the key "password".
        params.put("password", edtPassword.getText().toString());
        return params;
    }

    @OnClick(R.id.rlNext)
    public void onNextClick() {
        hideKeyboard(getActivity());
        // The request is sent only when isConnected returns true. Otherwise only the keyboard is
        // hidden.
        if (new NetworkChecker(getActivity()).isConnected()) {
            submitPassword();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isLoaded = true;
        AppConfig.currentScreen = AppConstants.CREATE_PASSWORD_SCREEN;
        // Hides the app bar and focuses the password field with the keyboard open.
        appBar.setVisibility(View.GONE);
        edtPassword.requestFocus();
        showKeyboard(edtPassword);
    }
}
