/*
 * Starts AppCacheManager's data load when a CleanInitState event arrives, and handles at most one
 * such event.
 */
package net.lorrivel;

import org.greenrobot.eventbus.Subscribe;

import app.core.base.AppContext;

public class InitListener {
	final AppCacheManager owner;

	InitListener(AppCacheManager manager) {
		this.owner = manager;
	}

	public void onEventAsync(Object event) {
		// Casting any other event type throws ClassCastException.
		onEventAsync((CleanInitState) event);
	}

	@Subscribe
	public void onEventAsync(CleanInitState event) {
		// Unregistering first makes initData run only once for this listener.
		AppContext.getBus().unregister(this);
		owner.initData();
	}
}
