package net.lorrivel;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * View animation helpers: run on the next animation frame, and put a view back to its resting
 * state after an item animation.
 */
public class ViewAnimationHelper {

    public static void postOnAnimation(View view, Runnable runnable) {
        ViewCompat.postOnAnimation(view, runnable);
    }

    public static void resetAnimation(View view) {
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
        view.setRotationX(0f);
        view.setRotationY(0f);
        view.setPivotX(view.getMeasuredWidth() / 2f);
        view.setPivotY(view.getMeasuredHeight() / 2f);
        view.animate().setInterpolator(null).setStartDelay(0);
    }
}
