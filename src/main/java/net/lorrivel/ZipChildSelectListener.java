/*
 * Check-icon handler for one child row. It flips that file's selected flag, then redraws the
 * adapter so the group header icon is recomputed. It then refreshes any change listener and
 * records an event.
 */
package net.lorrivel;

import android.view.View;

class ZipChildSelectListener implements View.OnClickListener {

    final ZipGroupAdapter adapter;

    final ZipFileItem file;

    ZipChildSelectListener(ZipGroupAdapter adp, ZipFileItem file) {
        adapter = adp;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        file.setSelected(!file.isSelected());
        adapter.notifyDataSetChanged();
        if (adapter.changeListener != null) {
            adapter.changeListener.refresh();
        }
        StatReporter.report("c000_zip_single");
    }
}
