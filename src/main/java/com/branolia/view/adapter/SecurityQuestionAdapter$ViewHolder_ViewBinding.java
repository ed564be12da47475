/*
 * Links a security-question ViewHolder's tvQuestion and llMain fields to views found by id in the
 * row, and clears them on unbind. Because the stored target is cleared before the fields, a second
 * unbind throws instead of running twice.
 */
package com.branolia.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class SecurityQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecurityQuestionAdapter.ViewHolder target;

  public SecurityQuestionAdapter$ViewHolder_ViewBinding(SecurityQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;


    // Both lookups are required, so a row layout that lacks either id fails here.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityQuestionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.tvQuestion = null;
    target.llMain = null;
  }
}
