/*
 * On click, collapses the details panel of the topmost alert view in the overlay activity's
 * container; a top child that isn't a PermissionAlertView is left alone.
 */
package net.lorrivel;

import android.view.View;

import alert.overlay.ui.OverlayActivity;

public class HideDetailsClickListener implements View.OnClickListener {
    final OverlayActivity activity;

    public HideDetailsClickListener(OverlayActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Only the last-added child is checked, which is the same end of the stack that
        // BackKeySubscriber removes from.
        if (OverlayActivity.getContainer(activity).getChildCount() > 0) {
            View view = OverlayActivity.getContainer(activity).getChildAt(OverlayActivity.getContainer(activity).getChildCount() - 1);
            if (view != null && view instanceof PermissionAlertView) {
                ((PermissionAlertView) view).hideDetails();
            }
        }
    }
}
