/*
 * Passes a click to the callback's onCancel, together with the dialog the listener was built for.
 * The clicked view itself is not used.
 */
package net.lorrivel;

import android.view.View;

/**
 * Handles an ma click by calling onCancel.
 */
class SizeCancelListener implements View.OnClickListener {
    final FileSizeDialog dialog;
    final ConfirmDialogListener2 callback;

    SizeCancelListener(FileSizeDialog dialog, ConfirmDialogListener2 callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onCancel(dialog);
    }
}
