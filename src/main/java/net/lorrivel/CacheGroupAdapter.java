/*
 * Feeds an expandable list from a list of SelectionGroup. Each group is a header showing its item
 * count, its summed size and a three-state check; each child is a package row with icon, name,
 * size and a two-state check. Clicks on the checks go to SelectAllClickListener2 or
 * ItemCheckListener, made anew on every bind. The static updateGroupState recounts a group's
 * checked items, sets its state, tells the host activity through onSelectionChanged and redraws.
 * setGroups swaps the whole list and redraws.
 */
package net.lorrivel;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.mobile.manager.file.explore.R;

import java.util.List;

/**
 * The app cache list: one header row per SelectionGroup (user apps, system apps) with a select-all
 * check, and one row per package with its cache size and check mark.
 */
public class CacheGroupAdapter extends BaseExpandableListAdapter {
    private final AppCacheListActivity host;
    private final LayoutInflater inflater;
    /**
     * Not final because setGroups replaces it; the adapter reads it directly, so a change to its
     * contents shows only after notifyDataSetChanged.
     */
    private List<SelectionGroup> groups;

    public CacheGroupAdapter(AppCacheListActivity host, List<SelectionGroup> groups) {
        this.host = host;
        this.inflater = LayoutInflater.from(host);
        this.groups = groups;
    }

    public void setGroups(List<SelectionGroup> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    /**
     * Recomputes the group's select state from its items: all, none or some checked.
     */
    static void updateGroupState(CacheGroupAdapter adapter, SelectionGroup group) {
        // One pass counts the checked items. Zero is tested first, so an empty group is
        // NONE_SELECTED, not ALL_SELECTED; 2 of 5 checked gives MULT_SELECTED.
        int checked = 0;
        for (PackageCacheInfo info : group.getItems()) {
            if (info.checked) {
                checked++;
            }
        }
        if (checked == 0) {
            group.selectState = SelectState.NONE_SELECTED;
        } else if (checked == group.size()) {
            group.selectState = SelectState.ALL_SELECTED;
        } else {
            group.selectState = SelectState.MULT_SELECTED;
        }
        // The host learns of the change first, then the list redraws so the header check shows the
        // new state.
        adapter.onSelectionChanged();
        adapter.notifyDataSetChanged();
    }

    public void onSelectionChanged() {
        host.onSelectionChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).size();
    }

    @Override
    public SelectionGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public PackageCacheInfo getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, which is why hasStableIds returns false: after setGroups the same id
        // can name another row.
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
        GroupViewHolder holder;
        // A view is inflated only when none is given to recycle; its holder lives in the view's
        // tag so later binds skip the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.h8_app_cache_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        SelectionGroup group = getGroup(groupPosition);
        // The total is summed on each bind instead of being stored, so it follows the items; sizes
        // 1024 and 2048 show SizeFormatter.format(3072).
        long size = 0;
        for (PackageCacheInfo info : group.getItems()) {
            size += info.getSize();
        }
        holder.summary.setText(group.title + " (" + group.size() + ")");
        holder.detail.setText(SizeFormatter.format(size));
        holder.indicator.setStateResources(R.drawable.h2, R.drawable.h5, R.drawable.h1);
        holder.indicator.setState(group.selectState);
        // A fresh listener on each bind, so a recycled header acts on the group it now shows.
        holder.indicator.setOnClickListener(new SelectAllClickListener2(this, group));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.h8_app_cache_item, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        SelectionGroup group = getGroup(groupPosition);
        PackageCacheInfo info = getChild(groupPosition, childPosition);
        try {
            // The icon comes from the installed package; a package that is no longer installed
            // shows the fallback drawable.
            holder.icon.setImageDrawable(host.getPackageManager().getApplicationIcon(info.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            holder.icon.setImageResource(R.drawable.k7);
        }
        // A package without a name shows its package name.
        holder.title.setText(info.getName() != null ? info.getName() : info.getPackageName());
        holder.subtitle.setText(SizeFormatter.format(info.getSize()));
        // Two resources here against three on the header, as a row is only checked or not.
        holder.badge.setStateResources(R.drawable.h2, R.drawable.h1);
        holder.badge.setChecked(info.checked);
        // Built per bind with both the item and its group, so a recycled row acts on its current
        // item.
        holder.badge.setOnClickListener(new ItemCheckListener(this, info, group));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // True so the list can deliver clicks on child rows.
        return true;
    }
}
