/*
 * Loads the APK file size of each user-installed app on a background thread and hands the list to
 * LoaderManager. loadInBackground() runs computeAppSizes(), and deliverSizes() caches the result
 * in sizes and passes it on only while the loader is started. onStartLoading() redelivers that
 * cache or forces a new load. onStopLoading() cancels a running load, and onReset() also drops the
 * cache.
 */
package net.lorrivel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.AsyncTaskLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class AppSizeLoader extends AsyncTaskLoader {

    private List<Long> sizes;

    AppSizeLoader(Context context) {
        super(context);
    }

    private void releaseSizes(List<Long> sizes) {
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    /**
     * Asks PackageLookup for the installed applications with the GET_UNINSTALLED_PACKAGES flag and
     * keeps one size per entry that passes the filter. A null list gives an empty result, not
     * null.
     */
    public List<Long> computeAppSizes() {
        List<ApplicationInfo> applicationInfos = PackageLookup.getInstance().fetchInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        if (applicationInfos == null) {
            applicationInfos = new ArrayList<ApplicationInfo>();
        }
        int capacity = applicationInfos.size();
        List<Long> sizes = new ArrayList<Long>(capacity);
        for (int i = 0; i < capacity; i++) {
            ApplicationInfo info = applicationInfos.get(i);
            // Counts only entries flagged installed that are neither system apps nor updated
            // system apps, and skips the one package named here.
            if ((info.flags & ApplicationInfo.FLAG_INSTALLED) != 0 && (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0  && !info.packageName.equals("com.mobile.manager.file.explore")) {
                File apkFile = new File(info.sourceDir);
                // File.length() yields 0 when sourceDir names no readable file, so such an app
                // still adds an entry of 0.
                sizes.add(apkFile.length());
            }
        }
        return sizes;
    }

    @Override
    public void onCanceled(Object o) {
        onSizesDelivered((List<Long>) o);
    }

    /**
     * The cache is replaced before delivery so that onStartLoading() can redeliver it later. The
     * result reaches the callbacks only when isStarted() holds.
     */
    public void deliverSizes(List<Long> sizes) {
        if (isReset() && sizes != null) {
            releaseSizes(sizes);
        }
        List<Long> oldSizes = this.sizes;
        this.sizes = sizes;
        if (isStarted()) {
            super.deliverResult(sizes);
        }
        if (oldSizes != null) {
            releaseSizes(oldSizes);
        }
    }

    @Override
    public void deliverResult(Object o) {
        deliverSizes((List<Long>) o);
    }

    public void onSizesDelivered(List<Long> sizes) {
        super.onCanceled(sizes);
        releaseSizes(sizes);
    }

    @Override
    protected void onStartLoading() {
        // A cached list is delivered again at once; forceLoad() then runs when takeContentChanged() holds or nothing is
        // cached.
        if (sizes != null) {
            deliverSizes(sizes);
        }
        if (takeContentChanged() || sizes == null) {
            forceLoad();
        }
    }

    @Override
    public Object loadInBackground() {
        return computeAppSizes();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        // Cleared after release so a later onStartLoading() cannot deliver the old list.
        if (sizes != null) {
            releaseSizes(sizes);
            sizes = null;
        }
    }
}
