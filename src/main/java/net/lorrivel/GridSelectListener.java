/*
 * Toggles a grid file's selection from its check icon, notifies the optional change listener,
 * redraws the grid and logs the tap.
 */
package net.lorrivel;

import android.view.View;

class GridSelectListener implements View.OnClickListener {
    final RecentGridAdapter adapter;
    final RecentFile file;

    GridSelectListener(RecentGridAdapter adapter, RecentFile file) {
        this.adapter = adapter;
        this.file = file;
    }

    public void onClick(View view) {
        this.file.setSelected(!this.file.isSelected());
        if (this.adapter.listener != null) {
            this.adapter.listener.onChanged();
        }
        // The redraw is needed so the check drawable reflects the new selection state.
        this.adapter.notifyDataSetChanged();
        AnalyticsLogger.logEvent("c000_recent_select");
    }
}
