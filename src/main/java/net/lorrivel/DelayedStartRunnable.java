/*
 * DrawerController posts this runnable 260 ms ahead. When it runs, it starts the stored intent
 * from the controller's host activity, and does nothing if either the intent or the host is null.
 */
package net.lorrivel;

import android.content.Intent;

class DelayedStartRunnable implements Runnable {
    final DrawerController controller;
    final Intent intent;

    DelayedStartRunnable(DrawerController drawerController, Intent intent) {
        this.controller = drawerController;
        this.intent = intent;
    }

    @Override
    public void run() {
        if (this.intent != null && this.controller.host != null) {
            this.controller.host.startActivity(this.intent);
        }
    }
}
