/*
 * Turns each what = 0 message from TickRunnable into one emitBubble call on this handler's thread
 * and ignores other codes.
 */
package net.lorrivel;

import android.os.Handler;
import android.os.Message;

class BubbleHandler extends Handler
{
	final BubbleLayout owner;

	BubbleHandler(BubbleLayout owner)
	{
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (msg.what == 0)
		{
			owner.emitBubble();
		}
	}
}
