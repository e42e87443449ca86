/*
 * Scans in the background for recently modified files under each storage root. Each direct child
 * directory of a root is listed, down to four levels below it. Every file changed within the
 * window goes into a per-directory group keyed by time bucket and media flag, and groups with at
 * least two files join the result. On the main thread the results are sorted by type and passed to
 * the callback, and a null result is reported as a failure.
 */
package net.lorrivel;

import android.os.AsyncTask;

import app.core.base.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecentScanTask extends AsyncTask<Void, Integer, List<RecentGroup>> {
    private RecentLoaderCallback callback;
    private List<RecentGroup> groups = new ArrayList();
    /**
     * Reset in onPreExecute, so file ages are measured from the moment the scan starts.
     */
    private long startTime = System.currentTimeMillis();

    private void sortGroups() {
        Collections.sort(this.groups, new GroupTypeComparator(this));
    }

    @Override
    protected List<RecentGroup> doInBackground(Void... voidArr) {
        return scanFiles((Void[]) voidArr);
    }

    private void scanDirectory(File dir, int depth) {
        // Children of a root enter at depth 0, so directories at depths 0 to 4 are listed and
        // anything deeper is skipped.
        if (depth > 4) {
            return;
        }
        if (dir != null && dir.exists() && dir.isDirectory()) {
            // Groups are local to each call, so a group never mixes files from different
            // directories.
            List<RecentGroup> list = new ArrayList();
            File[] files = dir.listFiles();
            if (files != null) {
                for (File i : files) {
                    if (isCancelled()) {
                        return;
                    }
                    if (i.isDirectory()) {
                        scanDirectory(i, depth + 1);
                    } else {
                        // A negative age means a timestamp later than the scan start; the check
                        // below excludes such files.
                        long millis = startTime - i.lastModified();
                        // only files modified within the last 30 days
                        if (millis >= 0 && millis <= 2592000000L) {
                            int time_bucket = RecentFileUtils.getTimeBucket(millis);
                            boolean isMedia = RecentFileUtils.isMediaName(i.getName());
                            boolean isAdded = false;
                            for (RecentGroup item : list) {
                                if (isCancelled()) {
                                    return;
                                }
                                // At most one group can match, because a new group is created only
                                // when none matched.
                                if (item.getType() == time_bucket && isMedia == item.isMedia()) {
                                    item.addFile(i);
                                    isAdded = true;
                                }
                            }
                            if (!isAdded) {
                                list.add(new RecentGroup(i));
                            }
                        }
                    }
                }
                // Groups from subdirectories were already added during the loop, so they come
                // before this directory's own groups.
                for (RecentGroup item2 : list) {
                    if (item2.getFileCount() > 1) {
                        groups.add(item2);
                    }
                }
            }
        }
    }

    protected List<RecentGroup> scanFiles(Void... voidArr) {
        for (String item : StoragePaths.getStoragePaths(AppContext.getContext())) {
            if (isCancelled()) {
                return null;
            }
            File file = new File(item);
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children == null) {
                    // A root that cannot be listed ends the whole scan with null, which
                    // deliverResult reports through onFailed.
                    return null;
                }
                for (File i : children) {
                    if (isCancelled()) {
                        return null;
                    }
                    // scanDirectory ignores anything that is not a directory, so files lying
                    // directly in a root are never collected.
                    scanDirectory(i, 0);
                }
            }
        }
        return groups;
    }

    protected void deliverResult(List<RecentGroup> list) {
        // Sorts the task's own list, which is the same object scanFiles returns on success.
        // Collections.sort is stable, so groups with equal types keep their discovery order.
        sortGroups();
        if (this.callback != null) {
            if (list == null) {
                this.callback.onFailed();
            } else {
                this.callback.onLoaded(list);
            }
        }
    }

    public void setCallback(RecentLoaderCallback recentLoaderCallback) {
        this.callback = recentLoaderCallback;
    }

    protected void onProgress(Integer... numArr) {
        if (this.callback != null) {
            this.callback.onReset();
        }
    }

    @Override
    protected void onCancelled() {
        this.callback.onCancelled();
    }

    @Override
    protected void onPostExecute(List<RecentGroup> list) {
        deliverResult(list);
    }

    @Override
    protected void onPreExecute() {
        this.groups.clear();
        this.startTime = System.currentTimeMillis();
        if (this.callback != null) {
            this.callback.onLoading();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... numArr) {
        onProgress(numArr);
    }
}
