/*
 * Passes the adapter's index changes to the file-select screen, which updates its bottom bar
 * visibility and its selection handling for that index.
 */
package net.lorrivel;

import explorer.screen.select.FileSelectActivity;

class ScanGroupListener implements ItemIndexListener {
    final ScanFinishTask task;

    ScanGroupListener(ScanFinishTask scanFinishTask) {
        this.task = scanFinishTask;
    }

    public void onIndexChanged(int index) {
        FileSelectActivity.setBottomBarVisibleFor(this.task.owner.activity, index);
        FileSelectActivity.onSelectionChangedFor(this.task.owner.activity, index);
    }
}
