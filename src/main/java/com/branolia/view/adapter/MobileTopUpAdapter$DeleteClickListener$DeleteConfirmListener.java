/*
 * Handles the Ok button of the delete-beneficiary dialog. It dismisses the dialog, records the row
 * position on the adapter and, when NetworkChecker reports a connection, calls confirmRemove with
 * that row's beneficiary id. The row itself leaves the list only when removePending is called
 * later.
 */
package com.branolia.view.adapter;

import com.branolia.utils.MessageDialog2;
import com.branolia.utils.NetworkChecker;

class MobileTopUpAdapter$DeleteClickListener$DeleteConfirmListener implements MessageDialog2.DialogButtonListener {

  final MobileTopUpAdapter$DeleteClickListener deleteClickListener;

  MobileTopUpAdapter$DeleteClickListener$DeleteConfirmListener(
      MobileTopUpAdapter$DeleteClickListener deleteClickListener) {
    this.deleteClickListener = deleteClickListener;
  }

  @Override
  public void onConfirm(MessageDialog2 dialog) {
    dialog.dismiss();
    // remembered so that removePending() can drop the row later
    deleteClickListener.adapter.pendingDeletePosition = deleteClickListener.position;
    // When offline, no removal request is made, but the position stays recorded until
    // removePending resets it.
    if((new NetworkChecker(deleteClickListener.adapter.context)).isConnected()) {
      deleteClickListener.adapter.confirmRemove(
          deleteClickListener.adapter.beneficiaries.get(deleteClickListener.position).getBenef_id());
    }
  }
}
