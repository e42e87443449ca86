/*
 * Drives a staggered pulse on the three dots of an AnimatedButtonView from the animator's value.
 * Each dot grows linearly from scale 1 to 2.4 over a value span of 0.135 and then shrinks back to
 * 1 over the next 0.1; dot two starts 0.135 later and dot three 0.27 later. A frame is processed
 * only when its value is more than 0.001 above the last processed value, and only processed frames
 * update that stored value.
 */
package net.lorrivel;

import android.animation.ValueAnimator;

import animation.loading.AnimatedButtonView;

public class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AnimatedButtonView button;

    public ScaleUpdateListener(final AnimatedButtonView b) {
        button = b;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator a) {
        final float value;

        value = (Float) a.getAnimatedValue();

        if (value - AnimatedButtonView.getLastValue(button) > 0.001f) {
            if (value >= 0 && value <= 0.235f) {
                if (value >= 0 && value < 0.135f) {
                    final float factor;

                    // For example, value 0.0675 is halfway up: 1 + 0.5 * 1.4 = 1.7.
                    factor = 1 + (value / 0.135f) * 1.4000001f;

                    AnimatedButtonView.getDot1(button).setScaleX(factor);
                    AnimatedButtonView.getDot1(button).setScaleY(factor);
                } else {
                    final float factor;

                    // For example, value 0.185 is halfway down: 2.4 - 0.5 * 1.4 = 1.7; at 0.235
                    // the scale is back to 1.
                    factor = 2.4f - ((value - 0.135f) / 0.1f) * 1.4000001f;

                    AnimatedButtonView.getDot1(button).setScaleX(factor);
                    AnimatedButtonView.getDot1(button).setScaleY(factor);
                }
            }

            if (value >= 0.135f && value <= 0.37f) {
                final float start;

                // Shifting the value by 0.135 reuses dot one's curve; at value 0.135 dot two
                // starts at scale 1 while dot one is at its peak of 2.4.
                start = value - 0.135f;

                if (start >= 0 && start < 0.135f) {
                    final float factor;

                    factor = 1 + (start / 0.135f) * 1.4000001f;

                    AnimatedButtonView.getDot2(button).setScaleX(factor);
                    AnimatedButtonView.getDot2(button).setScaleY(factor);
                } else {
                    final float factor;

                    factor = 2.4f - ((start - 0.135f) / 0.1f) * 1.4000001f;

                    AnimatedButtonView.getDot2(button).setScaleX(factor);
                    AnimatedButtonView.getDot2(button).setScaleY(factor);
                }
            }

            // Dot three's window, 0.27 to 0.505, overlaps dot two's until 0.37, so two dots can
            // change in one frame; above 0.505 no dot changes, but the last value is still stored.
            if (value >= 0.27f && value <= 0.505f) {
                final float start;

                start = value - 0.27f;

                if (start >= 0 && start < 0.135f) {
                    final float factor;

                    factor = 1 + (start / 0.135f) * 1.4000001f;

                    AnimatedButtonView.getDot3(button).setScaleX(factor);
                    AnimatedButtonView.getDot3(button).setScaleY(factor);
                } else {
                    final float factor;

                    factor = 2.4f - ((start - 0.135f) / 0.1f) * 1.4000001f;

                    AnimatedButtonView.getDot3(button).setScaleX(factor);
                    AnimatedButtonView.getDot3(button).setScaleY(factor);
                }
            }

            AnimatedButtonView.setLastValue(button, value);
        }
    }
}
