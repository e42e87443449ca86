/*
 * When a row is clicked, toggles that package entry's checked flag and then has
 * CacheGroupAdapter.updateGroupState recompute the selection state of the enclosing group.
 */
package net.lorrivel;

import android.view.View;

class ItemCheckListener implements View.OnClickListener {
    final CacheGroupAdapter adapter;
    final PackageCacheInfo item;
    final SelectionGroup group;

    ItemCheckListener(CacheGroupAdapter groupAdapter, PackageCacheInfo packageCacheInfo, SelectionGroup selectionGroup) {
        this.adapter = groupAdapter;
        this.item = packageCacheInfo;
        this.group = selectionGroup;
    }

    public void onClick(View view) {
        this.item.checked = !this.item.checked;
        CacheGroupAdapter.updateGroupState(this.adapter, this.group);
    }
}
