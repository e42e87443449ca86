/*
 * Handles the three ways the update dialog can close. Each handler records the user's choice in
 * PreferenceStore and clears the owning UpdateChecker's updating flag at the end. Opening sends
 * the user to the store page. Cancelling postpones the update the first time and marks it
 * cancelled after that. Backing out does the same for an optional update, but finishes the
 * activity for a forced one.
 */
package net.lorrivel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.core.base.AppContext;

class UpdateDialogCallback implements DialogListener {
    final ShowUpdateDialogTask task;

    UpdateDialogCallback( final ShowUpdateDialogTask task) {
        this.task = task;
    }

    @Override
    public void onOpen() {
        PreferenceStore prefs = PreferenceStore.getInstance(AppContext.getContext());
        int updateWay = prefs.getInt("update_way", 2);
        // Only an optional update (update_way not 1) records the postpone flag and its time when
        // the store is opened.
        if (updateWay != 1) {
            boolean status = true;
            prefs.putBoolean("update_version_later", status);
            prefs.putLong("update_version_later_time", System.currentTimeMillis());
        }

        String url = prefs.getString("update_gp_url", "market://details?id=com.mobile.manager.file.explore");
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Limiting the intent to the Play Store package makes startActivity throw
        // ActivityNotFoundException when that app is missing, which is handled below.
        intent.setPackage("com.android.vending");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            task.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 手机上未安装Google Play
            if (task.owner.activityRef != null && task.owner.activityRef.get() != null) {
                task.owner.activityRef.get().finish();
            }
        }
        task.owner.updating = false;
    }

    @Override
    public void onCancel() {
        PreferenceStore prefs = PreferenceStore.getInstance(AppContext.getContext());
        // The first cancel sets the postpone flag with a timestamp; any cancel after that sets
        // update_version_cancel instead.
        if (prefs.getBoolean("update_version_later", false)) {
            prefs.putBoolean("update_version_cancel", true);
        } else {
            boolean status = true;
            prefs.putBoolean("update_version_later", status);
            prefs.putLong("update_version_later_time", System.currentTimeMillis());
        }
        task.owner.updating = false;
    }

    @Override
    public void onBack() {
        PreferenceStore prefs = PreferenceStore.getInstance(AppContext.getContext());
        int updateWay = prefs.getInt("update_way", 2);
        if (updateWay != 1) {
            if (prefs.getBoolean("update_version_later", false)) {
                prefs.putBoolean("update_version_cancel", true);
            } else {
                boolean status = true;
                prefs.putBoolean("update_version_later", status);
                prefs.putLong("update_version_later_time", System.currentTimeMillis());
            }
        } else {
            // For a forced update, backing out closes the activity instead of letting the user
            // continue.
            if (task.owner.activityRef != null && task.owner.activityRef.get() != null) {
                task.owner.activityRef.get().finish();
            }
        }
        task.owner.updating = false;
    }
}
