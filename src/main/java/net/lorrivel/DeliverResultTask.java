/*
 * Runs on the scan thread to remove one path from the stored file index, then marks the manager
 * idle so scans and searches can run again.
 */
package net.lorrivel;

class DeliverResultTask implements Runnable {

    final QueryResultListener listener;
    final PathEvent2 result;

    DeliverResultTask(QueryResultListener queryResultListener, PathEvent2 pathEvent) {
        listener = queryResultListener;
        result = pathEvent;
    }

    @Override
    public void run() {
        listener.manager.storage.deleteByPath(result.path);
        // idle
        listener.manager.state = 4;
    }
}
