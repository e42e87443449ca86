/*
 * Click handler for RenameDialog2's lw view: calls onRename with the dialog and the string fixed
 * at construction, which RenameDialog2 sets to the full path.
 */
package net.lorrivel;

import android.view.View;

class RenameConfirmListener implements View.OnClickListener {
    final RenameDialog2 dialog;
    final RenameDialogCallback callback;
    final String fileName;

    RenameConfirmListener(RenameDialog2 dialog, RenameDialogCallback callback, String fileName) {
        this.dialog = dialog;
        this.callback = callback;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View v) {
        callback.onRename(dialog, fileName);
    }
}
