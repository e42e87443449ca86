/*
 * Expands or collapses a CleanGroup row by inserting its children into, or removing them from, the
 * item list the adapter displays. The row's marked flag serves as its expanded state, and a row
 * without children opens the item dialog instead.
 */
package net.lorrivel;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class ExpandClickListener implements View.OnClickListener {
  final CacheListAdapter adapter;
  final CleanGroup item;
  final SizeText sizeText;
  final List siblings;

  ExpandClickListener(CacheListAdapter paramCacheListAdapter, CleanGroup paramCleanGroup, SizeText paramSizeText, List paramList) {
    adapter = paramCacheListAdapter;
    item = paramCleanGroup;
    sizeText = paramSizeText;
    siblings = paramList;
  }

  @Override
  public void onClick(View paramView) {
    if ((item.getCategory().equals(CacheType.APP_CACHE)) || (item.getCategory().equals(CacheType.RESIDUE)) || (item.getCategory().equals(CacheType.SYS_CACHE)) || (item.getCategory().equals(CacheType.TEMP)) || (item.getCategory().equals(CacheType.APK)) || (item.getCategory().equals(CacheType.BIG_FILE)) || (!item.getCategory().equals(CacheType.AD))) {
    }
    if (item.getChildren().isEmpty()) {
      adapter.showItemDialog(item, sizeText);
      return;
    }
    ArrayList localArrayList = item.getChildren();
    // Children go right after the row: a row at index 2 with three children puts them at indexes
    // 3, 4 and 5. If the row isn't in the list, indexOf returns -1 and the children go to the
    // front.
    int i = siblings.indexOf(item);
    if (item.isMarked()) {
      siblings.removeAll(localArrayList);
    } else {
      for (int j = 0; ; j++) {
        if (j < localArrayList.size()) {
          siblings.add(i + 1 + j, localArrayList.get(j));
          continue;
        }
        break;
      }
    }
    CleanGroup cleanGroup = item;

    boolean bool2 = !item.isMarked();
    cleanGroup.setMarked(bool2);
    adapter.notifyDataSetChanged();
  }
}
