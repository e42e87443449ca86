/*
 * Listens to one holder's add animation for BaseItemAnimator. Start and end are dispatched to the
 * animator, and at the end the holder leaves the animator's addAnimations before the idle check.
 */
package net.lorrivel;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reports the start and end of one add animation and lets the animator finish when idle.
 */
public class AddAnimationListener implements ViewPropertyAnimatorListener {
    final BaseItemAnimator animator;
    final RecyclerView.ViewHolder holder;

    public AddAnimationListener(BaseItemAnimator animator, RecyclerView.ViewHolder holder) {
        this.animator = animator;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(View view) {
        animator.dispatchAddStarting(holder);
    }

    @Override
    public void onAnimationEnd(View view) {
        ViewAnimationHelper.resetAnimation(view);
        animator.dispatchAddFinished(holder);
        // The holder is removed before dispatchFinishedIfIdle, so it no longer counts as running
        // when the animator checks whether it is idle.
        animator.addAnimations.remove(holder);
        animator.dispatchFinishedIfIdle();
    }

    @Override
    public void onAnimationCancel(View view) {
        // A cancel only resets the view; no start or finish is dispatched here.
        ViewAnimationHelper.resetAnimation(view);
    }
}
