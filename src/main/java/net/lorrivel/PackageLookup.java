/*
 * Single shared PackageManager helper whose public fetch methods each run one query on a new
 * thread and block until it ends. Each fetch locks the instance, starts the matching task with
 * this as owner, joins it without giving up on interrupts, then reads the volatile field the task
 * wrote, sets it back to null and returns it. The package-private load and get methods hold the
 * actual PackageManager calls, and each refills the shared packageManager when it finds it null. A
 * null return means the task failed three times, returned early, or the query itself gave null.
 */
package net.lorrivel;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.List;

import app.core.base.AppContext;

public class PackageLookup {

    /**
     * Result slots written by worker tasks and read by the fetching thread; each fetch clears its
     * slot after reading so a later call cannot return a stale value.
     */
    volatile PackageInfo packageInfo = null;

    volatile PackageInfo archivePackageInfo = null;

    volatile ApplicationInfo applicationInfo = null;

    /**
     * Shared by fetchIconByPackage, fetchArchiveIcon and fetchAppIcon; the per-instance lock keeps
     * them from overlapping on it.
     */
    volatile Drawable icon = null;

    volatile List<PackageInfo> installedPackages = null;

    volatile List<ApplicationInfo> installedApplications = null;

    private volatile List<ResolveInfo> resolveInfos = null;

    volatile CharSequence label = null;

    private volatile ActivityInfo activityInfo = null;

    volatile String[] packageNames = null;

    private volatile ResolveInfo resolveInfo = null;

    private volatile Intent intent = null;

    /**
     * Read at construction, so AppContext must already hold a context when getInstance first runs;
     * the methods and tasks refill it if it is null.
     */
    PackageManager packageManager = AppContext.getContext().getPackageManager();

    private PackageLookup() {
    }
    /**
     * Created by the first getInstance call and guarded by the class lock.
     */
    private static PackageLookup instance;

    final PackageInfo getArchivePackageInfo(
            final String archiveFilePath,
            final int flags
    ) {

        if (packageManager == null) {
            packageManager = AppContext.getContext().getPackageManager();
        }
        return packageManager.getPackageArchiveInfo(archiveFilePath, flags);
    }

    final String[] getPackageNamesForUid(
            final int uid
    ) {

        if (packageManager == null) {
            packageManager = AppContext.getContext().getPackageManager();
        }
        return packageManager.getPackagesForUid(uid);
    }

    /**
     * Locking the class on every call makes the null check and creation one step, so two threads
     * can't each build an instance.
     */
    public static PackageLookup getInstance() {

        synchronized (PackageLookup.class) {

            if (instance == null) {
                instance = new PackageLookup();
            }

            return instance;
        }
    }

    /**
     * Unlike the other loaders, this one swallows every exception, including a failed context
     * lookup or a missing package, and reports them as null.
     */
    Drawable loadIconByPackage(final String packageName) {

        if (packageManager == null) {

            try {
                packageManager = AppContext.getContext().getPackageManager();
            } catch (final Exception e) {
            }
        }

        Drawable icon;

        try {
            icon = packageManager.getApplicationIcon(packageName);
        } catch (final Exception e) {
            icon = null;
        }

        return icon;
    }

    CharSequence loadAppLabel(
            final ApplicationInfo applicationInfo
    ) {

        if (packageManager == null) {
            packageManager = AppContext.getContext().getPackageManager();
        }
        return packageManager.getApplicationLabel(applicationInfo);
    }

    /**
     * Throws NameNotFoundException for a package that isn't installed; the calling task catches it
     * and retries.
     */
    final PackageInfo getPackageInfo(
            final String packageName,
            final int flags
    ) throws PackageManager.NameNotFoundException {

        if (packageManager == null) {
            packageManager = AppContext.getContext().getPackageManager();
        }
        return packageManager.getPackageInfo(packageName, flags);
    }

    Drawable loadAppIcon(
            final ApplicationInfo applicationInfo
    ) {

        if (packageManager == null) {
            packageManager = AppContext.getContext().getPackageManager();
        }
        return packageManager.getApplicationIcon(applicationInfo);
    }

    List<PackageInfo> loadInstalledPackages(
            final int flags
    ) {

        if (packageManager == null) {
            packageManager = AppContext.getContext().getPackageManager();
        }
        return packageManager.getInstalledPackages(flags);
    }

    final ApplicationInfo getApplicationInfo(
            final String packageName,
            final int flags
    ) throws PackageManager.NameNotFoundException {

        if (packageManager == null) {
            packageManager = AppContext.getContext().getPackageManager();
        }
        return packageManager.getApplicationInfo(packageName, flags);
    }

    final List<ApplicationInfo> loadInstalledApplications(
            final int flags
    ) {

        if (packageManager == null) {
            packageManager = AppContext.getContext().getPackageManager();
        }
        return packageManager.getInstalledApplications(flags);
    }

    public PackageInfo fetchPackageInfo(
            final String packageName,
            final int flags
    ) {

        // The instance lock lets only one fetch at a time use the result fields; a second caller
        // waits until the first worker has finished and its slot is cleared.
        synchronized (this) {

            final Thread thread = new Thread(
                    new PackageInfoTask(this,packageName, flags)
            );

            thread.start();

            // The worker's writes happen before join returns, so the read below sees them.
            joinWorker(thread);

            final PackageInfo packageInfo = this.packageInfo;

            // Cleared so that if the next lookup fails and writes nothing, it returns null rather
            // than this result.
            this.packageInfo = null;

            return packageInfo;
        }
    }

    public Drawable fetchIconByPackage(
            final String packageName
    ) {

        synchronized (this) {

            final Thread thread = new Thread(
                    new net.lorrivel.IconByPackageTask(
                            this, packageName
                    )
            );

            thread.start();

            joinWorker(thread);

            final Drawable icon = this.icon;

            this.icon = null;

            return icon;
        }
    }

    /**
     * Gives null if the file path is empty or the file is missing or unparseable.
     */
    public Drawable fetchArchiveIcon(
            final String filePath,
            final int width,
            final int height
    ) {

        // Width and height go to the task unchanged, and the icon comes back scaled to exactly
        // those pixels.
        synchronized (this) {

            final Thread thread = new Thread(
                    new net.lorrivel.ArchiveIconTask(
                            this,
                            filePath,
                            width,
                            height
                    )
            );

            thread.start();

            joinWorker(thread);

            final Drawable icon = this.icon;

            this.icon = null;

            return icon;
        }
    }

    /**
     * Returns the label the PackageManager gives for the info, or null after three failed tries.
     */
    public CharSequence fetchAppLabel(
            final ApplicationInfo applicationInfo
    ) {

        synchronized (this) {

            final Thread thread = new Thread(
                    new net.lorrivel.AppLabelTask(
                            this,
                            applicationInfo
                    )
            );

            thread.start();

            joinWorker(thread);

            final CharSequence label = this.label;

            this.label = null;

            return label;
        }
    }

    /**
     * Returns whatever PackageManager listed for these flags; null only when all three tries
     * threw.
     */
    public List<PackageInfo> fetchInstalledPackages(
            final int flags
    ) {

        synchronized (this) {

            final Thread thread = new Thread(
                    new net.lorrivel.InstalledPackagesTask(
                            this, flags
                    )
            );

            thread.start();

            joinWorker(thread);

            final List<PackageInfo> installedPackages = this.installedPackages;


            this.installedPackages = null;

            return installedPackages;
        }
    }

    /**
     * Null for a package that isn't installed, after the task's three tries.
     */
    public ApplicationInfo fetchApplicationInfo(
            final String packageName,
            final int flags
    ) {

        synchronized (this) {

            final Thread thread = new Thread(
                    new net.lorrivel.ApplicationInfoTask(
                            this, packageName, flags
                    )
            );

            thread.start();

            joinWorker(thread);

            final ApplicationInfo applicationInfo = this.applicationInfo;

            this.applicationInfo = null;

            return applicationInfo;
        }
    }

    /**
     * Returns the shared packageManager as it stands, without the null check the loaders perform.
     */
    public PackageManager getPackageManager2() {

        return packageManager;
    }

    /**
     * Shares the icon slot with the other two icon fetches; the result is the unscaled drawable
     * the PackageManager returns.
     */
    public Drawable fetchAppIcon(
            final ApplicationInfo applicationInfo
    ) {

        synchronized (this) {

            final Thread thread = new Thread(
                    new net.lorrivel.AppIconTask(
                            this, applicationInfo
                    )
            );

            thread.start();

            joinWorker(thread);

            final Drawable icon = this.icon;

            this.icon = null;

            return icon;
        }
    }

    /**
     * Same pattern as fetchInstalledPackages, for ApplicationInfo entries.
     */
    public List<ApplicationInfo> fetchInstalledApplications(
            final int flags
    ) {

        synchronized (this) {

            final Thread thread = new Thread(
                    new net.lorrivel.InstalledAppsTask(
                            this, flags
                    )
            );

            thread.start();

            joinWorker(thread);

            final List<ApplicationInfo> installedApplications = this.installedApplications;

            this.installedApplications = null;

            return installedApplications;
        }
    }

    /**
     * filePath is the path of a package file on disk, passed through the task to
     * getPackageArchiveInfo, which gives null when the file can't be parsed.
     */
    public PackageInfo fetchArchivePackageInfo(
            final String filePath,
            final int flags
    ) {

        synchronized (this) {

            final Thread thread = new Thread(
                    new net.lorrivel.ArchivePackageInfoTask(
                            this,filePath,flags
                    )
            );

            thread.start();

            joinWorker(thread);

            final PackageInfo packageInfo = this.archivePackageInfo;

            this.archivePackageInfo = null;

            return packageInfo;
        }
    }

    /**
     * Returns the names PackageManager lists for the uid, or null when it lists none or every try
     * threw.
     */
    public String[] fetchPackageNamesForUid(
            final int uid
    ) {

        synchronized (this) {

            final Thread thread = new Thread(
                    new net.lorrivel.PackageNamesTask(
                            this, uid
                    )
            );

            thread.start();

            joinWorker(thread);

            final String[] packageNames = this.packageNames;

            this.packageNames = null;

            return packageNames;
        }
    }

    /**
     * An interrupt does not end the wait. The worker always finishes before its result field is
     * read, and the interrupt is restored afterwards.
     */
    private static void joinWorker(final Thread thread) {
        boolean interrupted = false;
        while (true) {
            try {
                thread.join();
                break;
            } catch (final InterruptedException e) {
                // Only remembers that an interrupt came; the loop then joins again until the
                // worker ends.
                interrupted = true;
            }
        }
        // One or several interrupts during the wait all collapse into a single set flag here.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
