/*
 * Timer handler for AppCacheManager. Each tick checks whether any install arrived since the last
 * tick and either stops or waits another minute.
 */
package net.lorrivel;

import android.os.Handler;
import android.os.Message;

// Re-arms itself every minute while new installs keep arriving.
class LoopHandler extends Handler {
	final AppCacheManager owner;

	LoopHandler(AppCacheManager manager) {
		this.owner = manager;
	}

	@Override
	public void handleMessage(Message message) {
		DebugConfig.print("kvan", "time up");
		// If pendingCheck is still true, no install cleared it during the minute. Resetting
		// firstInstall lets the next install start a new timer.
		if (owner.pendingCheck) {
			DebugConfig.print("kvan", "stop looper");
			owner.firstInstall = true;
		} else {
			owner.loopHandler.sendEmptyMessageDelayed(0, 60000L);
			DebugConfig.print("kvan", "loop again");
		}

		// Re-armed for every tick, so only installs after this point can keep the loop going.
		owner.pendingCheck = true;
	}
}
