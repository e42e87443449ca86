/*
 * Click listener for group header rows of the expandable list.
 */
package net.lorrivel;

import android.view.View;
import android.widget.ExpandableListView;

import explorer.category.ui.FileExplorerActivity;

public class GroupClickHandler implements ExpandableListView.OnGroupClickListener {
    final FileExplorerActivity activity;

    public GroupClickHandler(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        // Returning false lets ExpandableListView apply its default expand or collapse.
        return false;
    }
}
