/*
 * Runnable posted at load end that re-enables the reader's RecyclerView, undoing the disable done
 * in ReaderLoadCallback.onLoadStart.
 */
package net.lorrivel;

import dnty.DocumentPreviewActivity;

class EnableViewTask implements Runnable {
    final ReaderLoadCallback callback;

    EnableViewTask( final ReaderLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DocumentPreviewActivity.getRecyclerView(callback.reader).setEnabled(true);
    }
}
