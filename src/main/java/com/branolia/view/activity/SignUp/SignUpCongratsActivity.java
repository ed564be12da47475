/*
 * Shows the closing sign-up message and picks an illustration from the code extra. When next is
 * tapped, it hands the user data and code on to AddEmailActivity. initViews copies the extras into
 * the views and the userData field, and rlNext forwards that stored userData.
 */
package com.branolia.view.activity.SignUp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.pojo.LoginPojo;
import com.branolia.view.activity.BaseActivity;

/**
 * Final sign-up screen; back is ignored. The intent must carry a "msg" string, because
 * it is dereferenced without a null check; "code" is optional.
 */
public class SignUpCongratsActivity extends BaseActivity {

    @BindView(R.id.tvMsg)
    TextView tvMsg;
    private LoginPojo.Data userData;
    @BindView(R.id.imageView4)
    ImageView imageView4;

    // back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }
    @Override
    public void initViews() {
        super.initViews();
        String msg = getIntent().getStringExtra("msg");

        // Each <br> in msg becomes a newline, so "Welcome<br>aboard" shows on two lines.
        if(msg.contains("<br>")) {
            msg = getIntent().getStringExtra("msg").replace("<br>", "\n");
        }

        tvMsg.setText(msg);
        // The data extra is cast to LoginPojo.Data; if it is absent, the field stays null and null
        // is forwarded later.
        userData = (LoginPojo.Data) getIntent().getSerializableExtra("data");

        // Without a code extra, the image set by the layout is kept; code "0" in any case picks
        // one image, and every other value picks the other.
        if(getIntent().hasExtra("code")) {
            if (getIntent().getStringExtra("code").equalsIgnoreCase("0")) {
                imageView4.setImageResource(R.drawable.ic_congrats2);
            } else {
                imageView4.setImageResource(R.drawable.ic_congrats_new);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_congrats);
    }

    @OnClick(R.id.rlNext)
    public void rlNext() {
        // Putting the constant first means a missing code compares as null and logs the regular
        // success event instead of throwing.
        if("0".equalsIgnoreCase(getIntent().getStringExtra("code"))){
            firebaseAnalytics.logEvent("signup_success_alternate", null);
        }else{
            firebaseAnalytics.logEvent("signup_success", null);
        }


        // The code is forwarded even when null, with from set to signup; this screen is not
        // finished.
        startActivity(new Intent(this, AddEmailActivity.class).putExtra("data", userData).putExtra("code",getIntent().getStringExtra("code")).putExtra("from","signup"));
    }
}
