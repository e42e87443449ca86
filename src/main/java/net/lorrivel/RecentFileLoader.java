/*
 * Process-wide holder of the latest recent-file groups. load starts a RecentScanTask with this
 * loader as its callback, and the task's lifecycle callbacks toggle the loading flag. On success
 * the results are copied into the one shared list and pushed to the weakly held listener.
 */
package net.lorrivel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class RecentFileLoader implements RecentLoaderCallback {
    private static RecentFileLoader instance;
    private List<RecentGroup> groups = new ArrayList();
    /**
     * Held weakly so that this static singleton does not keep a presenter or its view alive.
     */
    private WeakReference<RecentListListener> listener;
    private boolean loading = false;
    private RecentScanTask task;

    private RecentFileLoader() {
    }

    public static RecentFileLoader getInstance() {
        if (instance == null) {
            synchronized (RecentFileLoader.class) {
                if (instance == null) {
                    instance = new RecentFileLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onFailed() {
        this.loading = false;
    }

    @Override
    public void onLoaded(List<RecentGroup> groups) {
        // The list is cleared and refilled in place rather than replaced, so references already
        // handed out by getGroups see the new contents.
        this.groups.clear();
        this.groups.addAll(groups);
        this.loading = false;
        if (this.listener != null) {
            RecentListListener listener = this.listener.get();
            if (listener != null) {
                listener.onListUpdated(this.groups);
            }
        }
    }

    public void setListener(RecentListListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public List<RecentGroup> getGroups() {
        return this.groups;
    }

    public void load() {
        // execute runs onPreExecute, and so onLoading, synchronously on the calling thread.
        // loading is therefore already true afterwards, and a second call before the scan ends is
        // ignored.
        if (!this.loading) {
            this.task = new RecentScanTask();
            this.task.setCallback(this);
            this.task.execute(new Void[0]);
        }
    }

    public void cancel() {
        if (this.task != null) {
            this.task.cancel(true);
        }
    }

    @Override
    public void onLoading() {
        this.loading = true;
    }

    @Override
    public void onCancelled() {
        this.loading = false;
    }
}
