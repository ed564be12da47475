/*
 * Connects the fragment's annotated fields to views in the inflated layout and wires its three
 * click handlers. The constructor looks up each view by id, casts it to the field's type and
 * stores it in the target. rlBottom, ivHelp and rlHelp also get debouncing click listeners that
 * call onCotinueClick, onClickHelpIcon and onClickHelpScreen. Those three views are kept here so
 * unbind can detach their listeners; unbind clears every field and listener, and a second call
 * throws.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;
import com.branolia.view.customseekbar.TickSeekBar;
import com.viewpagerindicator.CirclePageIndicator;

public class LoanSalaryAdvanceFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set to null by unbind, which marks the bindings as cleared.
     */
    private LoanSalaryAdvanceFragment target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View ivHelpView;
    private View rlBottomView;
    private View rlHelpView;

    public LoanSalaryAdvanceFragment_ViewBinding(final LoanSalaryAdvanceFragment target, View source) {
        this.target = target;

        // Fails with a message naming the field when the id is absent from the layout or the view
        // is of another type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", CirclePageIndicator.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
        // One lookup serves both the field and the click binding, so the message names both.
        View view = Utils.findRequiredView(source, R.id.rlBottom, "field 'rlBottom' and method 'onCotinueClick'");
        target.rlBottom = Utils.castView(view, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
        rlBottomView = view;
        // DebouncingOnClickListener ignores further taps that arrive in quick succession, so a
        // double tap calls onCotinueClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCotinueClick();
            }
        });
        target.rlAmount = Utils.findRequiredViewAsType(source, R.id.rlAmount, "field 'rlAmount'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llMiddle = Utils.findRequiredViewAsType(source, R.id.llMiddle, "field 'llMiddle'", LinearLayout.class);
        target.llTopParent = Utils.findRequiredViewAsType(source, R.id.llTopParent, "field 'llTopParent'", LinearLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
        target.tvBalanceAmount = Utils.findRequiredViewAsType(source, R.id.tvBalanceAmount, "field 'tvBalanceAmount'", TextView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
        target.flTopMain = Utils.findRequiredViewAsType(source, R.id.flTopMain, "field 'flTopMain'", FrameLayout.class);
        // view1 is declared as a plain View, so no cast is needed.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.llSeekBar = Utils.findRequiredViewAsType(source, R.id.llSeekBar, "field 'llSeekBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivHelp, "field 'ivHelp' and method 'onClickHelpIcon'");
        target.ivHelp = Utils.castView(view, R.id.ivHelp, "field 'ivHelp'", ImageView.class);
        ivHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHelpIcon();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlHelp, "field 'rlHelp' and method 'onClickHelpScreen'");
        target.rlHelp = Utils.castView(view, R.id.rlHelp, "field 'rlHelp'", RelativeLayout.class);
        rlHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHelpScreen();
            }
        });
        target.tickSeekBar = Utils.findRequiredViewAsType(source, R.id.tickSeekBar, "field 'tickSeekBar'", TickSeekBar.class);
    }

    @Override
    public void unbind() {
        LoanSalaryAdvanceFragment target = this.target;
        // Guards against a second unbind; the target is cleared first so this check catches the
        // next call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.pageIndicator = null;
        target.rlMain = null;
        target.edtAmount = null;
        target.rlBottom = null;
        target.rlAmount = null;
        target.tvTitle = null;
        target.llMiddle = null;
        target.llTopParent = null;
        target.llTop = null;
        target.tvBalanceAmount = null;
        target.tvFee = null;
        target.flTopMain = null;
        target.view1 = null;
        target.llSeekBar = null;
        target.ivHelp = null;
        target.rlHelp = null;
        target.tickSeekBar = null;

        // Detaches the listeners so the released views no longer call into the fragment.
        rlBottomView.setOnClickListener(null);
        rlBottomView = null;
        ivHelpView.setOnClickListener(null);
        ivHelpView = null;
        rlHelpView.setOnClickListener(null);
        rlHelpView = null;
    }
}
