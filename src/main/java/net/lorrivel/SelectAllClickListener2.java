/*
 * When clicked, toggles a whole group's selection: a fully selected group is cleared, and any
 * other state selects every item. The adapter is then told of the change and redrawn.
 */
package net.lorrivel;

import android.view.View;

import java.util.Iterator;

class SelectAllClickListener2 implements View.OnClickListener {
    final CacheGroupAdapter adapter;
    final SelectionGroup group;

    SelectAllClickListener2(CacheGroupAdapter groupAdapter, SelectionGroup selectionGroup) {
        this.adapter = groupAdapter;
        this.group = selectionGroup;
    }

    public void onClick(View view) {
        // A partly selected group does not count as ALL_SELECTED, so clicking it selects every
        // item.
        if (this.group.selectState == SelectState.ALL_SELECTED) {
            this.group.selectState = SelectState.NONE_SELECTED;
            Iterator it = this.group.getItems().iterator();
            while (it.hasNext()) {
                ((PackageCacheInfo) it.next()).checked = false;
            }
        } else {
            this.group.selectState = SelectState.ALL_SELECTED;
            Iterator it2 = this.group.getItems().iterator();
            while (it2.hasNext()) {
                ((PackageCacheInfo) it2.next()).checked = true;
            }
        }
        this.adapter.onSelectionChanged();
        this.adapter.notifyDataSetChanged();
    }
}
