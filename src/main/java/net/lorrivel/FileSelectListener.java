/*
 * Toggles a file's selection from its check icon, tells the optional change listener, then redraws
 * the list so the icon matches the new state.
 */
package net.lorrivel;

import android.view.View;

class FileSelectListener implements View.OnClickListener {
    final RecentPreviewAdapter adapter;
    final RecentFile file;

    FileSelectListener(RecentPreviewAdapter adapter, RecentFile file) {
        this.adapter = adapter;
        this.file = file;
    }

    public void onClick(View view) {
        this.file.setSelected(!this.file.isSelected());
        if (this.adapter.listener != null) {
            this.adapter.listener.onChanged();
        }
        // Without this refresh the check drawable keeps its old state until the row is bound
        // again.
        this.adapter.notifyDataSetChanged();
        AnalyticsLogger.logEvent("c000_recent_select");
    }
}
