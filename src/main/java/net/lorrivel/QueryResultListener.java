/*
 * Receives PathEvent2 on the EventBus, sets the manager to querying so scans wait, and hands the
 * deletion to the scan thread via DeliverResultTask, which restores idle.
 */
package net.lorrivel;

import org.greenrobot.eventbus.Subscribe;

public class QueryResultListener implements GenericCallback<PathEvent2> {

    final ScanManager manager;

    QueryResultListener(ScanManager scanManager) {
        manager = scanManager;
    }

    @Subscribe
    public void onEventMainThread(PathEvent2 callback) {
        // querying
        manager.state = 3;
        manager.handler.post(new DeliverResultTask(this, callback));
    }
}
