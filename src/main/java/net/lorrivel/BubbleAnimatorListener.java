package net.lorrivel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Removes a bubble when its flight ends. Bubbles all fly for the same time, so the one that ends
 * is the oldest, the first child.
 */
class BubbleAnimatorListener extends AnimatorListenerAdapter {
    final BubbleLayout owner;

    BubbleAnimatorListener(BubbleLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (owner.getChildCount() > 0) {
            owner.removeViewAt(0);
        }
    }
}
