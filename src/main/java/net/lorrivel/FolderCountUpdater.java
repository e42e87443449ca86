/*
 * Writes the folder count into the properties dialog, formatting i3 with res[0] as subfolders and
 * res[1] as files.
 */
package net.lorrivel;

import com.mobile.manager.file.explore.R;

class FolderCountUpdater implements Runnable {
    final FolderCountTask task;
    final int[] res;

    FolderCountUpdater(FolderCountTask task, int[] res) {
        this.task = task;
        this.res = res;
    }

    @Override
    public void run() {
        task.message7.setText(task.activity.getString(R.string.i3, res[0], res[1]));
    }
}
