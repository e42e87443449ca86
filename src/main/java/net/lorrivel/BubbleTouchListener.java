/*
 * Gives the touched view its normal onTouchEvent handling, then returns true so this listener
 * consumes every event, whatever that handling returned.
 */
package net.lorrivel;

import android.view.MotionEvent;
import android.view.View;

class BubbleTouchListener implements View.OnTouchListener
{
	final BubbleLayout owner;

	BubbleTouchListener(BubbleLayout owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (v.onTouchEvent(event))
		{
			
		}
		return true;
	}
}
