/*
 * Handles a tap by recording stat event 2 and opening FileExplorerActivity with
 * param_category_type set to 7. The intent goes through the fragment's launchIntent rather than
 * being started directly.
 */
package net.lorrivel;

import android.content.Intent;
import android.view.View;

import explorer.category.ui.FileExplorerActivity;

class CategoryType7ClickListener implements View.OnClickListener {
    final StorageFragment fragment;

    CategoryType7ClickListener(StorageFragment storageFragment) {
        this.fragment = storageFragment;
    }

    @Override
    public void onClick(View view) {
        StatTracker.getInstance().record(2);
        Intent intent = new Intent(this.fragment.getActivity(), FileExplorerActivity.class);
        intent.putExtra("param_category_type", 7);
        this.fragment.launchIntent(intent);
    }
}
