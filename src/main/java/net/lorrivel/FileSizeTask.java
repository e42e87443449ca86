/*
 * Runs on a background thread: it measures a file or folder with FileCreator.getSize, formats the
 * result there, and posts a FileSizeUpdater to the main thread, because Android views may only be
 * changed on that thread.
 */
package net.lorrivel;

import android.widget.TextView;

import app.core.base.AppContext;

import java.io.File;

class FileSizeTask implements Runnable {
    final FilePropertiesDialog dialog;
    final File file;
    final TextView message5;

    FileSizeTask(FilePropertiesDialog dialog,File file,TextView message5) {
        this.dialog = dialog;
        this.file = file;
        this.message5 = message5;
    }

    @Override
    public void run() {
        long length = FileCreator.getSize(file);
        final String finalLength = SizeFormatter.formatSize(length);
        Runnable run = new FileSizeUpdater(FileSizeTask.this, finalLength);
        AppContext.runOnMainThread(run);
    }
}
