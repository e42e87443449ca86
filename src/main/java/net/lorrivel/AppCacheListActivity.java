/*
 * onCreate wires the views, makes a DocPresenter over CachedItemSource and subscribes to the event
 * bus. It then either completes the selection at once, when MemoryStatsStore is already done, or
 * starts the store loading. The presenter calls back onFinished, which builds the groups, binds
 * them to the adapter and updates the clean button's total. The button and a child tap each start
 * a CacheCleaner size query. The bus handlers refresh the list, or open the app's system settings
 * page, when the matching events arrive.
 */
package net.lorrivel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.core.base.AppContext;

/**
 * The app cache list: user apps and system apps with their cache sizes (largest first, as the
 * store keeps them), selectable per app or per group. The button clears the checked apps' caches
 * and asks them for their new sizes; a tap on an app asks for its size and opens its settings.
 */
public class AppCacheListActivity extends BaseActivity implements CompletionListener, View.OnClickListener,
        ExpandableListView.OnChildClickListener {
    private DocPresenter presenter;
    private CacheGroupAdapter adapter;
    private ExpandableListView listView;
    private TextView cleanButton;
    private List<SelectionGroup> groups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h8_app_cache);
        listView = (ExpandableListView) findViewById(R.id.h8_app_cache_list);
        cleanButton = (TextView) findViewById(R.id.h8_app_cache_clean);
        cleanButton.setOnClickListener(this);
        listView.setOnChildClickListener(this);
        presenter = new DocPresenter(this, new CachedItemSource());
        // The activity subscribes before the store is asked to load, so a completion event posted
        // during the load still reaches onStatsComplete.
        AppContext.getEventBus().register(this);
        MemoryStatsStore store = MemoryStatsStore.getInstance();
        // A store that has already finished skips loading. Otherwise completeSelection waits for
        // the StatsCompleteEvent handled in onStatsComplete.
        if (store.completed) {
            presenter.completeSelection();
        } else {
            store.load();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The activity unsubscribes before the presenter is released, so no later bus event
        // reaches the released presenter through these handlers.
        AppContext.getEventBus().unregister(this);
        presenter.release();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatsComplete(StatsCompleteEvent event) {
        presenter.completeSelection();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemSize(PackageCacheHolder event) {
        adapter.notifyDataSetChanged();
        onSelectionChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenItem(PackageCacheEntry event) {
        adapter.notifyDataSetChanged();
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + event.getItem().getPackageName())));
    }

    /**
     * The items are loaded: build the two groups and show them, user apps expanded.
     */
    @Override
    public void onFinished() {
        groups = presenter.buildGroups();
        // The adapter is made once; later rebuilds hand the new groups to the same adapter.
        if (adapter == null) {
            adapter = new CacheGroupAdapter(this, groups);
            listView.setAdapter(adapter);
        } else {
            adapter.setGroups(groups);
        }
        for (int i = 0; i < groups.size(); i++) {
            // Only groups with showHeader set are expanded; the rest stay collapsed.
            if (groups.get(i).showHeader) {
                listView.expandGroup(i);
            }
        }
        onSelectionChanged();
    }

    /**
     * Sums the sizes of the checked apps across all groups and shows the total on the button. For
     * example, checked apps of 3 MB and 2 MB show 5 MB, as formatted by SizeFormatter. It runs
     * after each rebuild and each size event, so the text follows the current sizes.
     */
    void onSelectionChanged() {
        long size = 0;
        for (SelectionGroup group : groups) {
            for (PackageCacheInfo info : group.getItems()) {
                if (info.checked) {
                    size += info.getSize();
                }
            }
        }
        cleanButton.setText(getString(R.string.h8_app_cache_clean, SizeFormatter.format(size)));
    }

    @Override
    public void onClick(View v) {
        // There are no groups before the first onFinished, so a click does nothing.
        if (groups == null) {
            return;
        }
        for (SelectionGroup group : groups) {
            for (PackageCacheInfo info : group.getItems()) {
                if (info.checked) {
                    // Each checked app has its cache cleared first. It then gets its own
                    // CacheCleaner, whose SelectItemCallback carries that app's info for the size
                    // that comes back.
                    CacheCleaner.clearAppCaches(this, info.getPackageName());
                    CacheCleaner cleaner = new CacheCleaner(this);
                    cleaner.setListener(new SelectItemCallback(MemoryStatsStore.getInstance(), info));
                    cleaner.queryPackageSize(info, 1, false);
                }
            }
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        PackageCacheInfo info = adapter.getChild(groupPosition, childPosition);
        CacheCleaner cleaner = new CacheCleaner(this);
        cleaner.setListener(new OpenItemCallback(MemoryStatsStore.getInstance(), info));
        cleaner.queryPackageSize(info, 1, false);
        // Returning true marks the child click as handled.
        return true;
    }
}
