package net.lorrivel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.base.AppContext;

/**
 * The installed packages with the cache sizes the system reports for them: the system cache.
 */
public class MemoryStatsStore {
    private static MemoryStatsStore instance;
    private final Context context;
    private ArrayList<PackageCacheInfo> packageInfos = new ArrayList<>();
    private volatile long totalSize;
    volatile boolean completed;
    long completedTime;

    private MemoryStatsStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MemoryStatsStore getInstance() {
        if (instance == null) {
            instance = new MemoryStatsStore(AppContext.getContext());
        }
        return instance;
    }

    /**
     * Lists the installed packages and asks the system for their sizes; completed is set once all
     * have answered.
     */
    public void load() {
        completed = false;
        PackageManager pm = context.getPackageManager();
        ArrayList<PackageCacheInfo> infos = new ArrayList<>();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            PackageCacheInfo info = new PackageCacheInfo();
            info.packageName = app.packageName;
            info.name = String.valueOf(app.loadLabel(pm));
            info.isSystem = (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            infos.add(info);
        }
        packageInfos = infos;
        CacheCleaner cleaner = new CacheCleaner(context);
        cleaner.setListener(new OwnerCompleteCallback(this));
        cleaner.getPackageSizes(infos);
    }

    public boolean isLoaded() {
        return completed;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public List<PackageCacheInfo> getPackageInfos() {
        return packageInfos;
    }

    /**
     * The system scan is in: the total, and the packages ordered by cache size.
     */
    public void updateSystemCacheSize(long size) {
        totalSize = size;
        Collections.sort(packageInfos, new SizeComparator(this));
    }

    public void updateCacheSize(long size) {
        totalSize = size;
    }
}
