/*
 * Frees app cache space and measures the cache size of each package. clearCache deletes folders
 * named "cache" under Android/data on external storage, on a new thread, for API 23 and up; below
 * that it asks PackageManager through reflection to free storage. For sizes, queryPackageSize
 * calls getPackageSizeInfo by reflection and hands each answer to a PackageStatsObserver. The
 * observer adds to totalSize and increments finishedCount on this instance. The callback that
 * reaches the expected count reports the total and notifies the listener. Nothing here resets
 * totalSize or finishedCount, so counts carry over if an instance is reused.
 */
package net.lorrivel;

import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class CacheCleaner {
    /**
     * Shared by every PackageStatsObserver this instance creates; each one adds to it while
     * holding this object's lock.
     */
    long totalSize = 0;
    /**
     * Atomic so that callbacks finishing at the same time each count exactly once toward the
     * expected count.
     */
    AtomicInteger finishedCount = new AtomicInteger(0);
    /**
     * When true, the final callback of a non-system scan stores the total through MemoryStatsStore
     * instead of posting scan progress.
     */
    boolean finished = false;
    CleanCallback2 listener;
    private Context context;

    public CacheCleaner(Context context) {
        this.context = context;
    }

    public CacheCleaner(Context context, boolean flag) {
        this.context = context;
        // The flag argument is not read; this form only sets finished, which changes where the
        // final total of a non-system scan goes.
        finished = true;
    }

    public static void clearCache(Context context) {
        // On API 23 and later, the cache folders are deleted on a separate thread; earlier
        // versions use the reflective freeStorageAndNotify request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new Thread(new ClearCacheRunnable(context)).start();
        } else {
            freeStorageSpace(context);
        }
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Size of the data partition in bytes, block count times block size; 1,000,000 blocks of 4096
     * bytes give 4,096,000,000.
     */
    private static long getTotalDataSize() {
        File root = Environment.getDataDirectory();
        StatFs sf = new StatFs(root.getPath());
        long blockSize = sf.getBlockSize();
        long totalBlocks = sf.getBlockCount();
        return totalBlocks * blockSize;
    }

    public static void clearAppCaches(Context context) {
        clearAppCaches(context, null);
    }

    /**
     * Deletes every child named "cache", in any letter case, inside each folder of Android/data on
     * external storage, or inside the folder of packageName alone when it is not null.
     */
    public static void clearAppCaches(Context context, String packageName) {
        if (!isSdCardMounted()) {
            return;
        }

        CacheDirFilter filter = new CacheDirFilter();
        // The external cache folder sits at Android/data/<package>/cache, so two getParentFile
        // calls reach Android/data. If getExternalCacheDir returns null, the dereference throws
        // and the path is built from the external storage root instead.
        File cacheDir = context.getExternalCacheDir();
        File dataDir;
        try {
            dataDir = cacheDir.getParentFile().getParentFile();
        } catch (Exception e) {
            dataDir = new File(Environment.getExternalStorageDirectory().getPath() +
                    File.separator + "Android" + File.separator + "data");
        }

        // listFiles returns null when the folder cannot be listed, which ends the sweep with
        // nothing deleted.
        File[] appDirs = dataDir.listFiles();
        if (null == appDirs) {
            return;
        }
        for (File appDir : appDirs) {
            if (packageName != null && !packageName.equals(appDir.getName())) {
                continue;
            }
            File[] caches = appDir.listFiles(filter);
            if (null == caches) {
                continue;
            }
            for (File cache : caches) {
                PathUtils.deletePath(cache.getPath());
            }
        }
    }

    private static void freeStorageSpace(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            Method method = pm.getClass().getMethod("freeStorageAndNotify",
                    new Class[] {long.class, IPackageDataObserver.class});
            // The request size is the partition total minus one byte; any failure, including a
            // missing method, is swallowed.
            method.invoke(pm, getTotalDataSize() - 1, new EmptyPackageDataObserver());
        } catch (Exception e) {
        }
    }

    public void getPackageSizes(ArrayList<PackageCacheInfo> packageInfos) {
        // Every query gets the full list size as its expected count, so whichever completes last
        // triggers the report.
        int expectedCount = packageInfos.size();
        for (int i = 0; i < packageInfos.size(); i++) {
            try {
                queryPackageSize(packageInfos.get(i), expectedCount, true);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The result arrives asynchronously through PackageStatsObserver. Entries with a null package
     * name, or whose query cannot be sent, report an empty result to the observer at once.
     */
    public void queryPackageSize(PackageCacheInfo packageCacheInfo, int expectedCount,
            boolean systemScan) {
        if (packageCacheInfo.getPackageName() != null) {
            PackageManager pm = context.getPackageManager();
            try {
                Method getPackageSizeInfo = null;
                // With SdkFlags.isNewApi the public getMethod lookup is used, otherwise
                // getDeclaredMethod. A failed lookup leaves the method null, so invoke throws and
                // the empty-size report below runs instead.
                if (SdkFlags.isNewApi) {
                    Class[] classes = new Class[]{String.class, IPackageStatsObserver.class};
                    try {
                        getPackageSizeInfo = pm.getClass().
                                getMethod("getPackageSizeInfo", classes);
                    } catch (NoSuchMethodException e) {
                    }
                } else {
                    try {
                        getPackageSizeInfo = pm.getClass().getDeclaredMethod("getPackageSizeInfo",
                                new Class[]{String.class, IPackageStatsObserver.class});
                    } catch (NoSuchMethodException e) {
                    }
                }
                getPackageSizeInfo.invoke(pm,
                        new Object[]{packageCacheInfo.getPackageName(),
                                new PackageStatsObserver(this, packageCacheInfo, expectedCount,
                                        systemScan)});
            } catch (Exception e) {
                // Reporting a zero-sized result still advances the completion count, so the
                // expected count can be reached when a query fails.
                reportEmptySize(packageCacheInfo, expectedCount, systemScan);
            }
        } else {
            reportEmptySize(packageCacheInfo, expectedCount, systemScan);
        }
    }

    /**
     * Feeds a fresh observer a PackageStats that has only the package name set and all sizes at
     * zero, marked as succeeded.
     */
    private void reportEmptySize(PackageCacheInfo packageCacheInfo, int expectedCount,
            boolean systemScan) {
        try {
            new PackageStatsObserver(this, packageCacheInfo, expectedCount, systemScan)
                    .onGetStatsCompleted(new PackageStats(packageCacheInfo.getPackageName()), true);
        } catch (Exception e) {
        }
    }

    public void setListener(CleanCallback2 listener) {
        this.listener = listener;
    }

}
