/*
 * Forwards a group checkbox click to the adapter, which changes the selection only while
 * selectable is set.
 */
package net.lorrivel;

import android.view.View;

class GroupCheckListener implements View.OnClickListener {
  final CacheListAdapter adapter;
  final SelectionGroup2 group;

  GroupCheckListener(CacheListAdapter paramCacheListAdapter, SelectionGroup2 paramSelectionGroup2) {
    adapter = paramCacheListAdapter;
    group = paramSelectionGroup2;
  }

  @Override
  public void onClick(View paramView) {
    adapter.dispatchGroupAction(group);
  }
}
