/*
 * Login step that takes a username and opens LoginStep2Activity with it, unchanged, in the "title"
 * extra. A text watcher shows the active next button for any non-empty text and the placeholder
 * otherwise. Tapping tvUserName logs an analytics event and opens the contact screen.
 * focusUsernameField puts focus on the field and shows the keyboard.
 */
package com.branolia.view.activity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.view.activity.ContactUs.NewContactUs;
import com.branolia.view.fragments.BaseFragment;

public class UsernameLoginFragment extends BaseFragment{

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    @BindView(R.id.edtUsername)
    EditText edtUsername;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_username_login, container, false);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        edtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any one character enables next, with no trimming, so a single space counts.
                // Clearing the field brings back the placeholder, and unlike the mobile screens
                // there is no refill.
                if (s.toString().length() > 0) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        // Sent without a prefix, so LoginStep2Activity receives either a raw username or a "+971"
        // number under the same key.
        startScreen(new Intent(getHostContext(), LoginStep2Activity.class).putExtra("title", edtUsername.getText().toString()));
    }

    @OnClick(R.id.tvUserName)
    public void onUsernameClick() {
        // The event is logged before NewContactUs opens.
        analytics.logEvent("login_username_forgotusername", null);
        startScreen(new Intent(getHostContext(), NewContactUs.class));
    }

    /**
     * The base implementation runs first, then focus and the keyboard go to edtUsername.
     */
    @Override
    public void focusUsernameField() {
        super.focusUsernameField();
        edtUsername.requestFocus();
        showKeyboard(edtUsername);
    }

}
