/*
 * Click handler for a beneficiary row's remove icon that opens a cancelable confirmation dialog.
 * Cancel only dismisses it, while Ok goes to DeleteConfirmListener, which reads this listener's
 * adapter and position. The position is fixed when onBindViewHolder creates the listener.
 */
package com.branolia.view.adapter;

import android.view.View;

import com.branolia.utils.MessageDialog2;

class MobileTopUpAdapter$DeleteClickListener implements View.OnClickListener {

  final MobileTopUpAdapter adapter;

  /**
   * The row's index in the adapter's beneficiaries list at bind time.
   */
  final int position;

  MobileTopUpAdapter$DeleteClickListener(MobileTopUpAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    MessageDialog2 messageDialog = new MessageDialog2(adapter.context);
    messageDialog.setCancelable(true);
    messageDialog.setMessage("Delete selected beneficiary?");
    messageDialog.setShowNegativeButton(true);
    messageDialog.setNegativeText("Cancel");
    messageDialog.setNegativeListener(new MessageDialog2.DialogButtonListener() {
      @Override
      public void onConfirm(MessageDialog2 dialog) {
        dialog.dismiss();
      }
    });

    messageDialog.setPositiveText("Ok");
    // Passing this object lets the Ok handler reach both the adapter and the row position.
    messageDialog.setPositiveListener( new MobileTopUpAdapter$DeleteClickListener$DeleteConfirmListener(this));
    messageDialog.show();
  }
}
