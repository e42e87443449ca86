/*
 * Runs a junk scan over the primary external storage and cleans what the user selects. begin
 * starts a memory scan and a ScanTask. scanFiles measures app cache paths, walks ad folders, then
 * walks the whole storage; it stores each phase's results and reports sizes through SizeCounter
 * before telling CacheScanManager that the phase is done. scanResidue does the same for folders
 * left by removed apps. The stopRequested and cancelled flags make every folder walk return early,
 * and reset replaces the result collections rather than clearing them.
 */
package net.lorrivel;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;

import com.mobile.manager.file.explore.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import app.core.base.AppContext;

/**
 * The junk scan of the primary storage: app caches, system cache, ad folders, temp and APK files,
 * big files, residue of removed apps and running apps. Each phase posts its CleanChecker when its
 * results are ready. It also cleans what is selected and keeps the ignore lists.
 */
public class CleanScanner extends AbstractCleanItem {

    /**
     * Told which folder or item the scan is in.
     */
    interface ScanListener {
        /**
         * Receives the folder path or item name currently being scanned.
         */
        void onScanning(String name);
    }

    /**
     * Start and end of one scan job.
     */
    class ScanJob {
        /**
         * Runs the storage scan on the calling thread and returns when it is done.
         */
        void start() {
            scanFiles();
        }

        void complete() {
            CacheScanManager.getInstance().postScanNotice();
        }
    }

    /**
     * Adds the sizes the scan finds to the size events.
     */
    class SizeCounter {
        /**
         * Selected sizes go to the SizeEvent constants and total sizes to AppCacheSizeEvent, so
         * most found files are counted in both.
         */
        void addSelectedSize(SizeEvent event, long size) {
            CacheScanManager.getInstance().updateSysCacheSize(event, size);
        }

        void addTotalSize(AppCacheSizeEvent event, long size) {
            CacheScanManager.getInstance().updateAppCacheSize(event, size);
        }

        void finishCounting() {
            SizeEvent.finish();
            AppCacheSizeEvent.finish();
        }

        /**
         * Sticky posts keep the last value of each constant, so a subscriber that registers after
         * the scan still receives the totals.
         */
        void publishResult() {
            for (SizeEvent event : SizeEvent.values()) {
                eventBus.postSticky(event);
            }
            for (AppCacheSizeEvent event : AppCacheSizeEvent.values()) {
                eventBus.postSticky(event);
            }
        }
    }

    Context context;
    EventBus eventBus;
    volatile boolean dataChanged;
    volatile boolean cacheUpdated;
    long scanStartTime;
    PreferenceStore preferences;
    ScanJob scanJob = new ScanJob();
    SizeCounter sizeCounter = new SizeCounter();
    ScanStateListener stateListener;
    ScanListener scanListener;
    List<BigFolderBean> bigFiles = new ArrayList<>();
    CleanManager3 memoryScanner;
    ArrayList<MemoryItem> memoryResult = new ArrayList<>();
    MemoryStatsStore systemCacheLoader;

    private IgnoreListManager ignoreList;
    /**
     * The area that path reports are filed under; scanResidue switches it to Residue for its walk
     * and back to SDCard afterwards.
     */
    private ScanLocation location = ScanLocation.SDCard;
    private ArrayList<AppCacheSource> appCaches = new ArrayList<>();
    private ArrayList<AdCleanItem> adItems = new ArrayList<>();
    private ArrayList<ResidueItem> residueItems = new ArrayList<>();
    private LinkedHashMap<String, FileItem2> tempFiles = new LinkedHashMap<>();
    private LinkedHashMap<String, FileItem2> apkFiles = new LinkedHashMap<>();
    private ArrayList<FileItem2> bigFileItems = new ArrayList<>();
    /**
     * One visitor per kind of walk; each holds this scanner and is called by scanDirectory for
     * every entry it lists.
     */
    private final FileVisitor residueVisitor = new FileScanCallback(this);
    private final FileVisitor adVisitor = new AdFileScanCallback(this);
    private final FileVisitor largeFileVisitor = new LargeFileScanCallback(this);

    CleanScanner(Context context, ScanStateListener stateListener) {
        this.context = context;
        this.stateListener = stateListener;
        eventBus = AppContext.getBus();
        preferences = PreferenceStore.getInstance(context);
        memoryScanner = CleanManager3.getInstance();
        systemCacheLoader = MemoryStatsStore.getInstance();
        ignoreList = new IgnoreListManager(context);
        // Forwards names with the current location, so a report made during the residue phase is
        // filed under Residue.
        scanListener = new ScanListener() {
            @Override
            public void onScanning(String name) {
                CacheScanManager.getInstance().postPathItem(location, name);
            }
        };
    }

    /**
     * Path of the primary external storage, the root of every storage walk.
     */
    private String getRoot() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * Starts a scan unless one is running; the results come through the CleanChecker events.
     */
    @Override
    public void begin() {
        // A second call while a scan runs is ignored, so results from two scans are never merged.
        if (scanning) {
            return;
        }
        scanning = true;
        stopRequested = false;
        cancelled = false;
        scanStartTime = System.currentTimeMillis();
        // Order: register with the state listener, drop old results, then start the memory scan
        // and the background task, so new results always start from empty collections.
        stateListener.onItemAdded(this);
        resetScanData();
        memoryScanner.scan(new MemoryScanCallback(this));
        new ScanTask(this).execute();
    }

    /**
     * Stops a running scan; it ends after the phase it is in.
     */
    @Override
    public void stop() {
        // Only a running scan takes the request; scanDirectory reads the flag and returns at its
        // next call, so the current phase ends with partial results.
        if (scanning) {
            stopRequested = true;
        }
    }

    /**
     * Each collection is replaced rather than cleared, so lists already returned by the getters
     * keep their contents.
     */
    void resetScanData() {
        appCaches = new ArrayList<>();
        adItems = new ArrayList<>();
        residueItems = new ArrayList<>();
        tempFiles = new LinkedHashMap<>();
        apkFiles = new LinkedHashMap<>();
        bigFiles = new ArrayList<>();
        bigFileItems = new ArrayList<>();
    }

    /**
     * Ends a stopped scan but keeps its partial results.
     */
    void onScanStopped() {
        scanning = false;
        CacheScanManager.getInstance().suspendScan();
        stateListener.onItemRemoved(this);
    }

    /**
     * Ends a cancelled scan and drops whatever it had found.
     */
    void onScanCancelled() {
        scanning = false;
        resetScanData();
        CacheScanManager.getInstance().suspendScan();
        stateListener.onItemRemoved(this);
    }

    /**
     * Lists the folder and hands each entry to the visitor, one level deeper. Without recursive
     * only the first level is visited.
     */
    void scanDirectory(String root, int depth, File dir, boolean recursive, FileVisitor visitor, Object target) {
        // With recursive false only the call at depth 0 lists anything; a visitor's deeper call at
        // depth 1 returns at once.
        if (stopRequested || cancelled || (!recursive && depth > 0)) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles gives null for an unreadable path or a plain file, which ends this branch
        // quietly.
        if (files == null) {
            return;
        }
        // The folder is reported before its entries are visited.
        CacheScanManager.getInstance().postPathItem(location, dir.getPath());
        for (File file : files) {
            // Each entry goes to the visitor one level deeper; the visitor decides whether to call
            // back here for subfolders.
            visitor.visit(root, depth + 1, file, recursive, target);
        }
    }

    /**
     * Takes temp files and APK files; a file is listed once however often it is met.
     */
    void checkFile(File file) {
        // Lowercased so names such as SETUP.APK or A.TMP match too.
        String name = file.getName().toLowerCase();
        if (name.endsWith(".apk")) {
            // Keyed by full path: a file met twice is listed and counted once.
            if (!apkFiles.containsKey(file.getPath())) {
                FileItem2 item = newFileItem(CacheType.APK, file);
                PackageManager pm = context.getPackageManager();
                // Version fields are filled only if the archive can be parsed; otherwise they stay
                // unset.
                PackageInfo info = pm.getPackageArchiveInfo(file.getPath(), 0);
                if (info != null) {
                    item.setVersionName(info.versionName);
                    item.setVersionCode(info.versionCode);
                }
                apkFiles.put(file.getPath(), item);
                sizeCounter.addTotalSize(AppCacheSizeEvent.APKFileSize, file.length());
                sizeCounter.addSelectedSize(SizeEvent.APKFileSize, file.length());
            }
        } else if (name.endsWith(".tmp") || name.endsWith(".temp")) {
            if (!tempFiles.containsKey(file.getPath())) {
                tempFiles.put(file.getPath(), newFileItem(CacheType.TEMP, file));
                sizeCounter.addTotalSize(AppCacheSizeEvent.TempFileSize, file.length());
                sizeCounter.addSelectedSize(SizeEvent.TempFileSize, file.length());
            }
        }
    }

    private FileItem2 newFileItem(CacheType type, File file) {
        FileItem2 item = new FileItem2(type);
        item.setFileName(file.getName());
        item.setSinglePath(file.getPath());
        item.setSize(file.length());
        // Big files start unselected, APK and temp files selected.
        item.setAllSelected(type != CacheType.BIG_FILE);
        return item;
    }

    /**
     * App caches, system cache, ad folders, then the whole storage for temp, APK and big files.
     */
    void scanFiles() {
        String root = getRoot();
        // Posted to the UI thread; the scan goes on without waiting for it.
        AppContext.runOnUiThread(new CacheRefreshTask(this));

        location = ScanLocation.SDCard;
        ArrayList<AppCacheSource> caches = new ArrayList<>();
        for (AppCacheSource source : CachePathResolver.getInstance(context).getCachePaths(root)) {
            ArrayList<CleanSubItem> children = source.getChildren();
            // Walks backwards so remove(i) only shifts entries that were already handled.
            for (int i = children.size() - 1; i >= 0; i--) {
                SubAppCacheBean sub = (SubAppCacheBean) children.get(i);
                measure(sub);
                // Empty paths drop out. Example: children of 0, 300 (deletable) and 200 bytes
                // leave two children, add 500 to the total and 300 to the selected size.
                if (sub.getSize() == 0) {
                    children.remove(i);
                    continue;
                }
                // Only deletable paths start selected.
                sub.setSelected(sub.isDeletable());
                sizeCounter.addTotalSize(AppCacheSizeEvent.CacheSize, sub.getSize());
                sizeCounter.addSelectedSize(SizeEvent.CacheSize, sub.isSelected() ? sub.getSize() : 0);
            }
            // An app whose paths were all empty is left out of the results.
            if (!children.isEmpty()) {
                source.updateSelectState();
                caches.add(source);
            }
        }
        // The list is assigned whole once complete, so a reader sees either the old or the
        // finished list.
        appCaches = caches;
        CacheScanManager.getInstance().onAppCacheScanDone();

        HashSet<String> ignoredAds = new HashSet<>();
        // Each entry of this ignore list must be an IgnoreAdBean, or the cast throws; their paths
        // keep ignored ad folders out of the result.
        for (CleanItemBean bean : getGroupItems()) {
            ignoredAds.add(((IgnoreAdBean) bean).getPath());
        }
        ArrayList<AdCleanItem> ads = CleanIgnoreManager.getInstance(context).getExistingItems(root, ignoredAds);
        for (AdCleanItem ad : ads) {
            // Walks each ad folder fully with that ad as the target, and the ad then starts fully
            // selected.
            scanDirectory(ad.getKey(), 0, new File(ad.getKey()), true, adVisitor, ad);
            ad.setAllSelected(true);
        }
        adItems = ads;
        CacheScanManager.getInstance().onAdScanDone();

        // One walk over the whole storage, with no target object.
        scanDirectory(root, 0, new File(root), true, largeFileVisitor, null);
        LinkedHashMap<String, FileItem2> big = new LinkedHashMap<>();
        // Iterates a copy of bigFiles; a path reported more than once gives one item, sized from
        // the file as it is now.
        for (BigFolderBean bean : new ArrayList<>(bigFiles)) {
            if (!big.containsKey(bean.getKey())) {
                FileItem2 item = newFileItem(CacheType.BIG_FILE, new File(bean.getKey()));
                big.put(bean.getKey(), item);
                // Big files add only to the total, matching their unselected start.
                sizeCounter.addTotalSize(AppCacheSizeEvent.BigFileSize, item.getSize());
            }
        }
        bigFileItems = new ArrayList<>(big.values());
        CacheScanManager.getInstance().onSdCardScanDone();
    }

    /**
     * Size, files and folders of one cache path; with a day limit only files old enough count.
     */
    private void measure(SubAppCacheBean sub) {
        // Uses the explicit child paths when there are any, else the entry's own path.
        HashSet<String> paths = sub.getChildList().isEmpty() ? new HashSet<>(Collections.singleton(sub.getPath())) : sub.getChildList();
        // counts holds bytes, files and folders in that order.
        long[] counts = new long[3];
        for (String path : paths) {
            count(new File(path), sub, counts, true);
        }
        // Example: a path holding folder b with files of 10 and 20 bytes and no day limit gives
        // size 30, 2 files, 1 folder.
        sub.setSize(counts[0]);
        sub.setFileCount((int) counts[1]);
        sub.setFolderCount((int) counts[2]);
    }

    private void count(File file, SubAppCacheBean sub, long[] counts, boolean top) {
        if (file.isDirectory()) {
            // The starting path itself is not counted as a folder.
            if (!top) {
                counts[2]++;
            }
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    count(child, sub, counts, false);
                }
            }
        } else if (file.isFile() && (sub.getDayBefore() <= 0 || sub.isOld(file))) {
            // Only files that pass the day test get here: with a day limit of zero or less every
            // file counts, otherwise only those isOld accepts; a path that is neither file nor
            // folder adds nothing.
            counts[0] += file.length();
            counts[1]++;
        }
    }

    /**
     * Folders of removed apps, without those the user ignores; waits for the rules to be loaded.
     */
    void scanResidue() {
        // Polls every 20 ms until the residue category reports selected or 10 seconds pass, then
        // goes on either way.
        long deadline = SystemClock.uptimeMillis() + 10000;
        while (!CleanCategory.RESIDUE.isSelected() && SystemClock.uptimeMillis() < deadline) {
            SystemClock.sleep(20);
        }
        location = ScanLocation.Residue;
        HashSet<String> ignored = new HashSet<>();
        // Each entry of this list must be a ResidueBean; the package names it holds are passed as
        // ignored to the residue match.
        for (CleanItemBean bean : getAppItems()) {
            ignored.addAll(((ResidueBean) bean).getPackageNames());
        }
        ArrayList<ResidueItem> found = ResidueManager.getInstance(context).scanFiles(new File(getRoot()), ignored);
        for (ResidueItem item : found) {
            // Iterates a copy of the item's paths, so the loop is not disturbed if the walk
            // changes that list.
            for (String path : new ArrayList<>(item.getPaths())) {
                scanDirectory(path, 0, new File(path), true, residueVisitor, item);
            }
            item.setAllSelected(true);
            // Counted after the walk, so the size is whatever the item holds once its folders were
            // visited.
            sizeCounter.addSelectedSize(SizeEvent.ResidueFileSize, item.getSize());
        }
        residueItems = found;
        // Switches back so later path reports are filed under the storage area again.
        location = ScanLocation.SDCard;
        CacheScanManager.getInstance().onResidueScanDone();
    }

    // region results

    public List<FileItem2> getCacheItems() {
        // A copy of the temp file items in the order they were first found.
        return new ArrayList<>(tempFiles.values());
    }

    /**
     * App caches, and the system cache as one more entry once its sizes are in (its phase is done
     * before the loader hears that it is complete).
     */
    public List<AppCacheItem> getFileItems() {
        // A fresh list each call, so adding the system cache entry never changes appCaches.
        List<AppCacheItem> items = new ArrayList<AppCacheItem>(appCaches);
        if (CleanChecker.SysCacheScanDoneEvent.isDone()) {
            // Example: packages with 0, 100 and 50 bytes give an entry with two children and size
            // 150; if all are 0 no entry is added.
            ArrayList<PackageCacheInfo> withCache = new ArrayList<>();
            long size = 0;
            for (PackageCacheInfo info : systemCacheLoader.getPackageInfos()) {
                if (info.getSize() > 0) {
                    withCache.add(info);
                    size += info.getSize();
                }
            }
            if (!withCache.isEmpty()) {
                SystemCacheBean bean = new SystemCacheBean();
                bean.setTitle(context.getString(R.string.clean_sys_cache));
                bean.setChildren(SystemSubItem.wrap(withCache));
                bean.setSize(size);
                bean.updateSelectState();
                items.add(bean);
            }
        }
        return items;
    }

    public List<ResidueItem> getScannedFiles() {
        // Returns the stored list itself, not a copy.
        return residueItems;
    }

    public List<AdCleanItem> getAdItems() {
        return adItems;
    }

    public List<FileItem2> getResidueItems() {
        // A copy of the APK file items in the order they were first found.
        return new ArrayList<>(apkFiles.values());
    }

    public List<FileItem2> getTaskItems() {
        return bigFileItems;
    }

    // endregion

    // region ignore lists

    public List<CleanItemBean> getNoteItems() {
        return ignoreList.getItems();
    }

    public List<CleanItemBean> getSkippedItems() {
        return ignoreList.getMatchedItems();
    }

    public List<CleanItemBean> getAppItems() {
        return ignoreList.getPendingItems();
    }

    public List<CleanItemBean> getGroupItems() {
        return ignoreList.getHistoryItems();
    }

    public void addResidueItem(AppCacheSource source) {
        ignoreList.add(new IgnoreCacheAppBean(source));
    }

    /**
     * The path also leaves its app, so that the clean passes it over.
     */
    public void addResidueEntry(AppCacheSource source, SubAppCacheBean entry) {
        ignoreList.add(new IgnoreCachePathBean(entry));
        source.removeChild(entry);
    }

    public void addMemoryItem(ResidueItem item) {
        ignoreList.add(new ResidueBean(item));
    }

    public void addAdItem(AdCleanItem item) {
        ignoreList.add(new IgnoreAdBean(item));
    }

    public void addFilterItem(IgnoreAdBean bean) {
        ignoreList.add(bean);
    }

    public void addAppItem(IgnoreCacheAppBean bean) {
        ignoreList.add(bean);
    }

    public void addGroupItem(IgnoreCachePathBean bean) {
        ignoreList.add(bean);
    }

    public void addTaskItem(ResidueBean bean) {
        ignoreList.add(bean);
    }

    /**
     * Puts each entry on the ignore list of its kind.
     */
    public void ignoreItems(List<CleanGroup> list) {
        // Entries of any other type are skipped.
        for (CleanGroup item : list) {
            if (item instanceof AppCacheSource) {
                addResidueItem((AppCacheSource) item);
            } else if (item instanceof ResidueItem) {
                addMemoryItem((ResidueItem) item);
            } else if (item instanceof AdCleanItem) {
                addAdItem((AdCleanItem) item);
            }
        }
    }

    // endregion

    // region selection and clean

    private void select(List<CleanGroup> list, boolean selected) {
        // Sets the group and each of its children, so the two agree.
        for (CleanGroup item : list) {
            item.setAllSelected(selected);
            for (CleanSubItem child : item.getChildren()) {
                child.setSelected(selected);
            }
        }
    }

    public void selectCacheItems(List<CleanGroup> list) {
        select(list, true);
    }

    public void selectItems(List<CleanGroup> list) {
        select(list, true);
    }

    public void unselectItems(List<CleanGroup> list) {
        select(list, false);
    }

    public void deselectItems(List<CleanGroup> list) {
        select(list, false);
    }

    /**
     * Cleans the selected part of each entry: files and folders are deleted, the system cache is
     * cleared and running apps are stopped.
     */
    public void removeItems(List<CleanGroup> list) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (CleanGroup item : list) {
            // The system cache is cleared as a whole once any part of it is selected.
            if (item instanceof SystemCacheBean) {
                if (!item.isNoneSelected()) {
                    CacheCleaner.clearCache(context);
                }
            } else if (item instanceof AppCacheSource) {
                // Only the selected paths of an app are removed.
                for (CleanSubItem child : item.getChildren()) {
                    if (child.isSelected()) {
                        removeCache((SubAppCacheBean) child);
                    }
                }
            } else if (item instanceof MemoryItem) {
                // Running apps are stopped by their key, and only when fully selected.
                if (item.isAllSelected()) {
                    am.killBackgroundProcesses(item.getKey());
                }
            } else if (item.isAllSelected()) {
                for (String path : item.getPaths()) {
                    PathUtils.deletePath(path);
                }
            }
        }
    }

    private void removeCache(SubAppCacheBean sub) {
        HashSet<String> paths = sub.getChildList().isEmpty() ? new HashSet<>(Collections.singleton(sub.getPath())) : sub.getChildList();
        for (String path : paths) {
            // Without a day limit the whole path goes; with one, only its old files.
            if (sub.getDayBefore() <= 0) {
                PathUtils.deletePath(path);
            } else {
                removeOld(new File(path), sub);
            }
        }
    }

    private void removeOld(File file, SubAppCacheBean sub) {
        // Null for an unreadable path or plain file, which ends this branch.
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        for (File child : files) {
            if (child.isDirectory()) {
                // Folders are walked but kept, even if left empty.
                removeOld(child, sub);
            } else if (sub.isOld(child)) {
                child.delete();
            }
        }
    }

    // endregion

    // region scan control

    /**
     * Drops the results of the last scan.
     */
    public void clearScanCache() {
        // While scanning only the flag is set, so the running walks return early; the collections
        // are not touched here.
        if (scanning) {
            cancelled = true;
        } else {
            resetScanData();
        }
    }

    /**
     * The share of the scan phases that are done, from 0 to 1.
     */
    public float getProgress() {
        int done = 0;
        for (CleanChecker checker : CleanChecker.values()) {
            if (checker.isDone()) {
                done++;
            }
        }
        // Example: three of the six phases done gives 0.5.
        return (float) done / CleanChecker.values().length;
    }

    public void refreshScan() {
        // Does nothing while a scan is running.
        begin();
    }

    public void stopScan() {
        stop();
    }

    // endregion
}
