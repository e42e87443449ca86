/*
 * Holds the results of a memory scan of running apps in a lazily created singleton. scan starts a
 * MemoryScanTask unless one is already marked as running. The task resets and refills items,
 * totalSize and selectedSize, then sorts items with ItemComparator.
 */
package net.lorrivel;

import android.content.Context;

import java.util.ArrayList;
import java.util.Comparator;

import app.core.base.AppContext;

public class CleanManager3 {
    private static CleanManager3 instance = null;

    /**
     * Volatile flags written by MemoryScanTask: scanning while a task runs, scanned once its
     * results are in.
     */
    volatile boolean scanning = false;
    volatile boolean scanned = false;

    private Context context = null;

    /**
     * Each is the sum of 1024 times the memory value of the counted entries.
     */
    long totalSize = 0;
    long selectedSize = 0;

    ArrayList<MemoryItem> items = null;
    Comparator<MemoryItem> itemComparator = new ItemComparator(this);

    private CleanManager3() {
        context = AppContext.getContext();
        items = new ArrayList<>();
    }

    public static CleanManager3 getInstance() {
        if (instance == null) {
            instance = new CleanManager3();
        }

        return instance;
    }

    public void scan(ScanCallback callback) {
        DebugConfig.debug("CleanManager", "MemoryManager is scanning = " + scanned);
        if (!scanning) {
            CacheScanner cacheScanner = CacheScanner.getInstance(context);
            new MemoryScanTask(this, cacheScanner, callback).execute(context);
        }
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getSelectedSize() {
        return selectedSize;
    }

    public boolean isAvailable() {
        return true;
    }

    public ArrayList<MemoryItem> getItems() {
        return items;
    }
}
