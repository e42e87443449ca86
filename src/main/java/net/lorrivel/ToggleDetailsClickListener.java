/*
 * Each click switches the owner's details panel between visible and gone; any state other than
 * VISIBLE, such as INVISIBLE, becomes visible.
 */
package net.lorrivel;

import android.view.View;

class ToggleDetailsClickListener implements View.OnClickListener {

    final PermissionAlertViewImpl owner;

    ToggleDetailsClickListener(PermissionAlertViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.detailsPanel.getVisibility() == View.VISIBLE) {
            owner.detailsPanel.setVisibility(View.GONE);
        } else {
            owner.detailsPanel.setVisibility(View.VISIBLE);
        }
    }

}
