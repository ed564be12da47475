package com.branolia.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.branolia.app.R;

/**
 * Shows the page at the given address (the login answer's in_app_popup_url) in a web view, with
 * a Close button below it.
 */
public class InAppPopupDialog extends Dialog {

    public InAppPopupDialog(Context context, String url) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_in_app_popup);
        WebView webView = findViewById(R.id.wvPopup);
        // Links open inside the popup instead of handing over to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        Button btnClose = findViewById(R.id.btnDialogNegative);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
