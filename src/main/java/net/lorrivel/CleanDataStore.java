package net.lorrivel;

import android.content.Context;

import java.util.HashSet;

import app.core.base.AppContext;

/**
 * Holds the scanner and the rule managers it needs. When it is made the managers load their rules
 * (CleanInitState); it also keeps which clean items are running.
 */
public class CleanDataStore implements ScanStateListener {
    private static CleanDataStore instance;
    private final CleanScanner scanner;
    private final HashSet<CleanItem2> runningItems = new HashSet<>();

    private CleanDataStore(Context context) {
        scanner = new CleanScanner(context, this);
        AppCacheManager.getInstance(context);
        ResidueManager.getInstance(context);
        CleanIgnoreManager.getInstance(context);
        AppContext.getBus().post(new CleanInitState());
    }

    public static synchronized CleanDataStore getInstance(Context context) {
        if (instance == null) {
            instance = new CleanDataStore(context);
        }
        return instance;
    }

    public CleanScanner getScanner() {
        return scanner;
    }

    /**
     * Drops the scan results; the ignore lists and rules stay.
     */
    public void reset() {
        scanner.resetScanData();
    }

    @Override
    public synchronized void onItemAdded(CleanItem2 item) {
        runningItems.add(item);
    }

    @Override
    public synchronized void onItemRemoved(CleanItem2 item) {
        runningItems.remove(item);
    }
}
