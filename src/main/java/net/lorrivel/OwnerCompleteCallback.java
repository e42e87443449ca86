/*
 * On finish, records on MemoryStatsStore that stats are complete, stores the time, and posts
 * StatsCompleteEvent.
 */
package net.lorrivel;

import app.core.base.AppContext;

class OwnerCompleteCallback implements CleanCallback2 {
	final MemoryStatsStore owner;

	OwnerCompleteCallback(MemoryStatsStore store) {
		this.owner = store;
	}

	@Override
	public void onFinished() {
		// The flags are set before the post, so subscribers that read the store see the completed
		// state.
		this.owner.completed = true;
		this.owner.completedTime = System.currentTimeMillis();
		AppContext.getBus().post(new StatsCompleteEvent());
	}
}
