/*
 * First step of the number change, where the user picks which card they hold. Each choice logs the
 * same analytics event with its own value, stores the card type in the static AppConfig.cardType
 * for later screens, and opens ChangeNumberStep2. The two choices differ only in the card string
 * and in the "from" extra.
 */
package com.branolia.view.activity.ChangeNumber;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.config.AppConfig;
import com.branolia.app.R;
import com.branolia.view.activity.BaseActivity;

public class ChangeNumberStep1 extends BaseActivity {

    @BindView(R.id.rlProgress) RelativeLayout rlProgress;

    @OnClick(R.id.rlBlackCard)
    public void onBlackCardClick(){
        Bundle bundle = new Bundle();
        bundle.putString("changenumber_which_card", "black_card");
        analytics.logEvent("changenumber_which_card", bundle);
        // AppConfig.cardType is a shared static, so the last card tapped wins, even if the user
        // goes back and picks the other one.
        AppConfig.cardType = "BLACK";
        startActivity(new Intent(this, ChangeNumberStep2.class));
    }

    @OnClick(R.id.rlBlueCard)
    public void onBlueCardClick(){
        Bundle bundle = new Bundle();
        bundle.putString("changenumber_which_card", "blue_card");
        analytics.logEvent("changenumber_which_card", bundle);
        AppConfig.cardType = "BLUE";
        // Only the blue choice adds the "from" extra. ChangeNumberStep2 checks that the extra
        // exists, not its value, to pick the blue card image.
        startActivity(new Intent(this, ChangeNumberStep2.class).putExtra("from","blue"));
    }


    @Override
    public void setupViews() {
        super.setupViews();
        rlProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout used is activity_sign_up2, which must contain rlProgress, rlBlackCard and
        // rlBlueCard for the binding to succeed.
        setContentView(R.layout.activity_sign_up2);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Change Mobile Number");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

}
