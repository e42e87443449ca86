package net.lorrivel;

import android.support.design.widget.SwipeDismissBehavior;
import android.view.View;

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
        // Reposts itself on the next animation frame while f returns true for true; otherwise
        // calls g with the view only if dismissing is allowed.
        if (this.behavior.f != null && this.behavior.f.f(true)) {
            ViewAnimationHelper.postOnAnimation(this.view, this);
        } else if (this.canDismiss && this.behavior.g != null) {

            this.behavior.g.f(this.view);
        }
    }
}
