/*
 * Finishes the preview activity when the load-failure dialog from ReaderLoadCallback.onLoadFailed
 * is dismissed, so a failed load leaves the reader.
 */
package net.lorrivel;

import android.content.DialogInterface;

class DismissFinishListener implements DialogInterface.OnDismissListener {
    final ReaderLoadCallback callback;

    DismissFinishListener( final ReaderLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.reader.finish();
    }
}
