/*
 * Opens the group's source directory when the grid's more label is tapped, reading the group from
 * the adapter at click time.
 */
package net.lorrivel;

import android.content.Context;
import android.view.View;

import folder.open.ui.screen.FolderOpener;

class MoreClickListener implements View.OnClickListener {
    final RecentGridAdapter adapter;
    final Context context;

    MoreClickListener(RecentGridAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    public void onClick(View view) {
        FolderOpener.open(this.context, this.adapter.group.getPath2());
    }
}
