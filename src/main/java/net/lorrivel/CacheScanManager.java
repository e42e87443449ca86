/*
 * Singleton that turns scan and delete lifecycle calls into events posted on the application bus.
 * Each onXxxScanDone marks its CleanChecker flag done and posts it; once every flag is done, both
 * size event types are finished and the scan is marked finished, and otherwise checkMemoryScanDone
 * may complete the app memory flag. scanState holds one shared CleanState whose progress field
 * stores a timestamp, which the delete methods use to throttle posts. Size and path updates are
 * posted only when the event's shouldUpdate allows it.
 */
package net.lorrivel;

import app.core.base.AppContext;

public class CacheScanManager {


    /**
     * Lazily created without synchronization.
     */
    private static CacheScanManager instance;

    private CacheScanManager() {
    }

    public static CacheScanManager getInstance() {
        if (null == instance) {
            instance = new CacheScanManager();
        }
        return instance;
    }

    private CleanState scanState = CleanState.DELETE_FINISH;

    /**
     * Calls checkMemoryScanDone, which can call back here with AppMemoryScanDoneEvent; that call
     * marks the memory flag done, so if the other flags are done, isAllDone is then true and the
     * recursion ends.
     */
    private void postEvent(CleanChecker event) {
        event.setDone(true);
        AppContext.getBus().post(event);
        if (CleanChecker.isAllDone()) {
            SizeEvent.finish();
            AppCacheSizeEvent.finish();
            finishScan();
        } else {
            checkMemoryScanDone();
        }
    }

    public void onSysCacheScanDone() {
        postEvent(CleanChecker.SysCacheScanDoneEvent);

    }

    public void onAppCacheScanDone() {
        postEvent(CleanChecker.AppCacheScanDoneEvent);

    }


    public void onAdScanDone() {
        postEvent(CleanChecker.AdScanDoneEvent);

    }

    public void onSdCardScanDone() {
        postEvent(CleanChecker.SDCardScanDoneEvent);
    }


    /**
     * Sticky posts let subscribers registered later still receive the latest value.
     */
    public void pushSysCacheSize(SizeEvent event, long size) {
        event.setTotalSize(size);
        AppContext.getBus().postSticky(event);
    }

    public void updateSysCacheSize(SizeEvent event, long size) {
        event.setSize(size);
        if (event.shouldUpdate()) {
            AppContext.getBus().postSticky(event);
        }
    }

    public void updateAppCacheSize(AppCacheSizeEvent event, long size) {
        event.setSize(size);
        if (event.shouldUpdate()) {
            try {
                AppContext.getBus().postSticky(event);
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    public void setScanState(CleanState scanState) {
        this.scanState = scanState;
    }

    public CleanState getScanState() {
        return scanState;
    }

    public void startScan() {
        setScanState(CleanState.SCAN_ING);
        // Progress holds the time of the last state post, which finishDelete and suspendDelete
        // compare against.
        scanState.setProgress(System.currentTimeMillis());
        AppContext.getBus().post(scanState);
    }

    public void postScanNotice() {
        final JunkScanDoneEvent doneEvent = new JunkScanDoneEvent();
        doneEvent.setDone(true);
        AppContext.getBus().post(doneEvent);
    }

    public void updateCacheSize(long size) {
        // Shared static event instances; the same size is applied to both, and each is posted on
        // its own shouldUpdate result.
        AppCacheSizeEvent event = AppCacheSizeEvent.CacheSize;
        event.setSize(size);
        if (event.shouldUpdate()) {
            AppContext.getBus().postSticky(event);
        }
        SizeEvent sizeEvent = SizeEvent.CacheSize;
        sizeEvent.setSize(size);
        if (sizeEvent.shouldUpdate()) {
            AppContext.getBus().postSticky(sizeEvent);
        }
    }

    /**
     * 发送当前扫描结果.
     */
    public void postScanProgress(String path, long size) {
        AppContext.getBus().post(new SingleAppCacheScanDoneEvent(path, size));
    }

    public void suspendScan() {
        setScanState(CleanState.SCAN_SUSPEND);
        scanState.setProgress(System.currentTimeMillis());
        AppContext.getBus().post(scanState);
    }

    public void startDelete() {
        setScanState(CleanState.DELETE_ING);
        scanState.setProgress(System.currentTimeMillis());
        AppContext.getBus().post(scanState);
    }

    public void finishDelete() {
        setScanState(CleanState.DELETE_FINISH);
        // The state changes at once but is posted only if over 2000 ms have passed since the last
        // recorded post; e.g. a delete started 1500 ms earlier sets DELETE_FINISH without a post.
        if (System.currentTimeMillis() - scanState.getProgress() > 2000) {
            scanState.setProgress(System.currentTimeMillis());
            AppContext.getBus().post(scanState);
        }
    }


    /**
     * 发送路径扫描条目
     */
    public void postPathItem(ScanLocation pathItem, String currentPath) {
        pathItem.setPath(currentPath);
        if (pathItem.shouldUpdate()) {
            AppContext.getBus().post(pathItem);
        }
    }

    public void postStatus(NoteState note) {
        AppContext.getBus().post(note);
    }

    /**
     * 发送通知信息.
     */
    public void postNotice(NoticeEvent notice) {
        AppContext.getBus().post(notice);
    }

    public void suspendDelete() {
        setScanState(CleanState.DELETE_SUSPEND);
        // Same 2000 ms throttle as finishDelete.
        if (System.currentTimeMillis() - scanState.getProgress() > 2000) {
            scanState.setProgress(System.currentTimeMillis());
            AppContext.getBus().post(scanState);
        }
    }

    public void finishScan() {
        setScanState(CleanState.SCAN_FINISH);
        scanState.setProgress(System.currentTimeMillis());
        AppContext.getBus().post(scanState);

    }

    public void resetAll() {
        AppCacheSizeEvent.reset();
        SizeEvent.reset();
        CleanChecker.reset();
    }

    /**
     * Despite its name, sdCardDone is true only when every flag except the app memory one is done.
     */
    public void checkMemoryScanDone() {
        boolean sdCardDone = true;
        for (CleanChecker checkbox : CleanChecker.values()) {
            if (checkbox != CleanChecker.AppMemoryScanDoneEvent) {
                // Non-short-circuit & still checks every flag; the result is the same as with &&.
                sdCardDone = checkbox.isDone() & sdCardDone;
            }
        }
        if (sdCardDone) {
            postEvent(CleanChecker.AppMemoryScanDoneEvent);
        }
    }

    public void onResidueScanDone() {
        postEvent(CleanChecker.ResidueScanDoneEvent);
    }


}
