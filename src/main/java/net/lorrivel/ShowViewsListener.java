/*
 * Makes the five ScanViewHolder icons visible as soon as the animator it listens to starts, so
 * they are on screen for the whole run.
 */
package net.lorrivel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import clean.ScanViewHolder;

public class ShowViewsListener extends AnimatorListenerAdapter {
    final ScanViewHolder owner;

    public ShowViewsListener(ScanViewHolder scanViewHolder) {
        this.owner = scanViewHolder;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Visibility is set at start rather than at end, so the icons appear from the first frame.
        // The order of the five calls has no visible effect.
        super.onAnimationStart(animation);
        //设置为可见
        ScanViewHolder.getFirstIcon(owner).setVisibility(View.VISIBLE);
        ScanViewHolder.getFourthIcon(owner).setVisibility(View.VISIBLE);
        ScanViewHolder.getSecondIcon(owner).setVisibility(View.VISIBLE);
        ScanViewHolder.getThirdIcon(owner).setVisibility(View.VISIBLE);
        ScanViewHolder.getFifthIcon(owner).setVisibility(View.VISIBLE);
    }
}
