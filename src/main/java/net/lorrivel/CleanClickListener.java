/*
 * Opens the clean overlay on click, building an OverlayController only when the fragment holds
 * none. The fragment releases and nulls the overlay on pause, back key and view teardown, so the
 * next click builds a new one.
 */
package net.lorrivel;

import android.view.View;

class CleanClickListener implements View.OnClickListener {

    final StorageFragment fragment;

    CleanClickListener(StorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.cleanDialog == null) {
            fragment.cleanDialog = new OverlayController((BaseActivity) fragment.getActivity(), new CleanCallback(this));
        }
        fragment.cleanDialog.show();
    }
}
