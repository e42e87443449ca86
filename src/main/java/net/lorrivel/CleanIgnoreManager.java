/*
 * Keeps the ad-cleaning entries loaded once from AppNameRepository and finds which of them exist
 * under a given folder. At construction it registers a ListRefreshSubscriber on the app event bus.
 * refresh works only once the repository is initialized: it then clears the AD category selection
 * and runs a ListRefreshTask.
 */
package net.lorrivel;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;

import app.core.base.AppContext;

public class CleanIgnoreManager {

    ArrayList<AdCleanItem> items = new ArrayList<AdCleanItem>();
    Context context;
    AppNameRepository repository;
    private Object observer = new ListRefreshSubscriber(this);
    private static CleanIgnoreManager instance;

    private CleanIgnoreManager(Context context) {
        this.context = context.getApplicationContext();
        repository = AppNameRepository.getInstance(this.context);
        items.clear();
        items.addAll(repository.loadAppNames());
        AppContext.getEventBus().register(observer);
    }

    public static CleanIgnoreManager getInstance(Context context) {
        if (instance == null) {
            instance = new CleanIgnoreManager(context);
        }

        return instance;
    }

    public ArrayList<AdCleanItem> getExistingItems(String location, HashSet<String> ignored) {
        ArrayList<AdCleanItem> list = new ArrayList<AdCleanItem>();
        for (AdCleanItem item : items) {
            // Entries whose key is in ignored are skipped; a null set skips nothing.
            if (null != ignored && ignored.contains(item.getKey())) {
                continue;
            }
            // The key is appended to location directly, so location needs a trailing separator;
            // "/sdcard/" with key "ads/x" gives "/sdcard/ads/x".
            String fullpath = location + item.getKey();
            if (PathUtils.exists(fullpath)) {
                // The full path is set on a copy, so the shared list keeps its keys unchanged.
                AdCleanItem copy = item.copy();
                copy.setPath(fullpath);
                list.add(copy);
            }
        }
        return list;
    }

    public void refresh() {
        if (repository.isInitialized()) {
            CleanCategory.AD.setSelected(false);
            AppContext.runTask(new ListRefreshTask(this));
        }
    }

}
