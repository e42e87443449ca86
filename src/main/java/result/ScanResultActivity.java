/*
 * Reads ignored entries from IgnoreListManager into up to three CacheGroups and shows them in an
 * expandable list; the inner adapter reads the shared groups field. reload() rebuilds groups from
 * scratch, skipping empty kinds, then refreshes the adapter and expands every group. Each row's
 * remove button calls remove(), which dispatches on the bean's type code to the matching manager
 * overload and then reloads, so the list reflects the manager after each change.
 */
package result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import net.lorrivel.BaseActivity;
import net.lorrivel.CacheGroup;
import net.lorrivel.CacheType;
import net.lorrivel.CleanItemBean;
import net.lorrivel.IgnoreAdBean;
import net.lorrivel.IgnoreCacheAppBean;
import net.lorrivel.IgnoreCachePathBean;
import net.lorrivel.IgnoreListManager;
import net.lorrivel.ResidueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The ignore list, opened from the scan screen: what the cleaner leaves alone, grouped by kind
 * (app caches and cache paths, residue, ad folders). Remove takes an entry off the list, so the
 * next scan finds it again.
 */
public class ScanResultActivity extends BaseActivity {
    private IgnoreListManager manager;
    private final List<CacheGroup> groups = new ArrayList<CacheGroup>();
    private IgnoreListAdapter adapter;
    private ExpandableListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h8_ignore_list);
        listView = (ExpandableListView) findViewById(R.id.h8_ignore_list);
        // When groups is empty the adapter reports zero groups, and this view is shown in place of
        // the list.
        listView.setEmptyView(findViewById(R.id.h8_ignore_empty));
        manager = new IgnoreListManager(this);
        adapter = new IgnoreListAdapter();
        listView.setAdapter(adapter);
        reload();
    }

    private void reload() {
        groups.clear();
        // A new list is built so that adding the matched items leaves the list returned by
        // getItems unchanged.
        List<CleanItemBean> appCaches = new ArrayList<CleanItemBean>(manager.getItems());
        appCaches.addAll(manager.getMatchedItems());
        // Items and matched items share the app cache heading; pending items go under residue, and
        // history items under ad.
        addGroup(appCaches, CacheType.APP_CACHE);
        addGroup(manager.getPendingItems(), CacheType.RESIDUE);
        addGroup(manager.getHistoryItems(), CacheType.AD);
        // groups must be refilled before the notify, and expansion is reapplied on every reload
        // because positions shift when a kind becomes empty.
        adapter.notifyDataSetChanged();
        for (int i = 0; i < groups.size(); i++) {
            listView.expandGroup(i);
        }
    }

    /**
     * Empty kinds get no header, so group positions are not fixed: with no residue items, the ad
     * group sits at index 1.
     */
    private void addGroup(List<CleanItemBean> items, CacheType type) {
        if (!items.isEmpty()) {
            groups.add(new CacheGroup(items, type));
        }
    }

    void remove(CleanItemBean bean) {
        // Codes 1, 2 and 3 choose the app cache, cache path and residue overloads, and any other
        // code is taken as an ad entry. The cast throws ClassCastException if the bean's class
        // does not match its code.
        switch (bean.getType()) {
            case 1:
                manager.remove((IgnoreCacheAppBean) bean);
                break;
            case 2:
                manager.remove((IgnoreCachePathBean) bean);
                break;
            case 3:
                manager.remove((ResidueBean) bean);
                break;
            default:
                manager.remove((IgnoreAdBean) bean);
                break;
        }
        // The list is rebuilt from the manager rather than by dropping one row, so a group emptied
        // by this removal disappears.
        reload();
    }

    private class IgnoreListAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groups.get(groupPosition).size();
        }

        @Override
        public CacheGroup getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public CleanItemBean getChild(int groupPosition, int childPosition) {
            return (CleanItemBean) groups.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds is false, since reload replaces every group
            // and item.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // The platform's simple_expandable_list_item_1 is a single TextView, which is why the
            // row itself is cast to TextView below.
            if (convertView == null) {
                convertView = LayoutInflater.from(ScanResultActivity.this)
                        .inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
            }
            ((TextView) convertView).setText(getGroup(groupPosition).getType().getTitleRes());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(ScanResultActivity.this).inflate(R.layout.h8_ignore_item, parent, false);
            }
            final CleanItemBean bean = getChild(groupPosition, childPosition);
            ((TextView) convertView.findViewById(R.id.h8_ignore_item_title)).setText(bean.getTitle());
            // A fresh listener is set at every bind, so a recycled row removes the bean it shows
            // now, not the one it was first built for.
            convertView.findViewById(R.id.h8_ignore_item_remove).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(bean);
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Rows themselves do not take clicks; removal goes only through the row's remove
            // button.
            return false;
        }
    }
}
