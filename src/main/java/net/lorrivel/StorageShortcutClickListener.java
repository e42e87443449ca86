/*
 * Handles a tap by recording stat event 2 and opening StorageShortcutActivity through the
 * fragment's launchIntent. The intent carries no extras.
 */
package net.lorrivel;

import android.content.Intent;
import android.view.View;

import shortcut.target.page.view.StorageShortcutActivity;

class StorageShortcutClickListener implements View.OnClickListener {
    final StorageFragment fragment;

    StorageShortcutClickListener(StorageFragment storageFragment) {
        this.fragment = storageFragment;
    }

    @Override
    public void onClick(View view) {
        StatTracker.getInstance().record(2);
        this.fragment.launchIntent(new Intent(this.fragment.getActivity(), StorageShortcutActivity.class));
    }
}
