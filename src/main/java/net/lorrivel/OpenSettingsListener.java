/*
 * On confirm, opens the system app-details settings screen for the package named by the sub-item's
 * title. It records that name in the adapter and starts the screen for a result with request code
 * 898.
 */
package net.lorrivel;

import android.content.Intent;
import android.net.Uri;

class OpenSettingsListener implements ConfirmCallback {
  final CacheListAdapter adapter;
  final SystemSubItem app;

  OpenSettingsListener(CacheListAdapter paramCacheListAdapter, SystemSubItem paramSystemSubItem) {
    adapter = paramCacheListAdapter;
    app = paramSystemSubItem;
  }

  @Override
  public void onConfirm(boolean paramBoolean) {
    if (paramBoolean) {
      Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
      adapter.packageName = app.getTitle();
      localIntent.setData(Uri.fromParts("package", adapter.packageName, null));
      localIntent.setFlags(268435456);

      adapter.activity.startActivityForResult(localIntent, 898);
    }
  }
}
