package net.lorrivel;

import android.content.Intent;
import android.view.View;

import ui.GroupListActivity;

/**
 * Calls StatTracker.record(2), then opens the archive list (the archives tile) through the
 * fragment's launchIntent.
 */
class OtherCategoryClickListener implements View.OnClickListener {

    final StorageFragment fragment;

    OtherCategoryClickListener(StorageFragment storageFragment) {
        this.fragment = storageFragment;
    }

    @Override
    public void onClick(View view) {
        StatTracker.getInstance().record(2);
        this.fragment.launchIntent(new Intent(this.fragment.getActivity(), GroupListActivity.class));
    }
}
