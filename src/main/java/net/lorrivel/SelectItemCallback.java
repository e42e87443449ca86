/*
 * Posts a PackageCacheHolder wrapping the stored item when a clean operation finishes.
 */
package net.lorrivel;

import app.core.base.AppContext;

class SelectItemCallback implements CleanCallback2 {
	final MemoryStatsStore owner;
	private PackageCacheInfo item;

	public SelectItemCallback(MemoryStatsStore store, PackageCacheInfo item) {
		this.owner = store;
		this.item = item;
	}

	@Override
	public void onFinished() {
		AppContext.getBus().post(new PackageCacheHolder(item));
	}
}
