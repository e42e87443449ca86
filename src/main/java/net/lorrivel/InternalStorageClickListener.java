/*
 * Handles a tap by recording stat event 2 and opening InternalStorageActivity, passing the
 * fragment's isInternalStorage flag as arg_is_internal_storage. The flag is read at click time, so
 * the intent reflects its current value.
 */
package net.lorrivel;

import android.content.Intent;
import android.view.View;

import storage.browser.InternalStorageActivity;

class InternalStorageClickListener implements View.OnClickListener {
    final StorageFragment fragment;

    InternalStorageClickListener(StorageFragment storageFragment) {
        this.fragment = storageFragment;
    }

    @Override
    public void onClick(View view) {
        StatTracker.getInstance().record(2);
        Intent intent = new Intent(this.fragment.getActivity(), InternalStorageActivity.class);
        intent.putExtra("arg_is_internal_storage", this.fragment.isInternalStorage);
        this.fragment.launchIntent(intent);
    }
}
