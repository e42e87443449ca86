/*
 * scan builds one empty group per entry of TYPES, resets and starts the scan, and has the UI show
 * the empty groups. Each later onScanComplete fills every group that has just become available,
 * and fills it only once. updateTotals keeps the sizes in step with the entries, refreshGroups
 * drops empty groups and expands the rest, and prepareClean collapses them. startClean gathers the
 * entries with something selected and removes them one by one on a background thread while
 * reporting progress. It then hands over to the cleaned list on the UI thread.
 */
package net.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.core.base.AppContext;

import net.lorrivel.CacheListUtil;
import net.lorrivel.CacheScanManager;
import net.lorrivel.CacheType;
import net.lorrivel.CleanChecker;
import net.lorrivel.CleanGroup;
import net.lorrivel.CleanItem;
import net.lorrivel.CleanManager2;
import net.lorrivel.CleanManager3;
import net.lorrivel.CleanSubItem;
import net.lorrivel.SelectionGroup2;
import net.lorrivel.SizeEvent;
import net.lorrivel.AppCacheSizeEvent;

/**
 * Presenter of the scan screen: one group per kind of junk, filled as the scan phases finish, and
 * the clean of what is selected.
 */
public class ScanManager {
    /**
     * The order here is the order of the groups on screen until refreshGroups removes the empty
     * ones.
     */
    private static final CacheType[] TYPES = {CacheType.APP_CACHE, CacheType.RESIDUE, CacheType.AD,
            CacheType.TEMP, CacheType.APK, CacheType.MEMORY, CacheType.BIG_FILE};

    private final ScanUiCallback ui;
    private final List<SelectionGroup2> groups = new ArrayList<>();
    /**
     * Types whose group has already been filled. Without it, a group that is still available after
     * a later phase would get its entries added a second time.
     */
    private final List<CacheType> filled = new ArrayList<>();
    private Context context;
    private CleanManager2 cleanManager;
    private boolean animationDone;

    public ScanManager(ScanUiCallback ui) {
        this.ui = ui;
    }

    /**
     * The live list the scan list and the cleaned list show.
     */
    public List<SelectionGroup2> getGroups() {
        return groups;
    }

    public void scan() {
        context = AppContext.getContext();
        cleanManager = CleanManager2.getInstance(context);
        groups.clear();
        filled.clear();
        animationDone = false;
        for (CacheType type : TYPES) {
            groups.add(new SelectionGroup2(context, new ArrayList<CleanItem>(), type));
        }
        CacheScanManager.getInstance().resetAll();
        CacheScanManager.getInstance().startScan();
        ui.registerLocaleReceiver();
        ui.onAdapterChanged();
        cleanManager.refreshScan();
    }

    /**
     * A scan phase is done: the groups it finds for get their entries.
     */
    public void onScanComplete() {
        for (SelectionGroup2 group : groups) {
            group.checkAvailable();
            // Availability is checked again on every phase, but a group is filled only the first
            // time it is seen available. For example, if TEMP becomes available in the first
            // phase, later phases leave it alone.
            if (group.isAvailable() && !filled.contains(group.getType())) {
                filled.add(group.getType());
                fill(group);
            }
        }
        ui.onAdapterChanged();
    }

    private void fill(SelectionGroup2 group) {
        ArrayList<CleanGroup> items = new ArrayList<>();
        // Each type takes one list from the clean managers. Only MEMORY comes from CleanManager3,
        // and BIG_FILE, the one type of TYPES without a case, takes the default.
        switch (group.getType()) {
            case APP_CACHE:
                items.addAll(cleanManager.getFileItems());
                break;
            case RESIDUE:
                items.addAll(cleanManager.getScannedFiles());
                break;
            case AD:
                items.addAll(cleanManager.getAdItems());
                break;
            case TEMP:
                items.addAll(cleanManager.getCacheItems());
                break;
            case APK:
                items.addAll(cleanManager.getResidueItems());
                break;
            case MEMORY:
                items.addAll(CleanManager3.getInstance().getItems());
                break;
            default:
                items.addAll(cleanManager.getTaskItems());
                break;
        }
        // The entries are sorted before they are appended, so the group shows them in
        // CacheListUtil's order.
        CacheListUtil.sortCacheLists(items);
        ((List<CleanItem>) group.getItems()).addAll(items);
    }

    /**
     * Every group's spinner has ended.
     */
    public void onAnimationComplete() {
        animationDone = true;
    }

    /**
     * Nothing was found.
     */
    public boolean isAllClean() {
        for (SelectionGroup2 group : groups) {
            if (group.size() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The sizes become the sums of the entries listed: found on the group rows, selected in the
     * header.
     */
    public void updateTotals() {
        // Only entries whose isItem is true count. setTotalSize replaces rather than adds, so
        // calling this again after a selection change does not double the sums. Example: an entry
        // of 15 MB whose selected children make 10 MB gives a found size of 15 MB and a selected
        // size of 10 MB.
        for (SelectionGroup2 group : groups) {
            long total = 0;
            long selected = 0;
            for (Object obj : group.getItems()) {
                CleanItem item = (CleanItem) obj;
                if (item.isItem()) {
                    total += item.getSize();
                    selected += getSelectedSize((CleanGroup) item);
                }
            }
            AppCacheSizeEvent.get(group.getType()).setTotalSize(total);
            SizeEvent.of(group.getType()).setTotalSize(selected);
        }
        ui.onCleanSizeChanged();
    }

    /**
     * A leaf counts wholly or not at all: its size if isAllSelected, else 0. Otherwise the sizes
     * of the selected children are summed. With children of 4 MB and 6 MB and only the first
     * selected, the result is 4 MB.
     */
    private long getSelectedSize(CleanGroup item) {
        if (item.isLeaf()) {
            return item.isAllSelected() ? item.getSize() : 0;
        }
        long size = 0;
        for (CleanSubItem child : item.getChildren()) {
            if (child.isSelected()) {
                size += child.getSize();
            }
        }
        return size;
    }

    public void updateSelection() {
        for (SelectionGroup2 group : groups) {
            group.updateSelection();
        }
    }

    /**
     * Groups with nothing found leave the list; the others open.
     */
    public void refreshGroups() {
        // Walking from the end keeps the indexes still to be visited valid as groups are removed.
        for (int i = groups.size() - 1; i >= 0; i--) {
            if (groups.get(i).size() == 0) {
                groups.remove(i);
            }
        }
        // The adapter is told first, so the positions passed to expandGroupAt match the reduced
        // list.
        ui.onAdapterChanged();
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setExpanded(true);
            ui.expandGroupAt(i);
        }
    }

    public boolean isNothingSelected() {
        for (SelectionGroup2 group : groups) {
            for (Object obj : group.getItems()) {
                CleanItem item = (CleanItem) obj;
                if (item.isItem() && !((CleanGroup) item).isNoneSelected()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The lists close before the clean.
     */
    public void prepareClean() {
        for (int i = 0; i < groups.size(); i++) {
            ui.collapseGroupAt(i);
        }
    }

    /**
     * Cleans the selected entries off the main thread, then shows the cleaned list.
     */
    public void startClean() {
        // Totals are refreshed first so the sizes shown match the selection being cleaned.
        updateTotals();
        // The selection is gathered on the calling thread before the background work starts, so
        // the worker reads only this fixed list.
        final ArrayList<CleanGroup> selected = new ArrayList<>();
        for (SelectionGroup2 group : groups) {
            for (Object obj : group.getItems()) {
                CleanItem item = (CleanItem) obj;
                if (item.isItem() && !((CleanGroup) item).isNoneSelected()) {
                    selected.add((CleanGroup) item);
                }
            }
        }
        CacheScanManager.getInstance().startDelete();
        AppContext.execute(new Runnable() {
            @Override
            public void run() {
                // Each entry goes to removeItems in a list of its own, so progress can be reported
                // after every entry.
                for (int i = 0; i < selected.size(); i++) {
                    ArrayList<CleanGroup> one = new ArrayList<>();
                    one.add(selected.get(i));
                    cleanManager.removeItems(one);
                    // Progress is the share done: with 4 entries the UI gets 0.25, 0.5, 0.75 and
                    // 1.0. With nothing selected the loop is skipped and only the finishing step
                    // below runs.
                    final float progress = (float) (i + 1) / selected.size();
                    AppContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ui.setProgress(progress);
                        }
                    });
                }
                AppContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // finishDelete and loadList run on the UI thread after every removal has
                        // returned. They pair with the startDelete call made before the worker
                        // began.
                        CacheScanManager.getInstance().finishDelete();
                        ui.loadList();
                    }
                });
            }
        });
    }
}
