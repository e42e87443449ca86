/*
 * Forwards a row checkbox click to dispatchItemAction, which toggles that row and its children
 * within the group.
 */
package net.lorrivel;

import android.view.View;

class ItemCheckListener2 implements View.OnClickListener {
  final CacheListAdapter adapter;
  final SelectionGroup2 group;
  final CleanGroup item;

  ItemCheckListener2(CacheListAdapter paramCacheListAdapter, SelectionGroup2 paramSelectionGroup2, CleanGroup paramCleanGroup) {
    adapter = paramCacheListAdapter;
    group = paramSelectionGroup2;
    item = paramCleanGroup;
  }

  @Override
  public void onClick(View paramView) {
    adapter.dispatchItemAction(group, item);
  }
}
