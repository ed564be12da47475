/*
 * Login screen that takes a nine-digit mobile number and opens LoginStep2Activity with "+971" put
 * in front of it. setupViews attaches a watcher to the PinView. The watcher swaps between the
 * active next button and its placeholder, and it refills an emptied field with "5".
 * redirectIfLoggedIn goes straight to the password step when an auth token is stored, unless the
 * "changeUser" extra is present. Back, from the system or the on-screen arrow, opens
 * LaunchActivity and finishes this screen.
 */
package com.branolia.view.activity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.utils.PreferenceHelper;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.ChangeNumber.ChangeNumberStep1;
import com.branolia.view.activity.LaunchActivity;
import com.branolia.view.customviews.PinView;

public class MobileLoginActivity extends BaseActivity {

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.edtNumber)
    PinView edtNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_login);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only exactly nine characters enable next: "501234567" shows rlNext and hides the
                // keyboard, while both "50123456" and a ten-character value show the placeholder.
                if (s.toString().length() == 9) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(MobileLoginActivity.this);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
                // An emptied field is reset to "5" with the cursor after it. setText runs this
                // watcher again with length 1, which takes the else branch above and skips this
                // block, so it does not loop.
                if (s.toString().length() < 1) {
                    edtNumber.setText("5");
                    edtNumber.setSelection(1);
                }
            }
        });
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        // The title extra is the full number, so "501234567" is sent as "+971501234567".
        // A deep link's or push's "deeplink"/"notification" extras go on with it.
        startActivity(new Intent(this, LoginStep2Activity.class).putExtras(getIntent()).putExtra("title", "+971" + edtNumber.getText().toString()));
    }

    @Override
    public void redirectIfLoggedIn() {
        super.redirectIfLoggedIn();
        //Goes straight to the password step when a token is stored,
        //unless the user is being changed
        if (!getIntent().hasExtra("changeUser")) {
            // Null is checked before length, so a missing token and an empty one both keep the
            // user here. The activity is not finished after the redirect and stays on the back
            // stack.
            if (new PreferenceHelper(this).getAuthToken() != null) {
                if (new PreferenceHelper(this).getAuthToken().length() > 0) {
                    startActivity(new Intent(this, LoginStep2Activity.class).putExtras(getIntent()));
                }
            }
        }
    }

    @OnClick(R.id.ivBack)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.tvChangeNumber)
    public void onChangenumber() {
        // analytics is inherited; the event is logged before the change-number flow opens.
        analytics.logEvent("login_mobile_forgotorchange_number", null);
        startActivity(new Intent(this, ChangeNumberStep1.class));
    }

    /**
     * The ivBack click is routed here too, so both back paths open LaunchActivity and close this
     * screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(MobileLoginActivity.this, LaunchActivity.class));
        finish();
    }

}
