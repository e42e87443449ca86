/*
 * Acts on confirmation of the dialog built by showItemDialog; nothing happens on cancel.
 */
package net.lorrivel;

import app.file.path.launch.PathLauncher;

import filetype.FT;

import viewer.FileOpener;

import java.util.HashSet;

class DeleteConfirmListener implements ConfirmCallback {
  final CacheListAdapter adapter;
  final boolean isDeletable;
  final FT fileType;
  final CleanGroup item;

  DeleteConfirmListener(
      CacheListAdapter paramCacheListAdapter, boolean isDeletable, FT fileType, CleanGroup paramCleanGroup) {
    adapter = paramCacheListAdapter;
    this.isDeletable = isDeletable;
    this.fileType = fileType;
    item = paramCleanGroup;
  }

  @Override
  public void onConfirm(boolean paramBoolean) {
    // An existing regular file of a known type is first offered to FileOpener, and goes to
    // PathLauncher with its key if open returns false. A file of type OTHER goes straight to
    // PathLauncher. Anything else, such as a folder, launches with every path the row holds.
    if (paramBoolean) {
      if ((isDeletable) && (fileType.equals(FT.OTHER) == false)) {
        if (!FileOpener.open(adapter.context, fileType, item.getKey())) {
          PathLauncher.launch(adapter.context, item.getName(), item.getKey());
        }
      } else if (isDeletable) {
        PathLauncher.launch(adapter.context, item.getName(), item.getKey());
      } else {
        HashSet set = item.getPaths();
        String[] array;

        array = (String[]) set.toArray(new String[set.size()]);
        PathLauncher.launch(adapter.context, item.getName(), array);
      }
    }
  }
}
