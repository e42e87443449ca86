/*
 * Computes totals for a multi-item selection in the background: summed size plus folder and file
 * counts, posted to the main thread through FileStatsUpdater.
 */
package net.lorrivel;

import android.app.Activity;
import android.widget.TextView;

import app.core.base.AppContext;

import java.io.File;
import java.util.ArrayList;

class FileStatsTask implements Runnable {
    final FileSummaryDialog dialog;
    final ArrayList files;

    final TextView message3;
    final TextView message5;
    final Activity activity;

    FileStatsTask(FileSummaryDialog dialog, ArrayList<File> files, TextView message3, TextView message5, Activity activity) {
        this.dialog = dialog;
        this.files = files;
        this.message3 = message3;
        this.message5 = message5;
        this.activity = activity;
    }

    @Override
    public void run() {
        long fileLength = 0;
        Integer countDir = 0;
        Integer countFile = 0;
        // Each item adds its own size and its children's folder and file counts, then counts
        // itself. For example, one folder holding 2 folders and 5 files, plus one loose file,
        // gives 3 folders and 6 files.
        for (File file : (ArrayList<File>) files) {
            int[] res = FileCreator.countChildren(file);
            long length = FileCreator.getSize(file);
            fileLength = fileLength + length;
            countDir = countDir + res[0];
            countFile = countFile + res[1];
            if (file.isDirectory()) {
                countDir = countDir + 1;
            } else {
                countFile = countFile + 1;
            }
        }
        // Final copies are handed to the updater, so the main thread reads fixed values rather
        // than the loop's variables.
        final long finalFileLength = fileLength;
        final int finalCountDir = countDir;
        final int finalCountFile = countFile;
        Runnable run = new FileStatsUpdater(FileStatsTask.this, finalFileLength, finalCountDir, finalCountFile);
        AppContext.runOnMainThread(run);
    }
}
