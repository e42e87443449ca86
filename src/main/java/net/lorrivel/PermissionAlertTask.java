/*
 * Carries one alert request (package name, permission list, forced flag, mode) and, when run,
 * starts the overlay activity with those values if the manager is enabled.
 */
package net.lorrivel;

import java.util.List;

import alert.overlay.ui.OverlayActivity;

class PermissionAlertTask implements Runnable {

    final PermissionManager manager;

    final String packageName;

    final List permissions;

    final boolean forced;

    final int mode;

    PermissionAlertTask(
            PermissionManager manager,
            String packageName,
            List permissions,
            boolean forced,
            int mode
    ) {
        this.manager = manager;
        this.packageName = packageName;
        this.permissions = permissions;
        this.forced = forced;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Enabled state is read when the task runs, not when it is built, so disabling the manager
        // in between suppresses the alert.
        if (manager.isEnabled()) {
            OverlayActivity.start(packageName, permissions, forced,mode);
        }
    }

}
