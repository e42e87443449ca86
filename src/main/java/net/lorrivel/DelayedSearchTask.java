/*
 * Deferred search that acts only while a scan is running: it answers from the stored index if it
 * has rows, or else registers itself as waiting for the scan's results.
 */
package net.lorrivel;

import app.core.base.AppContext;

import model.FI;

import java.util.ArrayList;

class DelayedSearchTask implements Runnable {

    final ScanManager manager;
    final String keyword;

    DelayedSearchTask(ScanManager scanManager, String keyword) {
        manager = scanManager;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        // scanning
        if (manager.state == 1) {
            if (manager.storage.hasRecords()) {
                ArrayList<FI> results = manager.storage.queryByName(keyword);
                AppContext.getEventBus().post(new ResultEvent(results));
            } else {
                // PeriodicScanTask posts its full scan list and resets this counter once writing
                // finishes.
                manager.pendingCount++;
            }
        }
    }
}
