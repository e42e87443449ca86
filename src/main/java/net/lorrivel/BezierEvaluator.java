/*
 * Computes a bubble's position on a parabola from the animation fraction alone, ignoring the start
 * and end values.
 */
package net.lorrivel;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

class BezierEvaluator implements TypeEvaluator
{
	final BubbleLayout owner;
	final BubbleParams params;

	BezierEvaluator(BubbleLayout owner, BubbleParams params)
	{
		this.owner = owner;
		this.params = params;
	}

	@Override
	public Object evaluate(float fraction, Object startValue, Object endValue)
	{
		return interpolate(fraction, (PointF) startValue, (PointF) endValue);
	}

	public PointF interpolate(float t, PointF p1, PointF p2)
	{
		PointF pt = new PointF();
		// The fraction is scaled to 0..3 to match the 3000 ms linear animation, so dx is elapsed
		// seconds; at t = 0.5, x = startX + 1.5 * velocityX and y = startY + 1.5 * velocityY +
		// 1.125 * gravity.
		float dx = t * 3;

		pt.x = params.startX + params.velocityX * dx;
		pt.y = (params.startY + params.velocityY * dx) + (0.5f * params.gravity * dx * dx);

		return pt;
	}
}
