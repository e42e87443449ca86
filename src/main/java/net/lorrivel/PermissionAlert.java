package net.lorrivel;

import android.view.ViewGroup;

import alert.overlay.ui.OverlayActivity;

/**
 * One alert view in the overlay, shown and dismissed in turn through MessageQueue.
 */
public class PermissionAlert {
    private final OverlayActivity activity;
    private final PermissionAlertView view;

    public PermissionAlert(OverlayActivity activity, PermissionAlertView view) {
        this.activity = activity;
        this.view = view;
    }

    public void show() {
        OverlayActivity.getContainer(activity).addView(view);
    }

    /**
     * Removes the view, lets the queue show the next alert, and closes the overlay when no alert
     * is left.
     */
    public void dismiss(int event) {
        ViewGroup container = OverlayActivity.getContainer(activity);
        container.removeView(view);
        MessageQueue.getInstance().dismiss(this);
        if (container.getChildCount() == 0) {
            activity.finish();
        }
    }
}
