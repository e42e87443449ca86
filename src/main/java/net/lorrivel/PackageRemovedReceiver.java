/*
 * Takes the package name from the broadcast's data URI and passes it to
 * PermissionManager.handlePackageRemoved with true, skipping empty names and names containing the
 * host app's package string.
 */
package net.lorrivel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class PackageRemovedReceiver extends BroadcastReceiver {

    final PermissionManager owner;

    PackageRemovedReceiver(PermissionManager manager) {
        this.owner = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getSchemeSpecificPart drops the scheme, so package:com.example.app yields
        // com.example.app.
        String packageName = intent.getData().getSchemeSpecificPart();
        if (!TextUtils.isEmpty(packageName)) {
            if(packageName.contains("com.mobile.manager.file.explore")){
                return;
            }
                PermissionManager.handlePackageRemoved(owner, packageName, true);
        }
    }

}
