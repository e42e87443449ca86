/*
 * Shows the right icon and the scan icon when a translation animation starts, and hides the left
 * and right icons when it ends, logging both moments.
 */
package net.lorrivel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.ui.scan.ScanActivity;

public class TranslationAnimListener extends AnimatorListenerAdapter {
    final ScanActivity owner;
    public TranslationAnimListener(ScanActivity scanActivity) {
        this.owner = scanActivity;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        DebugConfig.log(ScanActivity.getTag(), "end translationX");

        // The scan icon stays visible after the end; only the two side icons are hidden.
        ScanActivity.getIvIconLeft(owner).setVisibility(View.GONE);
        ScanActivity.getIvIconRight(owner).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);

        // The left icon is not touched at start, so it keeps whatever visibility it already had.
        ScanActivity.getIvIconRight(owner).setVisibility(View.VISIBLE);
        ScanActivity.getIvScanIcon(owner).setVisibility(View.VISIBLE);

        DebugConfig.log(ScanActivity.getTag(), "start translationX");
    }
}
