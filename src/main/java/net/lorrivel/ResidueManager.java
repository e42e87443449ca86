package net.lorrivel;

import android.content.Context;

import app.core.base.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Keeps residue entries indexed by path and by name, plus a whitelist of package names whose
 * residues are kept.
 */
public class ResidueManager {
    HashMap<String, ResidueItem> itemsByPath;
    HashMap<String, HashSet<ResidueItem>> itemsByName;
    Context context;
    ResidueDatabase database;
    HashSet<String> whitelist;
    private Object eventListener = new ResidueEventSubscriber(this);
    private static ResidueManager instance;

    private ResidueManager(Context context) {
        itemsByPath = new HashMap<>();
        itemsByName = new HashMap<>();
        whitelist = new HashSet<>();
        this.context = context;
        database = ResidueDatabase.getInstance(this.context);
        AppContext.getEventBus().register(eventListener);
    }

    /**
     * Returns a new set of the whitelist plus the patterns, leaving the whitelist unchanged; null
     * patterns gives the whitelist alone.
     */
    private HashSet<String> mergeWhitelist(HashSet<String> patterns) {
        HashSet<String> toDelete = new HashSet<>();
        toDelete.addAll(whitelist);

        if (patterns != null) {
            toDelete.addAll(patterns);
        }

        return toDelete;
    }

    /**
     * Synchronized so only one instance is built; the context passed on later calls is ignored.
     */
    public static synchronized ResidueManager getInstance(Context context) {
        if (instance == null) {
            instance = new ResidueManager(context);
        }

        return instance;
    }

    /**
     * Items are merged by package name: the first item with the same package gains this item's key
     * as a path; otherwise the item is appended.
     */
    private void addOrMergeItem(ArrayList<ResidueItem> items, ResidueItem residueItem) {
        boolean add = true;

        for (ResidueItem item : items) {
            if (item.getPackageName().equals(residueItem.getPackageName())) {
                add = false;
                item.addPath(residueItem.getKey());
                break;
            }
        }

        if (add) {
            items.add(residueItem);
        }
    }

    /**
     * Sorting shortest first means each path is tested only against longer ones, and any longer
     * path containing it is dropped. Example: "/a/b" and "/a/b/c" leave "/a/b".
     */
    private void removeNestedPaths(ResidueItem item) {
        ArrayList<String> paths = new ArrayList<>();
        HashSet<String> itemPaths = item.getPaths();
        paths.addAll(itemPaths);
        Collections.sort(paths, new LengthComparator(this));

        for (int i = 0; i < paths.size(); i++) {
            String current = paths.get(i);

            for (int j = i + 1; j < paths.size(); j++) {
                String compared = paths.get(j);

                if (compared.contains(current)) {
                    paths.remove(j);
                    // Steps back so the element shifted into slot j is not skipped.
                    j--;
                }
            }
        }

        // Paths are written back only when something was removed.
        if (itemPaths.size() != paths.size()) {
            item.setPaths(paths);
        }
    }

    /**
     * The maps are rebuilt from scratch, but installed packages are added to the whitelist without
     * clearing it.
     */
    final void reload() {
        itemsByPath.clear();
        itemsByName.clear();
        database.loadInto(itemsByPath, itemsByName);
        whitelist.addAll(PathUtils2.getInstalledPackages(context));
    }


    public ArrayList<ResidueItem> scanFiles(File file, HashSet<String> userPatterns) {
        ArrayList<ResidueItem> residueItems = new ArrayList<>();
        // listFiles returns null for a non-directory or on an I/O error; the result is then an
        // empty list.
        File[] subFiles = file.listFiles();

        if (subFiles != null) {
            HashSet<String> toDelete = mergeWhitelist(userPatterns);

            for (File sub : subFiles) {
                // Once an entry of this folder belongs to a kept package, later entries are skipped as well
                boolean skip = false;

                // skip is reset per entry, not per key, so after one whitelisted match no later
                // key adds a residue for this entry.
                for (Map.Entry<String, HashSet<ResidueItem>> stringHashSetEntry : itemsByName.entrySet()) {
                    String key = stringHashSetEntry.getKey();
                    boolean matched = false;

                    // Case-insensitive prefix test. An exact-length match counts; a longer key
                    // counts only if it holds a separator and that full path exists, e.g. entry
                    // "Foo" with key "foo/bar" needs file/foo/bar.
                    if (key.toLowerCase().startsWith(sub.getName().toLowerCase())) {
                        if (sub.getName().length() == key.length()) {
                            matched = true;
                        } else if (key.contains(File.separator)) {
                            matched = PathUtils.exists(file + File.separator + key);
                        }
                    }

                    if (matched) {
                        ResidueItem residue = null;
                        HashSet<ResidueItem> sameKeyItems = stringHashSetEntry.getValue();
                        HashSet<String> putPackages = new HashSet<>();

                        // residue ends as a copy of the last non-whitelisted item in HashSet
                        // iteration order.
                        for (ResidueItem item : sameKeyItems) {
                            if (toDelete.contains(item.getPackageName())) {
                                skip = true;
                            } else {
                                putPackages.add(item.getPackageName());
                                residue = item.copy();
                                residue.setSinglePath(file + File.separator + key);
                            }
                        }

                        if ((residue != null) && (!skip)) {
                            if (sameKeyItems.isEmpty()) {
                                continue;
                            }

                            residue.setPackageNames(putPackages);
                            addOrMergeItem(residueItems, residue);
                        }
                    }
                }
            }

            // Nested paths are trimmed only after every entry has been merged.
            for (ResidueItem item : residueItems) {
                removeNestedPaths(item);
            }
        }

        return residueItems;
    }

    public void refresh() {
        if (database.needsReload()) {
            // RESIDUE stays deselected until the background reload selects it again.
            CleanCategory.RESIDUE.setSelected(false);
            AppContext.execute(new ResidueReloadTask(this));
        }
    }
}
