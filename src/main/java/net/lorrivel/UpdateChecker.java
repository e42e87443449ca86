/*
 * Starts a server fetch on construction when ServerFetcher says one is due. On request, it
 * schedules the update dialog one second later through a Handler. It keeps only one dialog at a
 * time: an earlier dialog is dismissed, or its pending show cancelled, before a new one is queued.
 */
package net.lorrivel;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class UpdateChecker {

    private final Handler handler = new Handler();
    /**
     * Weak so the checker does not keep a finished activity alive; every read must allow for null.
     */
    WeakReference<Activity> activityRef;
    boolean updating;
    private UpdateDialog updateDialog;
    private ShowUpdateDialogTask showTask;

    public UpdateChecker(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        startUpdateCheck();
    }
    private void startUpdateCheck() {
        if (ServerFetcher.shouldFetch()) {
            new ServerFetcher().fetch();
        }
    }
    public void showUpdateDialog() {
        if (!ServerFetcher.hasUpdate()) {
            return;
        }
        this.updating = true;
        if (this.updateDialog != null) {
            if (this.updateDialog.isShowing()) {
                updateDialog.dismiss();
            } else {
                handler.removeCallbacks(showTask);
            }
        }
        updateDialog = new UpdateDialog(activityRef.get(), false);
        showTask = new ShowUpdateDialogTask(this, updateDialog, activityRef.get());
        handler.postDelayed(showTask,1000);
    }

}
