/*
 * Drives a staggered pulse of three views in the search activity from one animator value.
 * loadingView, progressView and retryView each grow from 1x to 2.4x and shrink back over a window
 * 0.235 wide, starting at 0.0, 0.135 and 0.27 respectively. The last applied value is stored in
 * target.progress.
 */
package net.lorrivel;

import android.animation.ValueAnimator;

import ljaee.search.ui.CategorySearchActivity;

public class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final CategorySearchActivity target;

    public ScaleAnimatorListener(CategorySearchActivity searchActivity) {
        target = searchActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float)animation.getAnimatedValue();

        // Only forward steps larger than 0.001 are applied, so repeated or reversed values leave
        // the scales alone.
        if((value - target.progress) > 0.001F) {
            if (value >= 0.00f && value <= 0.235f) {
                if (value >= 0.000f && value < 0.135f) {
                    // Rising half: at 0.0675 the scale is 1 + 0.5 × 1.4 = 1.7, reaching 2.4 at
                    // 0.135.
                    float scale = 1 + (value / 0.135f) * 1.4000001f;
                    target.loadingView.setScaleX(scale);
                    target.loadingView.setScaleY(scale);
                } else {
                    // Falling half over the next 0.1: at 0.185 the scale is 2.4 − 0.5 × 1.4 = 1.7,
                    // back to 1.0 at 0.235.
                    float scale = 2.4f - (value - 0.135f) / 0.1f * 1.4000001f;
                    target.loadingView.setScaleX(scale);
                    target.loadingView.setScaleY(scale);
                }
            }

            // Same curve shifted by 0.135, so this view peaks at value 0.27.
            if (value >= 0.135f && value <= 0.37f) {
                float progress = value - 0.135f;
                if (progress >= 0.000f && progress < 0.135f) {
                    float scale = 1 + (progress / 0.135f) * 1.4000001f;
                    target.progressView.setScaleX(scale);
                    target.progressView.setScaleY(scale);
                } else {
                    float scale = 2.4f - (progress - 0.135f) / 0.1f * 1.4000001f;
                    target.progressView.setScaleX(scale);
                    target.progressView.setScaleY(scale);
                }
            }

            if (value >= 0.27f && value <= 0.505f) {
                float warning = value - 0.27f;
                if (warning >= 0.000f && warning < 0.135f) {
                    float scale = 1 + (warning / 0.135f) * 1.4000001f;
                    target.retryView.setScaleX(scale);
                    target.retryView.setScaleY(scale);
                } else {
                    float scale = 2.4f - (warning - 0.135f) / 0.1f * 1.4000001f;
                    target.retryView.setScaleX(scale);
                    target.retryView.setScaleY(scale);
                }
            }

            target.progress = value;
        }
    }

}
