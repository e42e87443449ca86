/*
 * Holds an int array together with a ValueAnimator as one immutable pairing.
 */
package net.lorrivel;

import android.animation.ValueAnimator;

class AnimationPair {
    AnimationPair(int[] values, ValueAnimator animator) {
        this.values = values;
        this.animator = animator;
    }

    final int[] values;
    final ValueAnimator animator;
}
