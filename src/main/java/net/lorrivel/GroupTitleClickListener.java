/*
 * Opens the directory a recent group came from when its header container is tapped. This is the
 * same target the footer listener uses.
 */
package net.lorrivel;

import android.view.View;

import app.core.base.AppContext;
import folder.open.ui.screen.FolderOpener;

class GroupTitleClickListener implements View.OnClickListener {
    final RecentGroupAdapter adapter;
    final RecentGroup group;

    GroupTitleClickListener(RecentGroupAdapter adapter, RecentGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    public void onClick(View view) {
        FolderOpener.open(AppContext.getContext(), this.group.getPath2());
    }
}
