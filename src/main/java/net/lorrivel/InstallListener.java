/*
 * Reacts to install events for AppCacheManager by starting a one-minute timer on the first install
 * and noting any later installs for LoopHandler.
 */
package net.lorrivel;

import org.greenrobot.eventbus.Subscribe;

public class InstallListener implements GenericCallback<NamedItem2> {
	final AppCacheManager owner;

	InstallListener(AppCacheManager manager) {
		this.owner = manager;
	}

	@Subscribe
	public void onEventMainThread(NamedItem2 event) {
		DebugConfig.print("kvan", event.getName() + " installed.");
		// The first install arms the timer and clears firstInstall. Later installs clear
		// pendingCheck, so the next timer tick re-arms instead of stopping.
		if (owner.firstInstall) {
			DebugConfig.print("kvan", "first install");
			owner.loopHandler.sendEmptyMessageDelayed(0, 60000L);
			owner.firstInstall = false;
		} else {
			DebugConfig.print("kvan", "no first install");
			owner.pendingCheck = false;
		}
	}
}
