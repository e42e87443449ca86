/*
 * Reacts to each PermissionEvent on the main thread for the overlay activity: an event asking to
 * finish closes the activity, otherwise the topmost child of the activity's container is removed,
 * stepping back through stacked views.
 */
package net.lorrivel;

import android.view.View;

import alert.overlay.ui.OverlayActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BackKeySubscriber implements GenericCallback<PermissionEvent> {
    final OverlayActivity activity;

    public BackKeySubscriber(OverlayActivity activity) {
        this.activity = activity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PermissionEvent event) {
        if (event.finishActivity) {
            activity.finish();
        } else {
            // Removing the last remaining child falls through to the activity's default back
            // handling, while a missing or empty container takes the alternate back path instead.
            if (OverlayActivity.getContainer(activity) != null && OverlayActivity.getContainer(activity).getChildCount() > 0) {
                View view = OverlayActivity.getContainer(activity).getChildAt(OverlayActivity.getContainer(activity).getChildCount() - 1);
                if (view != null) {
                    OverlayActivity.getContainer(activity).removeView(view);
                }
                if (OverlayActivity.getContainer(activity).getChildCount() == 0){
                    OverlayActivity.superBackPressed(activity);
                }
            } else {
                OverlayActivity.superBackPressedAlt(activity);
            }

        }
    }
}
