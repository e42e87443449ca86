/*
 * Refreshes the storage figures and then reposts itself, so it repeats every 30 seconds until
 * cancelRefresh() removes it.
 */
package net.lorrivel;

class RefreshTask implements Runnable {

    final StorageFragment fragment;

    RefreshTask(StorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshStorage();
        fragment.scheduleRefresh();
    }
}
