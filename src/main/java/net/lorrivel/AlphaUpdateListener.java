/*
 * Fades the scan screen's bottom bar and scan icon together by copying each frame's float value
 * onto the alpha of both views.
 */
package net.lorrivel;

import android.animation.ValueAnimator;

import app.ui.scan.ScanActivity;

public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ScanActivity owner;
    public AlphaUpdateListener(ScanActivity scanActivity) {
        this.owner = scanActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needs a float-valued animator for this cast to succeed.
        float value = (float) animation.getAnimatedValue();
        ScanActivity.getLlBottom(owner).setAlpha(value);
        ScanActivity.getIvScanIcon(owner).setAlpha(value);
    }
}
