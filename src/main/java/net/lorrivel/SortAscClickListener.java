/*
 * Flips the sort direction on click and calls updateSortToggle(), which reselects both toggle
 * views and refreshes the storage figures.
 */
package net.lorrivel;

import android.view.View;

class SortAscClickListener implements View.OnClickListener {

    final StorageFragment fragment;

    SortAscClickListener(StorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.ascending = !fragment.ascending;
        fragment.updateSortToggle();
    }
}
