/*
 * Applies a finished scan's groups to the file-select screen when run. On the first delivery it
 * creates the adapter, attaches the index listener, sets a wrapper of the adapter on the list and
 * expands every group. Later deliveries pass the groups to the adapter's update instead. A null
 * group list leaves the screen untouched.
 */
package net.lorrivel;

import java.util.ArrayList;

import explorer.screen.select.FileSelectActivity;

class ScanFinishTask implements Runnable {
    final ScanResultCallback owner;
    final ArrayList groups;
    final boolean expandAll;

    ScanFinishTask(ScanResultCallback scanResultCallback, ArrayList groups, boolean expandAll) {
        this.owner = scanResultCallback;
        this.groups = groups;
        this.expandAll = expandAll;
    }

    public void run() {
        DebugConfig.log("DocManagerActivity", "scan finish");
        if (this.groups != null) {
            // Called with false before the new groups replace the activity's list.
            this.owner.activity.onSelectionChanged(false);
            FileSelectActivity.setGroups(this.owner.activity, this.groups);
            if (FileSelectActivity.getAdapter(this.owner.activity) == null) {
                FileSelectActivity.setAdapter(this.owner.activity, new FileListAdapter2(FileSelectActivity.getGroups(this.owner.activity)));
                FileSelectActivity.getAdapter(this.owner.activity).setIndexListener(new ScanGroupListener(this));
                FileSelectActivity.getFileList(this.owner.activity).setAdapter(new ExpandableAdapterWrapper(FileSelectActivity.getAdapter(this.owner.activity)));
                FileSelectActivity.getAdapter(this.owner.activity).refresh();
                // Expansion runs after the list has its adapter, because groups can only be
                // expanded once their data is attached.
                for (int i = 0; i < FileSelectActivity.getGroups(this.owner.activity).size(); i++) {
                    FileSelectActivity.getFileList(this.owner.activity).expandGroup(i);
                }
                // Returning here stops update from also running on the adapter that was just
                // built.
                return;
            }
            FileSelectActivity.getAdapter(this.owner.activity).update(FileSelectActivity.getGroups(this.owner.activity), this.expandAll);
        }
    }
}
