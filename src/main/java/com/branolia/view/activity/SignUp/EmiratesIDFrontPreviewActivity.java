/*
 * Previews the image whose path arrives in the "image" extra, then shows a two-font prompt to scan
 * the back of the card one second after setup. A RESULT_OK from a launched activity swaps in the
 * returned "image" path and hides the Next text. Tapping tvClick closes the screen.
 */
package com.branolia.view.activity.SignUp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.view.activity.BaseActivity;
import com.branolia.view.customviews.FontSpan;

import com.squareup.picasso.Picasso;

import java.io.File;

public class EmiratesIDFrontPreviewActivity extends BaseActivity {
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvNext)
    TextView tvNext;

    @Override
    public void initViews() {
        super.initViews();
        Typeface fontNormal=Typeface.createFromAsset(getAssets(),"montserrat_light.otf");
        Typeface fontMedium=Typeface.createFromAsset(getAssets(),"montserrat_medium.otf");
        // The spans split this 56-character prompt at index 32: "Now, flip the card and scan the "
        // gets the light font and "back of your Emirates ID" the medium one.
        final SpannableStringBuilder sb = new SpannableStringBuilder("Now, flip the card and scan the back of your Emirates ID");
        final FontSpan normalSpan = new FontSpan("",fontNormal);
        sb.setSpan(normalSpan, 0, 32, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        final FontSpan mediumSpan = new FontSpan("",fontMedium);
        sb.setSpan(mediumSpan, 32, 56, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        String path=getIntent().getStringExtra("image");
        Picasso.with(this).load(path).into(ivImage);
        File imgFile = new  File(path);
        Bitmap myBitmap = BitmapFactory.decodeFile(path);
        com.bumptech.glide.Glide.with(this).load(path).into(ivImage);
        // A single one-second countdown whose only work is in onFinish, so the prompt appears
        // after a one-second delay instead of immediately.
        CountDownTimer con=new CountDownTimer(1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                text.setText(sb);
            }
        };
        con.start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes leave the image and Next text unchanged, and data is read only on
        // RESULT_OK.
        if (resultCode==RESULT_OK){
            String p=data.getStringExtra("image");
            Picasso.with(this).load(p).into(ivImage);
            File imgFile = new  File(data.getStringExtra("image"));
            tvNext.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tvClick)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emirates_idfront_preview);
    }
}
