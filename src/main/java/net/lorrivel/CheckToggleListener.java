/*
 * Flips the option dialog's check text view between selected and not selected on each click; the
 * action listeners read that state later.
 */
package net.lorrivel;

import android.view.View;

class CheckToggleListener implements View.OnClickListener {
    final FileOptionDialog dialog;

    CheckToggleListener(FileOptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.checkBox.setSelected(!dialog.checkBox.isSelected());
    }
}
