/*
 * Row of three equal dots, laid out horizontally and centered, driven by a repeating 1.2-second
 * animation from 0 to 1. The update and lifecycle listeners reach the dots and the stored last
 * value through the static accessors below. startAnimation creates the animator only when none
 * exists. stopAnimation cancels and drops the animator, resets the stored value to 0 and hides the
 * whole view.
 */
package animation.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.mobile.manager.file.explore.R;

import net.lorrivel.PlaybackCallback;
import net.lorrivel.ScaleAnimatorListener2;
import net.lorrivel.ScaleUpdateListener;

/**
 * Loading indicator: three dots that pulse in turn while the animation runs.
 */
public class AnimatedButtonView extends LinearLayout {

    private View dot1;
    private View dot2;
    private View dot3;
    private float lastValue;
    private PlaybackCallback listener;
    private ValueAnimator animator;

    public AnimatedButtonView(Context context) {
        super(context);
        init(context);
    }

    public AnimatedButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        dot1 = addDot(context);
        dot2 = addDot(context);
        dot3 = addDot(context);
    }

    private View addDot(Context context) {
        // Each dot is size by size with a margin of size on each side, so each dot takes three
        // sizes. The three dots together take nine sizes, and neighbouring dots sit two sizes
        // apart.
        int size = getResources().getDimensionPixelSize(R.dimen.h4_loading_dot_size);
        View dot = new View(context);
        dot.setBackgroundResource(R.drawable.h4_dot);
        LayoutParams params = new LayoutParams(size, size);
        params.leftMargin = size;
        params.rightMargin = size;
        addView(dot, params);
        return dot;
    }

    public void startAnimation() {
        // The null check stops a second call from adding a second animator while one runs.
        // stopAnimation nulls the field, so a later call can build a new one.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1200L);
        // INFINITE repeat: the animation only ends through cancel in stopAnimation.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ScaleUpdateListener(this));
        animator.addListener(new ScaleAnimatorListener2(this));
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // The value returned by getLastValue starts again at 0 after a stop, even when no animator
        // was running.
        lastValue = 0f;
        setVisibility(GONE);
    }

    public static View getDot1(AnimatedButtonView view) {
        return view.dot1;
    }

    public static View getDot2(AnimatedButtonView view) {
        return view.dot2;
    }

    public static View getDot3(AnimatedButtonView view) {
        return view.dot3;
    }

    public static float getLastValue(AnimatedButtonView view) {
        return view.lastValue;
    }

    public static void setLastValue(AnimatedButtonView view, float value) {
        view.lastValue = value;
    }

    public static PlaybackCallback getListener(AnimatedButtonView view) {
        return view.listener;
    }
}
