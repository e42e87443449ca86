/*
 * Forwards a click on the summary dialog's lr view to SummaryCallback.onConfirm with that dialog.
 */
package net.lorrivel;

import android.view.View;

class SummaryClickListener implements View.OnClickListener {
    final FileSummaryDialog dialog;
    final SummaryCallback callback;

    SummaryClickListener(FileSummaryDialog dialog, SummaryCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onConfirm(dialog);
    }
}
