package net.lorrivel;

import android.view.View;

/**
 * Click handler on a group's header icon. It flips the whole group between all selected and all
 * cleared, based on the last computed type. It then redraws, refreshes any change listener, and
 * records an event.
 */
class ZipGroupSortListener implements View.OnClickListener {

    final ZipGroupAdapter adapter;

    final ZipFileGroup group;

    ZipGroupSortListener(ZipGroupAdapter adp, ZipFileGroup grp) {
        adapter = adp;
        group = grp;
    }

    @Override
    public void onClick(View view) {
        group.toggleSelection();
        adapter.notifyDataSetChanged();
        if (adapter.changeListener != null) {
            adapter.changeListener.refresh();
        }
        StatReporter.report("c000_zip_sortselect");
    }
}
