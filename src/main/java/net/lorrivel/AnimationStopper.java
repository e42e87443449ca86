/*
 * Runs on the layout's handler after stop(): ends each animator still running, which jumps it to
 * its final frame, then empties the shared list.
 */
package net.lorrivel;

import android.animation.ValueAnimator;

class AnimationStopper implements Runnable
{
	final BubbleLayout owner;

	AnimationStopper(BubbleLayout owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		for (ValueAnimator a : owner.animators)
		{
			if (a.isRunning())
			{
				a.end();
			}
		}
		owner.animators.clear();
	}
}
