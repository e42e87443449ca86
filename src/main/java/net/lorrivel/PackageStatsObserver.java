/*
 * Receives one package's size result from PackageManager and records it on the PackageCacheInfo
 * and on the owning CacheCleaner. It stores the cache, data and code sizes and adds the cache size
 * to the owner's totalSize under the owner's lock. For a system scan it also posts the package to
 * CacheScanManager. The completion count then decides whether this result is the one that reports
 * the totals.
 */
package net.lorrivel;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

public class PackageStatsObserver extends IPackageStatsObserver.Stub {

    private PackageCacheInfo item = new PackageCacheInfo();
    private int expectedCount;
    private boolean systemScan;
    private long cacheSize;
    final CacheCleaner owner;

    public PackageStatsObserver(CacheCleaner caller, PackageCacheInfo itemGroup,
            int expectedCount, boolean systemScan) {
        super();
        owner = caller;
        this.item = itemGroup;
        this.expectedCount = expectedCount;
        this.systemScan = systemScan;
    }

    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        cacheSize = 0;

        item.setDataSize(item.getCodeSize());

        if (SdkFlags.isNewApi) {
            // With the new-API flag, external cache counts too; 4,000 bytes internal plus 1,000
            // bytes external gives 5,000.
            cacheSize = stats.cacheSize + stats.externalCacheSize;
        } else {
            cacheSize = stats.cacheSize;
        }
        item.setCacheSize(cacheSize);
        item.setDataSize(stats.dataSize);
        item.setCodeSize(stats.codeSize);
        // Locking the owner keeps additions from concurrent callbacks from being lost.
        synchronized (owner) {
            owner.totalSize += cacheSize;
        }

        if (systemScan) {
            CacheScanManager.getInstance().postPathItem(ScanLocation.SysCache, stats.packageName);
        }
        // Only the callback that brings the count exactly to expectedCount reports totals. With 3
        // expected, the third one does. Counted after this package's size is added to the total.
        if (owner.finishedCount.incrementAndGet() == expectedCount) {
            if (systemScan) {
                CacheScanManager.getInstance().updateCacheSize(owner.totalSize);
                CacheScanManager.getInstance().onSysCacheScanDone();
                MemoryStatsStore.getInstance().updateSystemCacheSize(owner.totalSize);
            } else if (owner.finished) {
                MemoryStatsStore.getInstance().updateCacheSize(owner.totalSize);
            } else {
                CacheScanManager.getInstance().postScanProgress(item.getPackageName(), owner.totalSize);
            }
            // The listener is notified after the totals are posted, whatever kind of scan this
            // was.
            if (owner.listener != null) {
                owner.listener.onFinished();
            }
        }
    }

}
