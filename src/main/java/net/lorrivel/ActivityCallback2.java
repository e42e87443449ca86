/*
 * Passes each selection-count change reported by the list adapter straight to the activity's
 * counter.
 */
package net.lorrivel;

import explorer.category.ui.FileExplorerActivity;

public class ActivityCallback2 implements SelectionListener3 {
    final FileExplorerActivity activity;

    public ActivityCallback2(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionCountChanged(int count) {
        activity.updateSelectedCount(count);
    }
}
