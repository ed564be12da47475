/*
 * First step of the username path of forgot password: the user types a username, and Next opens
 * UsernameStep2 with it in the "username" extra. The text watcher keeps exactly one of rlNext and
 * rlNextUnselect visible. Only rlNext is wired to onNextClick, so Next works only with a non-empty
 * field. onResume refocuses the field and shows the keyboard each time the screen comes back to
 * the front.
 */
package com.branolia.view.activity.ForgotPassword.Username;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.view.activity.BaseActivity;

public class UsernameStep1 extends BaseActivity {

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.edtUsername)
    EditText edtUsername;
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_username_step1);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // getSupportActionBar() returns this toolbar only after the setSupportActionBar call
        // above.
        getSupportActionBar().setTitle("Forgot Password");
        getSupportActionBar().setSubtitle(null);


        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }


    @Override
    public void setupTextWatcher() {
        super.setupTextWatcher();

        edtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character counts, including a single space, because the text is not trimmed.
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

    @Override
    public void initViews() {
        super.initViews();
        // rlProgress is hidden on start, and nothing on this screen shows it again.
        rlProgress.setVisibility(View.GONE);
    }


    @OnClick(R.id.rlNext)
    public void onNextClick() {
        // This screen is not finished, so back from UsernameStep2 returns here with the typed
        // username still in the field.
        startActivity(new Intent(this, UsernameStep2.class).putExtra("username", edtUsername.getText().toString()));
    }


    @Override
    protected void onResume() {
        super.onResume();
        edtUsername.requestFocus();
        showKeyboard(edtUsername);
    }

}
