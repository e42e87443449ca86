/*
 * Handles a tap by recording stat event 2 and opening FileExplorerActivity with
 * param_category_type set to 4. The intent goes through the fragment's launchIntent rather than
 * being started directly.
 */
package net.lorrivel;

import android.content.Intent;
import android.view.View;

import explorer.category.ui.FileExplorerActivity;

class CategoryType4ClickListener implements View.OnClickListener {
    final StorageFragment fragment;

    CategoryType4ClickListener(StorageFragment storageFragment) {
        this.fragment = storageFragment;
    }

    @Override
    public void onClick(View view) {
        StatTracker.getInstance().record(2);
        Intent intent = new Intent(this.fragment.getActivity(), FileExplorerActivity.class);
        intent.putExtra("param_category_type", 4);
        this.fragment.launchIntent(intent);
    }
}
