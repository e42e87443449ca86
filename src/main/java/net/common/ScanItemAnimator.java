/*
 * Supplies the remove and add steps for BaseItemAnimator. A removed row slides right by its own
 * width while fading out, and an added row returns to offset zero and full opacity. Each animation
 * gets a listener that reports back to the animator when it ends.
 */
package net.common;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import net.lorrivel.AddAnimationListener;
import net.lorrivel.BaseItemAnimator;
import net.lorrivel.RemoveAnimationListener;

/**
 * Rows of the cleaned list slide out to the side and fade; each step takes the step duration.
 */
public class ScanItemAnimator extends BaseItemAnimator {

    /**
     * One duration drives removes, moves and adds, so all three steps of a change take equally
     * long.
     */
    public void setStepDuration(long duration) {
        setRemoveDuration(duration);
        setMoveDuration(duration);
        setAddDuration(duration);
    }

    @Override
    protected void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        // Moving by the row's own width takes it fully off the right edge.
        ViewCompat.animate(holder.itemView)
                .translationX(holder.itemView.getWidth())
                .alpha(0.0F)
                .setDuration(getRemoveDuration())
                .setInterpolator(interpolator)
                .setListener(new RemoveAnimationListener(this, holder))
                .start();
    }

    @Override
    protected void animateAddImpl(RecyclerView.ViewHolder holder) {
        ViewCompat.animate(holder.itemView)
                .translationX(0.0F)
                .alpha(1.0F)
                .setDuration(getAddDuration())
                .setInterpolator(interpolator)
                .setListener(new AddAnimationListener(this, holder))
                .start();
    }
}
