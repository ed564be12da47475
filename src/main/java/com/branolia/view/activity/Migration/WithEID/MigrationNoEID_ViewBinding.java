/*
 * ButterKnife binder for MigrationNoEID. It assigns rlProgress and tvNext from the root view and
 * routes taps on rlNext and tveid to onNextClick and onClick through debouncing listeners. unbind
 * undoes all of this once, and a second call throws IllegalStateException.
 */
package com.branolia.view.activity.Migration.WithEID;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MigrationNoEID_ViewBinding implements Unbinder {
  private MigrationNoEID target;

  private View viewRlNext;

  private View viewTveid;

  public MigrationNoEID_ViewBinding(final MigrationNoEID target, View source) {
    this.target = target;

    View view;
    // Binding fails at once with an exception naming the field if the layout lacks the id or the
    // view has another type.
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    // The activity's handler is named onClick, separate from the listener's own doClick, which
    // forwards to it.
    view = Utils.findRequiredView(source, R.id.tveid, "method 'onClick'");
    viewTveid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MigrationNoEID target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProgress = null;
    target.tvNext = null;

    // Listeners are removed before the views are dropped, so a detached view cannot call back into
    // the finished activity.
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewTveid.setOnClickListener(null);
    viewTveid = null;
  }
}
