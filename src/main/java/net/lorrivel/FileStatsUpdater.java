/*
 * Main-thread step of FileStatsTask that fills the summary dialog's size view and count view.
 */
package net.lorrivel;

import com.mobile.manager.file.explore.R;

class FileStatsUpdater implements Runnable {
    final FileStatsTask task;
    final long finalFileLength;
    final int finalCountDir;
    final int finalCountFile;

    FileStatsUpdater(FileStatsTask task, long finalFileLength, int finalCountDir, int finalCountFile) {
        this.task = task;
        this.finalFileLength = finalFileLength;
        this.finalCountDir = finalCountDir;
        this.finalCountFile = finalCountFile;
    }

    @Override
    public void run() {
        // Either view may be null when the layout lacks it, so each is checked before use.
        if (task.message3 != null) {
            task.message3.setText(SizeFormatter.formatSize(finalFileLength));
        }
        if (task.message5 != null) {
            // i3 is formatted with the folder count first, then the file count.
            task.message5.setText(task.activity.getString(R.string.i3, finalCountDir, finalCountFile));
        }
    }
}
