/*
 * Handles a long press on a CleanGroup row according to its group's type. AppCacheSource rows in
 * APP_CACHE, and RESIDUE and AD rows, open the shared menu dialog with a delete callback for that
 * type. TEMP, APK, MEMORY, BIG_FILE and SYS_CACHE rows open the item dialog.
 */
package net.lorrivel;

import android.view.View;

import java.util.List;

class ItemLongClickListener implements View.OnLongClickListener {
  final CacheListAdapter adapter;
  final SelectionGroup2 group;
  final CleanGroup item;
  final List siblings;
  final SizeText sizeText;

  ItemLongClickListener(CacheListAdapter paramCacheListAdapter, SelectionGroup2 paramSelectionGroup2, CleanGroup paramCleanGroup, List paramList, SizeText paramSizeText) {
    adapter = paramCacheListAdapter;
    group = paramSelectionGroup2;
    item = paramCleanGroup;
    siblings = paramList;
    sizeText = paramSizeText;
  }

  @Override
  public boolean onLongClick(View paramView) {
    switch (group.getType()) {
      case APP_CACHE:
        if ((item instanceof AppCacheSource)) {
          adapter.menuDialog.setTitle(item.getName());
          adapter.menuDialog.setPath(item.getKey());
          adapter.menuDialog.show();
          adapter.menuDialog.setCallback(new FolderDeleteCallback(this));
        }
        break;
      case RESIDUE:
        adapter.menuDialog.setTextId(CacheType.RESIDUE.getResId());
        adapter.menuDialog.setTitle(item.getName());
        adapter.menuDialog.show();
        adapter.menuDialog.setCallback(new FileDeleteCallback(this));
        break;
      case AD:
        adapter.menuDialog.setTitle(item.getName());
        adapter.menuDialog.setTextId(CacheType.AD.getResId());
        adapter.menuDialog.show();
        adapter.menuDialog.setCallback(new LinkDeleteCallback(this));
        break;
      case TEMP:
      case APK:
      case MEMORY:
      case BIG_FILE:
      case SYS_CACHE:
        adapter.showItemDialog(item, sizeText);
        break;
      default:
        break;
    }
    // Returning true consumes the long press in every case, including types that do nothing, so no
    // click follows it.
    return true;
  }
}
