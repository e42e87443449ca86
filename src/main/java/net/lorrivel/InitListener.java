package net.lorrivel;

import app.core.base.AppContext;

class InitListener {
	final AppCacheManager owner;

	InitListener(AppCacheManager manager) {
		this.owner = manager;
	}

	@Subscribe
	public void onEventAsync(Object event) {
		onEventAsync((CleanInitState) event);
	}

	@Subscribe
	public void onEventAsync(CleanInitState event) {
		// Unregisters first, so initData runs only on the first init event.
		AppContext.getBus().unregister(this);
		owner.initData();
	}
}
