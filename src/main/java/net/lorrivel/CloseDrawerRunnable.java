/*
 * DrawerController.closeDrawerDelayed posts this runnable. When it runs, it closes all drawers and
 * posts BooleanHolder(false) so listeners learn the drawer is closed.
 */
package net.lorrivel;

class CloseDrawerRunnable implements Runnable {
    final DrawerController controller;

    CloseDrawerRunnable(DrawerController drawerController) {
        this.controller = drawerController;
    }

    @Override
    public void run() {
        this.controller.drawerLayout.closeDrawers();
        EventBusHolder.getInstance().post(new BooleanHolder(false));
    }
}
