/*
 * On confirm, launches the residue's location, using its description as the label.
 */
package net.lorrivel;

import app.file.path.launch.PathLauncher;

class ResidueDeleteListener implements ConfirmCallback {
  final CacheListAdapter adapter;
  final boolean isResidue;
  final SubAppCacheBean residue;

  ResidueDeleteListener(CacheListAdapter paramCacheListAdapter, boolean paramBoolean, SubAppCacheBean paramSubAppCacheBean) {
    adapter = paramCacheListAdapter;
    isResidue = paramBoolean;
    residue = paramSubAppCacheBean;
  }

  @Override
  public void onConfirm(boolean paramBoolean) {
    if (paramBoolean) {
      // The flag is true when showResidueDialog counted exactly one file and no folders; the full
      // path is then passed. Otherwise only the file name that PathUtils.getFileName gives for the
      // path is passed.
      if (isResidue) {
        PathLauncher.launch(adapter.context, residue.getDescription(adapter.context), residue.getPath());
      } else {
        PathLauncher.launch(adapter.context, residue.getDescription(adapter.context), new String[]{PathUtils.getFileName(residue.getPath())});
      }
    }
  }
}
