/*
 * When the animator it listens to ends, hands control to ScanActivity.openResult for the owning
 * screen. Under the Android animator contract, a cancelled animation also reaches onAnimationEnd.
 */
package net.lorrivel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ui.scan.ScanActivity;

public class AnimEndListener extends AnimatorListenerAdapter {
    final ScanActivity owner;
    public AnimEndListener(ScanActivity scanActivity) {
        this.owner = scanActivity;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ScanActivity.openResult(owner);
    }
}
