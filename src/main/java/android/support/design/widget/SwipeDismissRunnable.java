package android.support.design.widget;

import android.view.View;

import net.lorrivel.ViewAnimationHelper;

public class SwipeDismissRunnable implements Runnable {
    final SwipeDismissBehavior behavior;
    private final boolean canDismiss;
    private final View view;

    SwipeDismissRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.canDismiss = dismiss;
    }

    @Override
    public void run() {
        // Reposts itself on the next animation frame while the drag helper is still settling;
        // otherwise reports the dismissal only if dismissing is allowed.
        if (this.behavior.viewDragHelper != null && this.behavior.viewDragHelper.continueSettling(true)) {
            ViewAnimationHelper.postOnAnimation(this.view, this);
        } else if (this.canDismiss && this.behavior.listener != null) {

            this.behavior.listener.onDismiss(this.view);
        }
    }
}
