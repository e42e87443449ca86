/*
 * Scans running apps off the main thread for CleanManager3. onPreExecute clears the manager's
 * items and sizes and marks it as scanning. doInBackground asks CacheScanner for the running apps,
 * passing its ignore list. onPostExecute turns each result into a MemoryItem, preselects the ones
 * not ignored, adds up the sizes and sorts the items. It then notifies CacheScanManager and the
 * callback before clearing the scanning flag.
 */
package net.lorrivel;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Collections;
import java.util.List;

class MemoryScanTask extends AsyncTask<Context, Void, List<RunningAppBean>> {
    final CleanManager3 manager;
    final CacheScanner cacheScanner;
    final ScanCallback listener;

    MemoryScanTask(CleanManager3 parentManager, CacheScanner scanner, ScanCallback callback) {
        super();
        manager = parentManager;
        cacheScanner = scanner;
        listener = callback;
    }

    @Override
    protected List<RunningAppBean> doInBackground(Context... params) {
        DebugConfig.debug("CleanManager", "scanMemory onPostExecute");
        // params[0] is the context that CleanManager3.scan passes to execute.
        return CacheScanner.getRunningApps(params[0], cacheScanner.getIgnoreList());
    }

    @Override
    protected void onPreExecute() {
        DebugConfig.debug("CleanManager", "id=" + toString());
        manager.items.clear();
        manager.totalSize = 0;
        manager.selectedSize = 0;
        manager.scanned = false;
        manager.scanning = true;
    }

    @Override
    protected void onPostExecute(List<RunningAppBean> result) {
        DebugConfig.debug("CleanManager", "scanMemory onPostExecute");
        if (null != result) {
            for (int i = 0; i < result.size(); ++i) {
                RunningAppBean entry = result.get(i);
                MemoryItem item = new MemoryItem(entry);
                if (!entry.ignored) {
                    item.setAllSelected(true);
                    item.setAllSelected(true);
                    // An entry with memory 2048 adds 2,097,152 to both selectedSize and totalSize;
                    // an ignored entry adds only to totalSize.
                    manager.selectedSize += 1024L * entry.memory;
                } else {
                    item.setAllSelected(false);
                }

                manager.items.add(item);
                manager.totalSize += 1024L * entry.memory;
            }
            if (!manager.items.isEmpty()) {
                Collections.sort(manager.items, manager.itemComparator);
            }
        }

        manager.scanned = true;

        CacheScanManager.getInstance().checkMemoryScanDone();
        if (listener != null) {
            listener.onScanFinished();
        }
        // scanning is cleared last, so a scan requested from inside the finish callback is still
        // refused.
        manager.scanning = false;
    }
}
