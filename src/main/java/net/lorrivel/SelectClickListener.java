/*
 * Click handler for a row's check mark. In modes 0 and 1 it flips the mark and reports the row's
 * file to the presenter's onFileChecked, which updates the selection and mode. Once the presenter
 * is collected, taps do nothing.
 */
package net.lorrivel;

import android.view.View;

import java.io.File;

class SelectClickListener implements View.OnClickListener{
    final int position;
    final FileListAdapter adapter;
    final ItemHolder holder;

    SelectClickListener(FileListAdapter adapter, ItemHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null && adapter.listener.get() != null) {
            int state = adapter.listener.get().getViewState();
            // Toggling is only possible in selection (1) or normal (0) mode
            if (state == 1 || state == 0) {
                boolean isSelected = holder.check.isSelected();
                // The mark is flipped here, before the presenter updates, so it shows the new
                // state without a rebind.
                holder.check.setSelected(!isSelected);
                File file = adapter.getFile(position);
                adapter.listener.get().onFileChecked(file);
            }
        }
    }
}
