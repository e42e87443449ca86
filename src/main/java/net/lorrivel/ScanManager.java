/*
 * Singleton coordinating a background file index: one scan thread runs periodic scans, searches
 * and deletions, and a volatile state field (1 scanning, 2 writing, 3 querying, 4 idle) keeps
 * searches and scans from overlapping. Callers start scanning with scheduleScan and request
 * matches with search; results arrive as ResultEvent on the EventBus.
 */
package net.lorrivel;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import app.core.base.AppContext;

public class ScanManager {
    private final int STATE_SCANNING = 1;
    private final int STATE_WRITING = 2;
    private final int STATE_QUERYING = 3;
    private final int STATE_IDLE = 4;
    FileScanner2 fileScanner = new FileScanner2();
    StorageDao storage;
    volatile int state = STATE_IDLE;
    private HandlerThread scanThread = new HandlerThread("scan_thread", Process.THREAD_PRIORITY_BACKGROUND);
    private GenericCallback<PathEvent2> queryListener;
    Handler handler;
    volatile int pendingCount = 0;
    private static ScanManager instance;

    private ScanManager() {
        queryListener = new QueryResultListener(this);

        if (!scanThread.isAlive()) {
            scanThread.start();
            handler = new Handler(scanThread.getLooper());
        }

        if (!AppContext.getEventBus().isRegistered(queryListener)) {
            AppContext.getEventBus().register(queryListener);
        }

        storage = new StorageDao(AppContext.getContext());
    }

    public static ScanManager getInstance() {
        if (instance == null) {
            instance = new ScanManager();
        }

        return instance;
    }

    public void search(String keyword) {
        if (keyword == null) {
            return;
        }

        // When busy, the search is retried once after eight seconds by DelayedSearchTask, which
        // answers it only if a scan is then running.
        if (state != STATE_IDLE) {
            AppContext.executeDelayed(new DelayedSearchTask(this, keyword), 8000L);
        } else {
            state = STATE_QUERYING;

            if (handler != null) {
                handler.post(new SearchTask(this, keyword));
            } else {
                // With no scan-thread handler the state goes back to idle so later searches are
                // not blocked.
                state = STATE_IDLE;
            }
        }
    }

    public void scheduleScan() {
        if (handler != null) {
            handler.post(new PeriodicScanTask(this));
        }
    }
}
