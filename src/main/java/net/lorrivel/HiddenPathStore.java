/*
 * Holds a set of paths read once from IgnoreListManager.getIgnoredPackages at construction and
 * answers membership queries on it. getInstance lazily builds one shared instance on the
 * application context under a class lock.
 */
package net.lorrivel;

import android.content.Context;

import java.util.LinkedHashSet;

import app.core.base.AppContext;

public class HiddenPathStore {
    private LinkedHashSet<String> paths = null;
    private IgnoreListManager store;
    private Context context;
    private static HiddenPathStore instance;

    public HiddenPathStore(Context context) {
        store = new IgnoreListManager(context);
        this.context = context;
        paths = store.getIgnoredPackages();
    }

    public static HiddenPathStore getInstance() {
        synchronized (HiddenPathStore.class) {
            if (instance == null) {
                instance = new HiddenPathStore(AppContext.get());
            }
            return instance;
        }
    }

    public boolean isHidden(String path) {
         return paths.contains(path);
    }
}
