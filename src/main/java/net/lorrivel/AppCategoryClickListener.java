package net.lorrivel;

import android.content.Intent;
import android.view.View;

/**
 * Calls StatTracker.record(2), then opens the app cache list (the apps tile) through the
 * fragment's launchIntent.
 */
class AppCategoryClickListener implements View.OnClickListener {

    final StorageFragment fragment;

    AppCategoryClickListener(StorageFragment storageFragment) {
        this.fragment = storageFragment;
    }

    @Override
    public void onClick(View view) {
        StatTracker.getInstance().record(2);
        this.fragment.launchIntent(new Intent(this.fragment.getActivity(), AppCacheListActivity.class));
    }
}
