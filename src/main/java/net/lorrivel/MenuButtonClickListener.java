/*
 * The navigation-button handler that DrawerController.setupDrawer installs. Each click flips the
 * drawer open or closed through toggleDrawer.
 */
package net.lorrivel;

import android.view.View;

class MenuButtonClickListener implements View.OnClickListener {
    final DrawerController controller;

    MenuButtonClickListener(DrawerController drawerController) {
        this.controller = drawerController;
    }

    @Override
    public void onClick(View view) {
        this.controller.toggleDrawer();
    }
}
