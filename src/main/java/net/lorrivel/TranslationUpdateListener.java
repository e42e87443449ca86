/*
 * Slides two scan-screen icons horizontally by each frame's int value, with the right icon shifted
 * further by a fixed offset.
 */
package net.lorrivel;

import android.animation.ValueAnimator;

import app.ui.scan.ScanActivity;

public class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ScanActivity owner;
    final int offset;
    public TranslationUpdateListener(ScanActivity scanActivity, int screenWidth) {
        this.owner = scanActivity;
        // For example, with an offset of 1080 and a frame value of -200, the right icon sits at
        // 880 and the scan icon at -200.
        this.offset = screenWidth;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Requires an int-valued animator such as ValueAnimator.ofInt, because a float-valued one
        // fails this cast.
        int value = (int) animation.getAnimatedValue();
        ScanActivity.getIvIconRight(owner).setTranslationX(offset + value);
        ScanActivity.getIvScanIcon(owner).setTranslationX(value);
    }
}
