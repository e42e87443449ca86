/*
 * Drives a fade-and-grow effect on the five icons held by a ScanViewHolder. Each animation frame
 * copies the animator's current float value onto the alpha and both scale axes of every icon, so
 * all five move in lockstep.
 */
package net.lorrivel;

import android.animation.ValueAnimator;

import clean.ScanViewHolder;

public class AlphaScaleUpdater implements ValueAnimator.AnimatorUpdateListener{
    final ScanViewHolder owner;
    public AlphaScaleUpdater(ScanViewHolder scanViewHolder) {
        this.owner = scanViewHolder;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce float values, because an int-valued one fails this cast. With
        // a 0 to 1 range, a frame at 0.5 shows every icon half transparent at half size.
        float f = (float) animation.getAnimatedValue();
        ScanViewHolder.getFirstIcon(owner).setAlpha(f);
        ScanViewHolder.getFirstIcon(owner).setScaleX(f);
        ScanViewHolder.getFirstIcon(owner).setScaleY(f);
        ScanViewHolder.getSecondIcon(owner).setAlpha(f);
        ScanViewHolder.getSecondIcon(owner).setScaleX(f);
        ScanViewHolder.getSecondIcon(owner).setScaleY(f);
        ScanViewHolder.getThirdIcon(owner).setAlpha(f);
        ScanViewHolder.getThirdIcon(owner).setScaleX(f);
        ScanViewHolder.getThirdIcon(owner).setScaleY(f);
        ScanViewHolder.getFourthIcon(owner).setAlpha(f);
        ScanViewHolder.getFourthIcon(owner).setScaleX(f);
        ScanViewHolder.getFourthIcon(owner).setScaleY(f);
        ScanViewHolder.getFifthIcon(owner).setAlpha(f);
        ScanViewHolder.getFifthIcon(owner).setScaleX(f);
        ScanViewHolder.getFifthIcon(owner).setScaleY(f);
    }
}
