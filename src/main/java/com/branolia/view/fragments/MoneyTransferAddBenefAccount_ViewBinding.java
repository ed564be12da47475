/*
 * Wires the add-account fragment's views and three click handlers: tvSwithToIBAN to
 * onSwitchToIban, rlNext to onProceed, and tvSwithToAccount to onSwitchToAccount. Each clickable
 * view is kept in a field so unbind can detach its listener. Clicks go through
 * DebouncingOnClickListener, which drops rapid repeat taps.
 */
package com.branolia.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolia.app.R;
import com.branolia.view.customviews.PrefixEdittext;

public class MoneyTransferAddBenefAccount_ViewBinding implements Unbinder {
  private MoneyTransferAddBenefAccount target;

  private View switchToIbanView;
  private View proceedView;
  private View switchToAccountView;

  public MoneyTransferAddBenefAccount_ViewBinding(MoneyTransferAddBenefAccount target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a click listener.
    View view;
    target.llBottomFields = Utils.findRequiredViewAsType(source, R.id.llBottomFields, "field 'llBottomFields'", LinearLayout.class);
    target.cvAccountNumber = Utils.findRequiredViewAsType(source, R.id.cvAccountNumber, "field 'cvAccountNumber'", CardView.class);
    target.tvAccountnumber = Utils.findRequiredViewAsType(source, R.id.tvAccountnumber, "field 'tvAccountnumber'", TextView.class);
    target.edtAccountNumber = Utils.findRequiredViewAsType(source, R.id.edtAccountNumber, "field 'edtAccountNumber'", EditText.class);
    target.cvIBAN = Utils.findRequiredViewAsType(source, R.id.cvIBAN, "field 'cvIBAN'", CardView.class);
    target.tvIban = Utils.findRequiredViewAsType(source, R.id.tvIban, "field 'tvIban'", TextView.class);
    target.edtIBAN = Utils.findRequiredViewAsType(source, R.id.edtIBAN, "field 'edtIBAN'", PrefixEdittext.class);
    target.llIBAN = Utils.findRequiredViewAsType(source, R.id.llIBAN, "field 'llIBAN'", LinearLayout.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.llAccount, "field 'llAccount'", LinearLayout.class);
    // The view is looked up once, then cast for the field and used for the listener. The
    // description names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tvSwithToIBAN, "field 'tvSwithToIBAN' and method 'onSwitchToIban'");
    target.tvSwithToIBAN = Utils.castView(view, R.id.tvSwithToIBAN, "field 'tvSwithToIBAN'", TextView.class);
    switchToIbanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchToIban();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onProceed'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    proceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProceed();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    // tvSwithToAccount has a click method but no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.tvSwithToAccount, "method 'onSwitchToAccount'");
    switchToAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchToAccount();
      }
    });
  }

  @Override
  public void unbind() {
    MoneyTransferAddBenefAccount target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.llBottomFields = null;
    target.cvAccountNumber = null;
    target.tvAccountnumber = null;
    target.edtAccountNumber = null;
    target.cvIBAN = null;
    target.tvIban = null;
    target.edtIBAN = null;
    target.llIBAN = null;
    target.llAccount = null;
    target.tvSwithToIBAN = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Listeners are removed and the view references dropped, so these views no longer call into
    // the released fragment.
    switchToIbanView.setOnClickListener(null);
    switchToIbanView = null;
    proceedView.setOnClickListener(null);
    proceedView = null;
    switchToAccountView.setOnClickListener(null);
    switchToAccountView = null;
  }
}
