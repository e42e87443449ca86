/*
 * Receives scan results and hands them to AppContext.post wrapped in a ScanFinishTask, so the
 * groups are applied when that task runs rather than inside this call. setPosition and reset do
 * nothing.
 */
package net.lorrivel;

import java.util.ArrayList;

import app.core.base.AppContext;
import explorer.screen.select.FileSelectActivity;

public class ScanResultCallback implements ListCallback {
    final FileSelectActivity activity;

    public ScanResultCallback(FileSelectActivity fileSelectActivity) {
        this.activity = fileSelectActivity;
    }

    public void updateItems(ArrayList<DocGroup> groups, boolean expandAll) {
        AppContext.post(new ScanFinishTask(this, groups, expandAll));
    }

    public void setPosition(int position) {
    }

    public void reset() {
    }
}
