/*
 * Shows the terms page, at 72% of the flow, in a WebView loaded from the "tc" URL that
 * SignUpSecurityAns2 forwards from the server response. A spinner covers the page until loading
 * finishes. Next logs acceptance and opens SignUpScanEID with the forwarded hash id.
 */
package com.branolia.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolia.app.R;
import com.branolia.view.activity.BaseActivity;

public class SignUpTermsCondition extends BaseActivity {
    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.tvProgress)
    TextView tvProgress;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_terms_condition);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initViews() {
        super.initViews();
        progress.setProgress(72);
        tvProgress.setText("72%");
        // Returning true after loadUrl tells the WebView the app has handled the link, so followed
        // links stay inside this view instead of opening elsewhere.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // progressBar1 is hidden after the first page finishes and is not shown again for
                // later navigations.
                progressBar1.setVisibility(View.GONE);
            }

        });
        webView.loadUrl(getIntent().getStringExtra("tc"));
    }

    @OnClick(R.id.rlNext)
    public void onReadyClick() {
        analytics.logEvent("ts_and_cs_accept", null);
        startActivity(new Intent(this, SignUpScanEID.class)
                .putExtra("hash_id", getIntent().getStringExtra("hash_id")));
    }
}
