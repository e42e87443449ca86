/*
 * Delayed task posted by UpdateChecker that fills an UpdateDialog from stored preferences,
 * connects its buttons to UpdateDialogCallback and shows it.
 */
package net.lorrivel;

import android.content.Context;

import com.mobile.manager.file.explore.R;

class ShowUpdateDialogTask implements Runnable {
    final UpdateChecker owner;
    Context context;
    private PreferenceStore prefs;

    private UpdateDialog dialog;

    public ShowUpdateDialogTask(UpdateChecker owner, UpdateDialog dialog, Context context) {
        this.owner = owner;
        this.dialog = dialog;
        this.context = context;
        prefs = PreferenceStore.getInstance(context);
    }

    @Override
    public void run() {
        dialog.setTitleRes(R.string.l4);
        int update_way = prefs.getInt("update_way", 2);
        // update_way 1 makes the update forced. A missing key defaults to 2, which leaves it
        // optional.
        if (update_way == 1) {
            dialog.setForceUpdate();
        }
        dialog.setLabelRes(R.string.l5);
        dialog.setDetail(prefs.getString("update_version_detail", ""));
        dialog.setDialogListener(new UpdateDialogCallback(this));

        // The activity is held weakly, so the dialog appears only if the activity still exists and
        // is not finishing.
        if (owner.activityRef.get() != null && !owner.activityRef.get().isFinishing())
            dialog.show();
    }
}
