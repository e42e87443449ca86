/*
 * Handles a tap by recording stat event 2 and opening StorageToolActivity through the fragment's
 * launchIntent. The intent carries no extras.
 */
package net.lorrivel;

import android.content.Intent;
import android.view.View;

import feature.StorageToolActivity;

class StorageToolClickListener implements View.OnClickListener {
    final StorageFragment fragment;

    StorageToolClickListener(StorageFragment storageFragment) {
        this.fragment = storageFragment;
    }

    @Override
    public void onClick(View view) {
        StatTracker.getInstance().record(2);
        this.fragment.launchIntent(new Intent(this.fragment.getActivity(), StorageToolActivity.class));
    }
}
