/*
 * Routes action-bar taps for the file explorer screen to the activity's presenter, which finishes
 * the screen or changes the selection; the search tap opens CategorySearchActivity.
 */
package net.lorrivel;

import explorer.category.ui.FileExplorerActivity;
import ljaee.search.ui.CategorySearchActivity;

public class ActionBarCallback extends ActivityCallback3 {
    final FileExplorerActivity activity;

    public ActionBarCallback(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        FileExplorerActivity.presenterOf(activity).onFinish(true);
    }

    @Override
    public void onCancelClick() {
        FileExplorerActivity.presenterOf(activity).deselectAll();
    }

    /**
     * Acts as a toggle. If the adapter's selected count equals the loaded item total, every item
     * is cleared; otherwise every item is selected. For example, with 3 of 5 selected it selects
     * all 5, and with empty data 0 equals 0, so it deselects.
     */
    @Override
    public void onSelectAllClick() {
        if (FileExplorerActivity.adapterOf(activity).getSelectedCount() == FileExplorerActivity.dataOf(activity).getTotalItemCount()) {
            FileExplorerActivity.presenterOf(activity).deselectAll();
        } else {
            FileExplorerActivity.presenterOf(activity).selectAll();
        }
    }

    @Override
    public void onSearchClick() {
        CategorySearchActivity.start(activity.getApplicationContext(), 6);
    }
}
