/*
 * Runs a three-step form inside one activity, and showStep swaps the whole layout for each step.
 * The Next views are looked up again on every step, so the fields always point at the current
 * layout. cardType and cardNumber outlive the layout swaps, which lets Back restore an earlier
 * step's input. The final Next builds the request from both fields and the mobile number, posts it
 * asynchronously and opens SignUp5Activity on success. onBackPressed walks the steps backwards
 * unless a request is in flight.
 */
package com.branolia.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.branolia.app.R;
import com.branolia.pojo.NewUi.GetHashPojo;
import com.branolia.utils.NetworkChecker;
import com.branolia.utils.ResponseValidator;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.customviews.PinView;

import app.core.config.AppConfig;
import app.core.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First steps of sign-up, opened by the welcome screen's Sign-up button. One screen walks through
 * the card type (activity_sign_up2), the card number (activity_sign_up3) and the mobile number
 * (activity_sign_up4); Back goes to the previous step. The mobile step sends all three to the
 * server, which answers with the hash_id of the new sign-up and texts the code that
 * SignUp5Activity asks for.
 */
public class SignUp1Activity extends BaseActivity {

    private static final int STEP_CARD_TYPE = 1;
    private static final int STEP_CARD_NUMBER = 2;
    private static final int STEP_MOBILE = 3;

    /**
     * One of the STEP_ constants; onBackPressed reads it to choose the previous step.
     */
    private int step;
    /** "BLACK" or "BLUE", as ChangeNumberStep1 names the cards. */
    private String cardType;
    /** As typed, e.g. "1111,2222,3333,4444". */
    private String cardNumber;

    /**
     * rlNext and rlNextUnselect are alternative versions of the Next button; setNextEnabled keeps
     * exactly one of them visible.
     */
    private RelativeLayout rlNext;
    private RelativeLayout rlNextUnselect;
    private TextView tvNext;
    /**
     * Visible only while the sign-up request is pending; onBackPressed checks it.
     */
    private ProgressBar progress_circular;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCardTypeStep();
    }

    /**
     * Sets the step's layout with its toolbar and progress, and looks up the Next button views
     * the layout has.
     */
    private void showStep(int newStep, int layout, int percent) {
        step = newStep;
        // The old view tree and its listeners are dropped, so every step must set its own
        // listeners again.
        setContentView(layout);

        // Each layout brings its own toolbar, so it is installed again on every step.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ProgressBar progress = findViewById(R.id.progress);
        TextView tvProgress = findViewById(R.id.tvProgress);
        progress.setProgress(percent);
        // For example, 20 shows "20%".
        tvProgress.setText(percent + "%");

        rlNext = findViewById(R.id.rlNext);
        rlNextUnselect = findViewById(R.id.rlNextUnselect);
        tvNext = findViewById(R.id.tvNext);
        progress_circular = findViewById(R.id.progress_circular);
    }

    private void showCardTypeStep() {
        showStep(STEP_CARD_TYPE, R.layout.activity_sign_up2, 10);
        findViewById(R.id.rlBlackCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardType = "BLACK";
                showCardNumberStep();
            }
        });
        findViewById(R.id.rlBlueCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardType = "BLUE";
                showCardNumberStep();
            }
        });
    }

    /**
     * Next is enabled at 19 characters, 16 digits in groups of four separated by commas.
     */
    private void showCardNumberStep() {
        showStep(STEP_CARD_NUMBER, R.layout.activity_sign_up3, 20);
        ImageView ivCard = findViewById(R.id.ivCard);
        // Any value other than "BLUE", including null, shows the black card image.
        ivCard.setImageResource("BLUE".equals(cardType) ? R.drawable.ic_blue_card_number : R.drawable.ic_black_card_number);
        findViewById(R.id.tvError).setVisibility(View.GONE);

        final PinView edtCardNumber = findViewById(R.id.edtCardNumber);
        edtCardNumber.setError(false);
        edtCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 19 is 16 digits plus three commas, as in "1111,2222,3333,4444".
                setNextEnabled(s.toString().length() == 19);
                if (s.toString().length() == 19) {
                    hideKeyboard(SignUp1Activity.this);
                }
            }
        });
        // The watcher is already attached, so restoring "1111,2222,3333,4444" on returning from
        // the mobile step enables Next again.
        if (cardNumber != null) {
            edtCardNumber.setText(cardNumber);
        } else {
            setNextEnabled(false);
        }
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved only on Next; going back to the card type step keeps the stored number for
                // the next visit.
                cardNumber = edtCardNumber.getText().toString();
                showMobileStep();
            }
        });
        showKeyboard(edtCardNumber);
    }

    /**
     * The number keeps its leading "5", as on the other mobile-number screens; Next is enabled at
     * nine digits and sends the sign-up request.
     */
    private void showMobileStep() {
        showStep(STEP_MOBILE, R.layout.activity_sign_up4, 30);
        final PinView edtNumber = findViewById(R.id.edtNumber);
        edtNumber.setError(false);
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nine characters include the leading "5", for example "5xxxxxxxx".
                setNextEnabled(s.toString().length() == 9);
                if (s.toString().length() == 9) {
                    onInputComplete(SignUp1Activity.this);
                }
                // Clearing the field puts "5" back, and this watcher runs again with length 1,
                // which disables Next and changes nothing more.
                if (s.toString().length() < 1) {
                    edtNumber.setText("5");
                    edtNumber.setSelection(1);
                }
            }
        });
        // Setting the text runs the watcher with length 1, so the step starts with Next disabled.
        edtNumber.setText("5");
        edtNumber.setSelection(1);
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register(edtNumber.getText().toString());
            }
        });
        showKeyboard(edtNumber);
    }

    private void setNextEnabled(boolean enabled) {
        rlNext.setVisibility(enabled ? View.VISIBLE : View.GONE);
        rlNextUnselect.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /**
     * With no network nothing happens. On success SignUp5Activity opens with the server's
     * hash_id; this screen stays, so "change number" there comes back to the mobile step.
     */
    private void register(String mobile) {
        if (!new NetworkChecker(this).isConnected()) {
            return;
        }
        // The spinner takes the place of the label, and the window ignores touches until a
        // callback restores it.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Retrofit on Android delivers these callbacks on the main thread, so they can change
        // views directly.
        new ApiClient().getService().startSignUp(buildSignUpParams(mobile)).enqueue(new Callback<GetHashPojo>() {
            @Override
            public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {
                // The UI is restored before the body is checked, so every outcome leaves the
                // screen usable.
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // The status is read only from a body that ResponseValidator accepts; any status
                // other than "success", in any letter case, shows the server's msg.
                if (ResponseValidator.isValid(response.body(), SignUp1Activity.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        startActivity(new Intent(SignUp1Activity.this, SignUp5Activity.class)
                                .putExtra("hash_id", response.body().getData().getHash_id()));
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetHashPojo> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Covers transport failures only; server-side errors come through onResponse.
                showNetworkError();
            }
        });
    }

    /**
     * The card number goes as ChangeNumberStep2 sends it: commas removed and the first six digits
     * (the card type's series) dropped.
     */
    private Map<String, String> buildSignUpParams(String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("v", AppConfig.version);
        params.put("platform", "1");
        params.put("card_type", cardType);
        // For example, "1111,2222,3333,4444" becomes "1111222233334444" and then "2233334444", ten
        // digits.
        params.put("cardnum", cardNumber.replace(",", "").substring(6));
        params.put("mobile", mobile);
        return params;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the request is pending.
        if (progress_circular != null && progress_circular.getVisibility() == View.VISIBLE) {
            return;
        }
        // cardType and cardNumber stay set, so returning to a step shows what was chosen before;
        // only the card type step closes the screen.
        if (step == STEP_MOBILE) {
            showCardNumberStep();
        } else if (step == STEP_CARD_NUMBER) {
            showCardTypeStep();
        } else {
            super.onBackPressed();
        }
    }
}
