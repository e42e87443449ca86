/*
 * DrawerController.openDrawerDelayed posts this runnable. It opens the start-edge drawer and posts
 * BooleanHolder(true) so listeners learn the drawer is open.
 */
package net.lorrivel;

import android.support.v4.view.GravityCompat;

class OpenDrawerRunnable implements Runnable {
    final DrawerController controller;

    OpenDrawerRunnable(DrawerController drawerController) {
        this.controller = drawerController;
    }

    @Override
    public void run() {
        this.controller.drawerLayout.openDrawer(GravityCompat.START);
        EventBusHolder.getInstance().post(new BooleanHolder(true));
    }
}
