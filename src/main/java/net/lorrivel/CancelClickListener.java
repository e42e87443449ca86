package net.lorrivel;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final InputDialog dialog;
    final InputListener listener;

    CancelClickListener(InputDialog dialog, InputListener callback) {
        this.dialog = dialog;
        this.listener = callback;
    }

    @Override
    public void onClick(View v) {
        // The dialog is not dismissed here; with no listener the click does nothing.
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }
}
