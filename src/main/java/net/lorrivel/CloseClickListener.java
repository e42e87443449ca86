/*
 * Hides the alert view it belongs to and then posts an argument-less PermissionEvent for
 * BackKeySubscriber to act on.
 */
package net.lorrivel;

import android.view.View;

import app.core.base.AppContext;

class CloseClickListener implements View.OnClickListener {

    final PermissionAlertViewImpl owner;

    CloseClickListener(PermissionAlertViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.setVisibility(View.GONE);
        AppContext.getEventBus().post(new PermissionEvent());
    }

}
