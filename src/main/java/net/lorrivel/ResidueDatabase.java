package net.lorrivel;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Folders that apps leave behind on the storage after they are removed, from a plain asset. Each
 * folder is the key of its entry, relative to the storage root.
 */
public class ResidueDatabase {
    private static ResidueDatabase instance;
    private final Context context;
    private volatile boolean loaded;

    private ResidueDatabase(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ResidueDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ResidueDatabase(context);
        }
        return instance;
    }

    public void loadInto(HashMap<String, ResidueItem> byPath, HashMap<String, HashSet<ResidueItem>> byName) {
        for (String[] row : ResourceLoader.readAsset(context, "clean/residue_rules.txt")) {
            ResidueItem item = new ResidueItem();
            item.setPathId(row[0]);
            item.setDbKey(row[0]);
            item.setPackageName(row[1]);
            item.setAppName(row[2]);
            HashSet<String> packages = new HashSet<>();
            packages.add(row[1]);
            item.setPackageNames(packages);
            byPath.put(row[0], item);
            HashSet<ResidueItem> items = byName.get(row[0]);
            if (items == null) {
                items = new HashSet<>();
                byName.put(row[0], items);
            }
            items.add(item);
        }
        loaded = true;
    }

    /**
     * The rules do not change once loaded.
     */
    public boolean needsReload() {
        return !loaded;
    }
}
