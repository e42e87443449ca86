/*
 * Click handler for the option dialog's kj view: calls onSecondary with the dialog and whether its
 * check text view is currently selected.
 */
package net.lorrivel;

import android.view.View;

class SecondaryActionListener implements View.OnClickListener {
    final FileOptionDialog dialog;
    final FileOptionCallback callback;

    SecondaryActionListener(FileOptionDialog dialog, FileOptionCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onSecondary(dialog, dialog.checkBox.isSelected());
    }
}
