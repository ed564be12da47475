/*
 * Connects MoneyXpressFragment's webView and progressBar1 fields to their layout views and clears
 * them on unbind. Both views are required, so a missing id or a wrong type fails the bind.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MoneyXpressFragment_ViewBinding implements Unbinder {
  private MoneyXpressFragment target;

  public MoneyXpressFragment_ViewBinding(MoneyXpressFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MoneyXpressFragment target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar1 = null;
  }
}
