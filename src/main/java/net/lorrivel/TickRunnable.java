/*
 * Background loop that asks the layout's handler for one bubble about every 100 ms while running
 * is true.
 */
package net.lorrivel;

import android.os.Message;

class TickRunnable implements Runnable
{
	final BubbleLayout owner;

	TickRunnable(BubbleLayout owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		while (owner.running)
		{
			// Every exception is swallowed, interruption included, so only running ends the loop.
			try
			{
				Thread.sleep(100);
				Message msg = owner.handler.obtainMessage();
				msg.what = 0;
				owner.handler.sendMessage(msg);
			}
			catch (Exception e)
			{
				
			}
		}

	}
}
