/*
 * Confirmation screen for a contact request in the change-number flow. It shows the reference
 * number from the "ref_num" extra, and on Next or back it restarts the app at the mobile login
 * screen in a fresh task.
 */
package com.branolia.view.activity.ChangeNumber;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.activity.Login.MobileLoginActivity;

public class ChangeNumberContactConfirm extends BaseActivity {

    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.tvReferenceNumber)
    TextView tvReferenceNumber;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_number_contact_confirm);

        Toolbar toolbar2 = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar2);
        getSupportActionBar().setTitle("Contact Us");
        getSupportActionBar().setSubtitle(null);
        Drawable d = getResources().getDrawable(R.drawable.ic_back);

        getSupportActionBar().setHomeAsUpIndicator(d);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.rlNext)
    public void rlNext(){

        Intent intent = new Intent(ChangeNumberContactConfirm.this,MobileLoginActivity.class);
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void initData() {

        // Hides the progress overlay and shows the reference number; a missing extra leaves the
        // text empty.
        super.initData();
        rlProgress.setVisibility(View.GONE);
        tvReferenceNumber.setText(getIntent().getStringExtra("ref_num"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        rlNext();
    }
}
