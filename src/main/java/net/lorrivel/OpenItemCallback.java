/*
 * Posts a PackageCacheEntry wrapping the stored item when a clean operation finishes.
 */
package net.lorrivel;

import app.core.base.AppContext;

class OpenItemCallback implements CleanCallback2 {
	final MemoryStatsStore owner;
	private PackageCacheInfo item;

	public OpenItemCallback(MemoryStatsStore store, PackageCacheInfo item) {
		this.owner = store;
		this.item = item;
	}

	@Override
	public void onFinished() {
		AppContext.getBus().post(new PackageCacheEntry(item));
	}
}
