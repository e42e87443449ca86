/*
 * Opens the directory a recent group came from when the group's more view is tapped, using the
 * context from AppContext.getContext().
 */
package net.lorrivel;

import android.view.View;

import app.core.base.AppContext;
import folder.open.ui.screen.FolderOpener;

class GroupFooterClickListener implements View.OnClickListener {
    final RecentGroupAdapter adapter;
    final RecentGroup group;

    GroupFooterClickListener(RecentGroupAdapter adapter, RecentGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    public void onClick(View view) {
        FolderOpener.open(AppContext.getContext(), this.group.getPath2());
    }
}
