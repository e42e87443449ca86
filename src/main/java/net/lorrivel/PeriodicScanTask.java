/*
 * Rescans storage on the scan thread, rewrites the index and reposts itself every twenty minutes
 * (1,200,000 ms); if a query is in progress it backs off and retries in two seconds.
 */
package net.lorrivel;

import app.core.base.AppContext;

import model.FI;

import java.util.ArrayList;

class PeriodicScanTask implements Runnable {

    final ScanManager manager;

    PeriodicScanTask(ScanManager scanManager) {
        manager = scanManager;
    }

    @Override
    public void run() {
        // 3: querying, 1: scanning, 2: writing, 4: idle
        if (manager.state == 3) {
            manager.handler.postDelayed(this, 2000L);
        } else {
            manager.state = 1;
            ArrayList<FI> results = manager.fileScanner.scanStorage();
            manager.state = 2;
            manager.storage.replaceAll(results);

            // Searches that arrived mid-scan with an empty index are answered here with the full
            // scan list.
            if (manager.pendingCount > 0) {
                AppContext.getEventBus().post(new ResultEvent(results));
                manager.pendingCount = 0;
            }

            manager.state = 4;
            manager.handler.postDelayed(this, 1200000L);
        }
    }
}
