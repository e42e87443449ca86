/*
 * Click handler for the option dialog's kk view: calls onPrimary with the dialog and whether its
 * check text view is currently selected.
 */
package net.lorrivel;

import android.view.View;

class PrimaryActionListener implements View.OnClickListener {
    final FileOptionDialog dialog;
    final FileOptionCallback callback;

    PrimaryActionListener(FileOptionDialog dialog, FileOptionCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onPrimary(dialog, dialog.checkBox.isSelected());
    }
}
