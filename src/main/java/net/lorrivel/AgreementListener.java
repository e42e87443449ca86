/*
 * Listens for the agreement-accepted event and marks the owning AppCacheManager as agreed,
 * reacting only to the first such event.
 */
package net.lorrivel;

import org.greenrobot.eventbus.Subscribe;

import app.core.base.AppContext;

public class AgreementListener implements GenericCallback<AgreementAcceptedEvent> {
	final AppCacheManager owner;

	AgreementListener(AppCacheManager manager) {
		this.owner = manager;
	}

	@Subscribe
	public void onEventMainThread(AgreementAcceptedEvent event) {
		// Unregisters before anything else, so later agreement events no longer reach this
		// listener.
		AppContext.getBus().unregister(this);
		DebugConfig.print("kvan", "用户同意了协议，发起第一次请求");
		owner.agreed = true;
	}
}
