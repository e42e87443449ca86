/*
 * Background scan job for CleanScanner. onPreExecute clears dataChanged and cacheUpdated and
 * registers two bus subscribers that can set them again. doInBackground starts the job, scans
 * residue, then runs full reset-and-scan passes for as long as dataChanged is set, and completes
 * the job unless the scan was stopped or cancelled. onPostExecute then calls the stop handler, the
 * cancel handler or finishScan, which saves the elapsed time, unregisters the subscribers,
 * publishes the sizes and clears scanning.
 */
package net.lorrivel;

import android.os.AsyncTask;

/**
 * Subscribers are registered before the background work; the outcome is chosen on the main thread
 * from stopRequested and cancelled.
 */
class ScanTask extends AsyncTask<Void, Void, Void> {
    private GenericCallback<CacheUpdateEvent> cacheUpdateSubscriber;
    private GenericCallback<DataChangedEvent> dataChangedSubscriber;
    private long startTime;
    final CleanScanner owner;

    ScanTask(CleanScanner scannerService) {
        owner=scannerService;
    }

    /**
     * The scanning flag is cleared last, so the owner still reads as scanning until its sizes are
     * published and the listener has been told about the removal.
     */
    private void finishScan() {
        saveScanTime();
        unregisterSubscribers();
        owner.sizeCounter.finishCounting();
        ResidueManager.getInstance(owner.context).refresh();
        owner.sizeCounter.publishResult();
        owner.stateListener.onItemRemoved(owner);
        owner.scanning = false;
    }

    private void unregisterSubscribers() {
        // Each subscriber is unregistered only if it was created and is still registered, so
        // calling this when nothing was registered does nothing.
        if (dataChangedSubscriber != null && owner.eventBus.isRegistered(dataChangedSubscriber)) {
            owner.eventBus.unregister(dataChangedSubscriber);
        }
        if (cacheUpdateSubscriber != null && owner.eventBus.isRegistered(cacheUpdateSubscriber)) {
            owner.eventBus.unregister(cacheUpdateSubscriber);
        }
    }

    private void registerSubscribers() {
        // Both flags are cleared before the subscribers are registered, so only events that arrive
        // after this point can trigger a rerun or a warning.
        owner.dataChanged = false;
        owner.cacheUpdated = false;
        this.dataChangedSubscriber = new DataChangedSubscriber(this);
        this.cacheUpdateSubscriber = new CacheUpdatedSubscriber(this);
        owner.eventBus.register(dataChangedSubscriber);
        owner.eventBus.register(cacheUpdateSubscriber);
    }

    private void runScanOnce() {
        startTime = System.currentTimeMillis();
        DebugConfig.debug("CleanManager_Scan", "首次更新数据，重新扫描!");
        // Each pass starts from zero: the scan data and both static size tallies are reset before
        // any new sizes are added.
        owner.resetScanData();
        SizeEvent.reset();
        AppCacheSizeEvent.reset();
        // Cache sizes are counted only if the loader has already finished; otherwise this pass
        // adds no cache size at all.
        if (owner.systemCacheLoader.isLoaded()) {
            DebugConfig.info("CleanManager_Scan", "应用缓存数据更新成功,系统缓存数据已经加载完成");
            owner.sizeCounter.addSelectedSize(SizeEvent.CacheSize, owner.systemCacheLoader.getTotalSize());
            owner.sizeCounter.addTotalSize(AppCacheSizeEvent.CacheSize, owner.systemCacheLoader.getTotalSize());
        } else {
            DebugConfig.info("CleanManager_Scan", "应用缓存数据更新成功,系统缓存数据尚未加载完成");
        }
        owner.scanFiles();
        owner.scanResidue();
    }

    private void saveScanTime() {
        // Time is measured from the later of this task's start and the scanner's scanStartTime,
        // and each rerun moves startTime forward. Example: task start 5000, scanStartTime 3000 and
        // now 8000 stores 3000 ms.
        if (startTime > owner.scanStartTime) {
            owner.preferences.putLong("key_clean_scan_time", System.currentTimeMillis() - startTime);
        } else {
            owner.preferences.putLong("key_clean_scan_time", System.currentTimeMillis() - owner.scanStartTime);
        }
    }

    @Override
    protected Void doInBackground(Void... voidArr) {
        owner.scanJob.start();

        owner.scanResidue();
        // 扫描期间数据发生变化时重新扫描
        while (owner.dataChanged) {
            // The flag is cleared before the pass rather than after it, so a change that arrives
            // during the rerun sets it again and causes one more loop.
            owner.dataChanged = false;
            runScanOnce();
        }
        // Complete only when neither stopRequested nor cancelled is set; onPostExecute uses the same
        // order.
        if (!owner.stopRequested && !owner.cancelled) {
            // A cache update only logs a warning and is cleared; it never causes a rerun.
            if (owner.cacheUpdated) {// 应用缓存语言更新
                owner.cacheUpdated = false;
                DebugConfig.warn("CleanManager_Scan", "扫描未完成,收到应用缓存语言更新!");
            }
            owner.scanJob.complete();
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.startTime = System.currentTimeMillis();
        registerSubscribers();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // stopRequested takes priority over cancelled. finishScan runs only when neither flag is
        // set, so in the other two cases this class neither unregisters the subscribers nor clears
        // scanning.
        if (owner.stopRequested) {
            owner.onScanStopped();
        } else if (owner.cancelled) {
            owner.onScanCancelled();
        } else {
            finishScan();// 扫描完成
        }
    }
}
