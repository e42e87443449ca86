/*
 * When the animation ends, stores the index this listener was created with on the owner and resets
 * the owner's alpha to zero.
 */
package net.lorrivel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ViewAnimEndListener extends AnimatorListenerAdapter {

    final AnimationTarget owner;

    final int targetIndex;

    ViewAnimEndListener(AnimationTarget owner, int targetIndex) {
        this.owner = owner;
        this.targetIndex = targetIndex;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.targetIndex = targetIndex;
        owner.alpha = 0f;
    }
}
