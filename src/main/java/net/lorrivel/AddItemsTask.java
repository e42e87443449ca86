/*
 * Runnable posted to the main thread by ReaderLoadCallback.onLoaded that appends one loaded batch
 * to the reader's item list and redraws the list. An empty batch changes nothing and skips the
 * refresh.
 */
package net.lorrivel;

import dnty.DocumentPreviewActivity;

import java.util.ArrayList;

class AddItemsTask implements Runnable {
    final ReaderLoadCallback callback;
    final ArrayList items;

    AddItemsTask(final ReaderLoadCallback callback, final ArrayList items)
    {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void run() {
        if (items.size() != 0) {
            DocumentPreviewActivity.getItems(callback.reader).addAll(items);
            DocumentPreviewActivity.getAdapter(callback.reader).notifyDataSetChanged();
        }
    }
}
