/*
 * Click handler that passes its RenameDialog to the callback's onConfirm. It reports the dialog it
 * was built with, whichever view was clicked.
 */
package net.lorrivel;

import android.view.View;

class ConfirmClickListener2 implements View.OnClickListener {
    final RenameDialog dialog;
    final FileOperationCallback callback;

    ConfirmClickListener2(RenameDialog dialog, FileOperationCallback fileOpreationCallback) {
        this.dialog = dialog;
        this.callback = fileOpreationCallback;
    }

    @Override
    public void onClick(View v) {
        callback.onConfirm(dialog);
    }
}
