/*
 * Passes a click to the callback's onConfirm, together with the dialog the listener was built for.
 * The clicked view itself is not used.
 */
package net.lorrivel;

import android.view.View;

/**
 * Handles an mb click by calling onConfirm.
 */
class SizeConfirmListener implements View.OnClickListener {
    final FileSizeDialog dialog;
    final ConfirmDialogListener2 callback;

    SizeConfirmListener(FileSizeDialog dialog, ConfirmDialogListener2 callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onConfirm(dialog);
    }
}
