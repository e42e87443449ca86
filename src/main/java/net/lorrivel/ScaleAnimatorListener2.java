/*
 * Resets the three dots of an AnimatedButtonView to scale 1 when the animation starts and each
 * time it repeats, and reports both moments to the button's listener when one is set. On repeat it
 * also zeroes the button's last animated value, which ScaleUpdateListener compares against to skip
 * frames that do not move forward; without this reset, the values of a new cycle, which are lower
 * than the last value, would be skipped.
 */
package net.lorrivel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import animation.loading.AnimatedButtonView;

public class ScaleAnimatorListener2 extends AnimatorListenerAdapter {
    final AnimatedButtonView button;

    public ScaleAnimatorListener2(final AnimatedButtonView b) {
        super();

        button = b;
    }

    @Override
    public void onAnimationRepeat(final Animator a) {
        AnimatedButtonView.setLastValue(button, 0f);

        AnimatedButtonView.getDot1(button).setScaleX(1);
        AnimatedButtonView.getDot1(button).setScaleY(1);

        AnimatedButtonView.getDot2(button).setScaleX(1);
        AnimatedButtonView.getDot2(button).setScaleY(1);

        AnimatedButtonView.getDot3(button).setScaleX(1);
        AnimatedButtonView.getDot3(button).setScaleY(1);

        if (AnimatedButtonView.getListener(button) != null) {
            AnimatedButtonView.getListener(button).onStop();
        }
    }

    @Override
    public void onAnimationStart(final Animator a) {
        // Makes the button visible as the animation starts; the listener's onStart runs before the
        // dot scales are reset.
        button.setVisibility(View.VISIBLE);

        if (AnimatedButtonView.getListener(button) != null) {
            AnimatedButtonView.getListener(button).onStart();
        }

        AnimatedButtonView.getDot1(button).setScaleX(1);
        AnimatedButtonView.getDot1(button).setScaleY(1);

        AnimatedButtonView.getDot2(button).setScaleX(1);
        AnimatedButtonView.getDot2(button).setScaleY(1);

        AnimatedButtonView.getDot3(button).setScaleX(1);
        AnimatedButtonView.getDot3(button).setScaleY(1);
    }
}
