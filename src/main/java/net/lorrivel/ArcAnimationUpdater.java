/*
 * Moves an AnimationTarget in a straight line from (fromX, fromY) to (toX, toY), once per
 * ValueAnimator frame.
 */
package net.lorrivel;

import android.animation.ValueAnimator;
import android.support.design.animation.AnimationUtils;

/**
 * 进行动画效果更新的listener
 *
 */
class ArcAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
	final AnimationTarget target;
	final int fromX, toX, fromY, toY;

	ArcAnimationUpdater(AnimationTarget target, int fromX, int toX, int fromY, int toY) {
		this.target = target;
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// This is the interpolated fraction, so the animator's interpolator shapes the motion. For
		// example, fraction 0.5 from x 0 to 100 gives 50.
		float fraction = animation.getAnimatedFraction();

		target.moveTo(AnimationUtils.lerp(fromX, toX, fraction), AnimationUtils.lerp(fromY, toY, fraction));
	}
}
