/*
 * Shows a web page in a WebView, using the "url" and "title" strings passed in the fragment
 * arguments. It also sets the host activity's toolbar title through the ToolbarHost the activity
 * must implement. A progress bar stays visible until the first page finishes loading. tel: and
 * mailto: links are handed to other apps, and the WebView does not follow any link itself.
 */
package com.branolia.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.branolia.app.R;

import app.core.config.AppConfig;

/**
 * Shows a web page whose url and title are passed in the arguments.
 */

public class PrivacyPolicyFragment extends BaseFragment {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar;

    /**
     * Set in onAttach; onViewCreated relies on it being non-null, which the fragment lifecycle
     * gives because attach comes before view creation.
     */
    private ToolbarHost listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments must be set and contain "title", as ProfileFragment does, or this line fails.
        listener.updateToolbar(getArguments().getString("title"), getResources().getColor(R.color.colorPrimaryNew));

    }

    @Override
    public void initViews() {
        super.initViews();
        webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);
        // The page comes from the "url" argument; JavaScript is enabled before loading and DOM
        // storage right after.
        webView.loadUrl(getArguments().getString("url"));
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new PolicyWebViewClient());
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppConfig.currentScreen = "PrivacyPolicy";
        isSubScreen = true;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement ToolbarHost, otherwise this cast throws
        // ClassCastException when the fragment is attached.
        listener = (ToolbarHost) context;
    }


    public class PolicyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the spinner when a page finishes; the bar is not shown again afterwards.
            progressBar.setVisibility(View.GONE);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Phone and mail links start an ACTION_VIEW intent so a dialer or mail app handles
            // them.
            if (url.startsWith("tel:") || url.startsWith("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
            // Every other URL also returns true, so the WebView stays on the page it first loaded
            // and clicked web links are not opened.
            return true;
        }

    }
}
