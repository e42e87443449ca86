/*
 * Opens ScanActivity on click. It sets animationStarted first, so no size animation triggered by a
 * CleanChecker event will start afterwards.
 */
package net.lorrivel;

import android.content.Intent;
import android.view.View;

import app.ui.scan.ScanActivity;

class SettingsClickListener implements View.OnClickListener {

    final StorageFragment fragment;

    SettingsClickListener(StorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.animationStarted = true;
        fragment.startActivity(new Intent(fragment.getContext(), ScanActivity.class));
    }
}
