/*
 * Runs on the scan thread after search set the state to querying: looks up names containing the
 * keyword, posts them as a ResultEvent, then returns the manager to idle so waiting scans can
 * proceed.
 */
package net.lorrivel;

import app.core.base.AppContext;

import model.FI;

import java.util.ArrayList;

class SearchTask implements Runnable {

    final ScanManager manager;
    final String keyword;

    SearchTask(ScanManager scanManager, String keyword) {
        manager = scanManager;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        ArrayList<FI> results = manager.storage.queryByName(keyword);
        AppContext.getEventBus().post(new ResultEvent(results));
        // idle
        manager.state = 4;
    }
}
