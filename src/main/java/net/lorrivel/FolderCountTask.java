/*
 * Counts a folder's subfolders and files off the main thread with FileCreator.countChildren. It
 * then posts a FolderCountUpdater so the properties dialog's text view is changed on the main
 * thread. The activity is kept for formatting the result string.
 */
package net.lorrivel;

import android.app.Activity;
import android.widget.TextView;

import app.core.base.AppContext;

import java.io.File;

class FolderCountTask implements Runnable {
    final FilePropertiesDialog dialog;
    final File file;
    final TextView message7;

    final Activity activity;

    FolderCountTask(FilePropertiesDialog dialog, File file, TextView message7, Activity activity) {
        this.dialog = dialog;
        this.file = file;
        this.message7 = message7;
        this.activity = activity;
    }

    @Override
    public void run() {
        int[] res = FileCreator.countChildren(file);
        Runnable run = new FolderCountUpdater(FolderCountTask.this, res);
        AppContext.runOnMainThread(run);
    }
}
