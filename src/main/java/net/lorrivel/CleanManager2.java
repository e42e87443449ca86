/*
 * Process-wide facade over the CleanScanner held by the CleanDataStore singleton. All methods
 * except setLastScanTime, setLastCleanTime and resetStore forward straight to that scanner, so
 * scan state, selection, ignore lists and results all live there. resetStore goes to the data
 * store instead. getInstance must be called first, and only the Context given on the very first
 * call is used.
 */
package net.lorrivel;

import android.content.Context;

import java.util.List;

/**
 * 扫描、清理功能的门面类
 */
public class CleanManager2 {
    private CleanScanner scanner;
    private static CleanManager2 instance;
    private long lastCleanTime = 0L;
    private CleanDataStore dataStore;
    private long lastScanTime;

    private CleanManager2(Context context) {
        // Taking the application context keeps this long-lived singleton from holding on to a
        // shorter-lived Context.
        dataStore = CleanDataStore.getInstance(context.getApplicationContext());
        // The scanner reference is fetched only here, and resetStore does not reassign it.
        scanner = dataStore.getScanner();
    }


    /**
     * Synchronized so that concurrent first calls build a single instance; later calls ignore
     * their Context argument.
     */
    public static synchronized CleanManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new CleanManager2(context);
        }
        return instance;
    }


    public List<FileItem2> getCacheItems() {
        return scanner.getCacheItems();
    }

    public void selectCacheItems(List<CleanGroup> list) {
        scanner.selectCacheItems(list);
    }

    public void clearScanCache() {
        scanner.clearScanCache();
    }

    public float getProgress() {
        return scanner.getProgress();
    }

    public List<AppCacheItem> getFileItems() {
        return scanner.getFileItems();
    }


    public void setLastScanTime(long time) {
        this.lastScanTime = time;
    }

    /**
     * Selecting, deselecting, unselecting, removing and ignoring all take CleanGroup lists and are
     * handled entirely by the scanner.
     */
    public void selectItems(List<CleanGroup> list) {
        scanner.selectItems(list);
    }

    /**
     * This class keeps no lists of its own: each add method hands its bean to the scanner
     * unchanged.
     */
    public void addAdItem(AdCleanItem adCleanItem) {
        scanner.addAdItem(adCleanItem);
    }

    public void addResidueItem(AppCacheSource appCacheSource) {
        scanner.addResidueItem(appCacheSource);
    }

    public void addResidueEntry(AppCacheSource appResidueEntry, SubAppCacheBean fileEntry) {
        scanner.addResidueEntry(appResidueEntry, fileEntry);
    }

    public void addMemoryItem(ResidueItem residueItem) {
        scanner.addMemoryItem(residueItem);
    }

    public void addFilterItem(IgnoreAdBean ignoreAdBean) {
        scanner.addFilterItem(ignoreAdBean);
    }

    public void addAppItem(IgnoreCacheAppBean ignoreCacheAppBean) {
        scanner.addAppItem(ignoreCacheAppBean);
    }

    public void addGroupItem(IgnoreCachePathBean ignoreCachePathBean) {
        scanner.addGroupItem(ignoreCachePathBean);
    }

    public void addTaskItem(ResidueBean residueBean) {
        scanner.addTaskItem(residueBean);
    }

    public List<ResidueItem> getScannedFiles() {
        return scanner.getScannedFiles();
    }

    public void unselectItems(List<CleanGroup> list) {
        scanner.unselectItems(list);
    }

    public void setLastCleanTime(long time) {
        lastCleanTime = time;
    }

    public List<CleanItemBean> getSkippedItems() {
        return scanner.getSkippedItems();
    }

    /**
     * Resets the data store only; the scanner field held here stays the same object.
     */
    public void resetStore() {
        dataStore.reset();
    }

    public List<AdCleanItem> getAdItems() {
        return scanner.getAdItems();
    }

    public void deselectItems(List<CleanGroup> list) {
        scanner.deselectItems(list);
    }

    public void refreshScan() {
        scanner.refreshScan();
    }

    public List<CleanItemBean> getNoteItems() {
        return scanner.getNoteItems();
    }

    public List<FileItem2> getResidueItems() {
        return scanner.getResidueItems();
    }

    public void removeItems(List<CleanGroup> list) {
        scanner.removeItems(list);
    }

    public List<CleanItemBean> getAppItems() {
        return scanner.getAppItems();
    }

    public List<CleanItemBean> getGroupItems() {
        return scanner.getGroupItems();
    }


    public List<FileItem2> getTaskItems() {
        return scanner.getTaskItems();
    }

    public void ignoreItems(List<CleanGroup> list) {
        scanner.ignoreItems(list);
    }

    public void stopScan() {
        scanner.stopScan();
    }

    public boolean isScanning() {
        return scanner.isScanning();
    }
}
