/*
 * Click handler that closes the PermissionManager, records in preferences that the buy option was
 * shown, and posts a PermissionEvent with true, which BackKeySubscriber treats as finishing the
 * overlay activity.
 */
package net.lorrivel;

import android.view.View;

import app.core.base.AppContext;

class BuyClickListener implements View.OnClickListener {

    final PermissionAlertViewImpl owner;

    BuyClickListener(PermissionAlertViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PermissionManager.getInstance().close();
        PreferenceStore.getInstance(AppContext.getContext()).putBoolean("key_permission_alert_switcher_buy_user_show", true);
        AppContext.getEventBus().post(new PermissionEvent(true));
    }

}
