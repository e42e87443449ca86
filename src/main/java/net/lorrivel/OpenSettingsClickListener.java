/*
 * Opens the system app-details settings screen for the package the alert shows, then hides the
 * alert and posts an argument-less PermissionEvent, the same follow-up as the close button.
 */
package net.lorrivel;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.core.base.AppContext;

class OpenSettingsClickListener implements View.OnClickListener {

    final PermissionAlertViewImpl owner;

    OpenSettingsClickListener(PermissionAlertViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // packageName is set by showPermissions, so it must have run first; string concatenation
        // turns a null name into the text null.
        Uri packageUri = Uri.parse("package:" + owner.packageName);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        owner.getContext().startActivity(intent);
        owner.setVisibility(View.GONE);
        AppContext.getEventBus().post(new PermissionEvent());
    }

}
