/*
 * Attached to RenameDialog2's lv view: a click calls the callback's onConfirm with the dialog and
 * passes no name.
 */
package net.lorrivel;

import android.view.View;

class RenameCancelListener implements View.OnClickListener {

    final RenameDialog2 dialog;
    final RenameDialogCallback callback;

    RenameCancelListener(RenameDialog2 dialog, RenameDialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onConfirm(dialog);
    }
}
