/*
 * Check-icon handler for one entry row. It flips the entry's selected flag, redraws the adapter,
 * calls the adapter's change listener if one is set, and records an event.
 */
package net.lorrivel;

import android.view.View;

class ZipEntryCheckListener implements View.OnClickListener {

    final ZipEntryAdapter adapter;

    final ZipPreviewFileBean entry;

    ZipEntryCheckListener(ZipEntryAdapter adp, ZipPreviewFileBean entry) {
        adapter = adp;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        entry.setSelected(!entry.isSelected());
        adapter.notifyDataSetChanged();
        if (adapter.changeListener != null) {
            adapter.changeListener.refresh();
        }
        StatReporter.report("c000_zip_select");
    }
}
