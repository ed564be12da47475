/*
 * Shows an external agent-finder web page inside a WebView, with a progress bar until the first
 * page finishes loading. initViews turns JavaScript off, sets a wide-viewport layout, keeps link
 * navigation inside the view and loads a fixed address. onActivityCreated records the current
 * screen, sets the action bar title and sends an analytics screen view. The status bar colour is
 * set while the view is created.
 */
package com.branolia.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.branolia.app.ApplicationContext;
import com.branolia.app.R;
import com.branolia.view.activity.BaseActivity;

import app.core.config.AppConfig;
import app.core.config.AppConstants;

public class MoneyXpressFragment extends BaseFragment {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;


    private void trackXpressScreen() {
        GoogleAnalytics.getInstance(getActivity()).dispatchLocalHits();
        Tracker mTracker = ((ApplicationContext) getActivity().getApplication()).getTracker(ApplicationContext.TrackerType.APP_TRACKER);
        mTracker.setScreenName("XpressMoney Screen Android");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ((BaseActivity) getActivity()).setStatusBarColor(getResources().getColor(R.color.colorMoneyTransferstatusBar));
        return layoutInflater.inflate(R.layout.fragment_xpressmoney, viewGroup, false);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Scripts on loaded pages do not run.
        this.webView.getSettings().setJavaScriptEnabled(false);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);

        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                webView.loadUrl(str);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String str) {
                // Hides the spinner when a page finishes. Nothing in this class shows it again for
                // later pages.
                MoneyXpressFragment.this.progressBar1.setVisibility(View.GONE);
            }
        });
        this.webView.loadUrl("http://www.xpressmoney.com/find-an-agent.php");
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        AppConfig.currentScreen = AppConstants.TAG_XPRESS_MONEY;
        initialized = true;
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle("XpressMoney");

        trackXpressScreen();
    }
}
