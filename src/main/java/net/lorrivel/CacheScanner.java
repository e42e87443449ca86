/*
 * Lists the packages behind the running processes, one entry per package, with the memory their
 * processes hold. getRunningApps makes two passes. The first groups processes by package in a
 * LinkedHashMap, keeping first-seen order and recording each package's label, launch intent,
 * hidden flag, pids and foreground state. The second asks ActivityManager for the memory of all of
 * a package's pids in one call and adds up their total PSS. The instance is a lazily made
 * singleton over the application context, while getRunningApps is static and takes its context and
 * ignore list.
 */
package net.lorrivel;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Finds the running apps and the memory they hold.
 */
public class CacheScanner {
    private static CacheScanner instance;
    private final Context context;

    private CacheScanner(Context context) {
        // Keeps the application context, so the singleton never holds an activity that was passed
        // in.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so two first calls cannot make two instances; the context given in later calls
     * is ignored.
     */
    public static synchronized CacheScanner getInstance(Context context) {
        if (instance == null) {
            instance = new CacheScanner(context);
        }
        return instance;
    }

    /**
     * Packages the user keeps running.
     */
    public HiddenPathStore getIgnoreList() {
        return HiddenPathStore.getInstance();
    }

    /**
     * One entry per package of the running processes, without this app; memory in KiB.
     */
    public static List<RunningAppBean> getRunningApps(Context context, HiddenPathStore ignoreList) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = context.getPackageManager();
        LinkedHashMap<String, RunningAppBean> apps = new LinkedHashMap<>();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses may return null; the result is then an empty list.
        if (processes == null) {
            return new ArrayList<>();
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pkgList == null) {
                continue;
            }
            for (String pkg : process.pkgList) {
                // Leaves out this app's own package in whatever process it appears.
                if (pkg.equals(context.getPackageName())) {
                    continue;
                }
                RunningAppBean app = apps.get(pkg);
                if (app == null) {
                    app = new RunningAppBean();
                    app.packageName = pkg;
                    // Only the first process seen with the package gives the process name; later
                    // processes add just their pids.
                    app.processName = process.processName;
                    app.label = pkg;
                    try {
                        ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                        app.label = String.valueOf(info.loadLabel(pm));
                    } catch (PackageManager.NameNotFoundException e) {
                        app.label = pkg;
                    }
                    // An app counts as launchable when the package manager has a launch intent for
                    // it.
                    app.launchable = pm.getLaunchIntentForPackage(pkg) != null;
                    app.ignored = ignoreList.isHidden(pkg);
                    app.memory = 0;
                    apps.put(pkg, app);
                }
                app.pids.add(process.pid);
                // Lower importance values mean more important, so foreground or above sets the
                // flag; once any process sets it, it stays true.
                if (process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    app.foreground = true;
                }
            }
        }
        for (RunningAppBean app : apps.values()) {
            int[] pids = new int[app.pids.size()];
            for (int i = 0; i < pids.length; i++) {
                pids[i] = app.pids.get(i);
            }
            // One call covers all pids of the package; a null array or null entry is skipped and
            // adds nothing.
            Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(pids);
            if (infos != null) {
                for (Debug.MemoryInfo info : infos) {
                    if (info != null) {
                        // getTotalPss is in KiB; processes of 20000 and 5000 give a memory of
                        // 25000.
                        app.memory += info.getTotalPss();
                    }
                }
            }
        }
        return new ArrayList<>(apps.values());
    }
}
