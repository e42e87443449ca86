/*
 * Bus subscriber registered by ScanTask that sets the scanner's cacheUpdated flag on the main
 * thread when a CacheUpdateEvent arrives; the background scan reads and clears it.
 */
package net.lorrivel;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * APP缓存更新
 */
public class CacheUpdatedSubscriber implements GenericCallback<CacheUpdateEvent> {
    final ScanTask owner;

    CacheUpdatedSubscriber(ScanTask scanProcInfoTask) {
        owner=scanProcInfoTask;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CacheUpdateEvent cacheUpdateEvent) {
        owner.owner.cacheUpdated = true;
    }
}
