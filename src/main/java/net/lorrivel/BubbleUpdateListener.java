/*
 * Moves one bubble view to each point the animator produces; the cast holds because
 * BezierEvaluator returns a PointF, and setX and setY place the view by position within its
 * parent.
 */
package net.lorrivel;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;

class BubbleUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	final BubbleLayout owner;
	final View view;

	BubbleUpdateListener(BubbleLayout owner, View view)
	{
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		PointF point = (PointF) animation.getAnimatedValue();
		view.setX(point.x);
		view.setY(point.y);

	}
}
