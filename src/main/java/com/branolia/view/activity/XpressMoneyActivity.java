package com.branolia.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.branolia.app.R;

/**
 * Cash pick-up location finder. It shows the web page of the "location" extra, the link the
 * server gives with the country or transfer; "for" names whom the pick-up points are for and
 * becomes the title. Links inside the page open in the same view.
 */
public class XpressMoneyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xpress_money);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String pickupFor = getIntent().getStringExtra("for");
        getSupportActionBar().setTitle(pickupFor != null && pickupFor.length() > 0 ? pickupFor : "Find a Location");
        getSupportActionBar().setSubtitle(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setStatusBarColor(getResources().getColor(R.color.colorMoneyTransferstatusBar));

        WebView webView = findViewById(R.id.webView);
        final ProgressBar progressBar1 = findViewById(R.id.progressBar1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar1.setVisibility(View.GONE);
            }
        });
        String location = getIntent().getStringExtra("location");
        if (location != null && location.length() > 0) {
            webView.loadUrl(location);
        } else {
            progressBar1.setVisibility(View.GONE);
        }
    }
}
