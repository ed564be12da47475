/*
 * Fills MigrationScreen8's three view fields from the layout; nothing on this screen is bound to a
 * click.
 */
package com.branolia.view.activity.Migration;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

/**
 * Field-only binding with no click handlers. unbind() just clears the three fields and throws if called
 * twice.
 */
public class MigrationScreen8_ViewBinding implements Unbinder {
  private MigrationScreen8 target;

  public MigrationScreen8_ViewBinding(MigrationScreen8 target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rvQuestions, "field 'rvQuestions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MigrationScreen8 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.rvQuestions = null;
  }
}
