/*
 * Connects SignUpTermsCondition's progress views, WebView and loading spinner to required views in
 * the source hierarchy, and binds the Next click to onReadyClick through a debouncing listener. A
 * missing view or wrong type fails at construction. unbind nulls the fields, detaches the
 * listener, and may run only once.
 */
package com.branolia.view.activity.SignUp;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class SignUpTermsCondition_ViewBinding implements Unbinder {
  private SignUpTermsCondition target;

  private View rlNextView;

  public SignUpTermsCondition_ViewBinding(final SignUpTermsCondition target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    // rlNext has a click method but no field in the activity, so the view is kept only in
    // rlNextView for unbind.
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onReadyClick'");
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReadyClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpTermsCondition target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.webView = null;
    target.progressBar1 = null;

    // The listener captures target, so it is removed to stop a late tap from calling onReadyClick
    // on an unbound activity.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
