/*
 * Looks up the three views MigrationScreen10 needs under the given root view and stores them in
 * its fields; unbind sets them back to null.
 */
package com.branolia.view.activity.Migration;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolia.app.R;

public class MigrationScreen10_ViewBinding implements Unbinder {
    private MigrationScreen10 target;

    public MigrationScreen10_ViewBinding(MigrationScreen10 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field description if the id is absent or
        // the view has another type.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
        target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rvQuestions, "field 'rvQuestions'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MigrationScreen10 target = this.target;
        // target is nulled below, so a second unbind call ends here with an exception rather than
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress = null;
        target.tvProgress = null;
        target.rvQuestions = null;
    }
}
