/*
 * Clears the holder's animator reference when that same animator ends, so a newer animator stored
 * there in the meantime is left in place.
 */
package net.lorrivel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimatorCleanupListener extends AnimatorListenerAdapter {
    final RecentAnimatorHolder holder;

    AnimatorCleanupListener(RecentAnimatorHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (this.holder.animator == animator) {
            this.holder.animator = null;
        }

    }
}
