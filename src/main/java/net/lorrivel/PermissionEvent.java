package net.lorrivel;

/**
 * Posted when a permission alert is closed (or has nothing to show). With finishActivity set the
 * whole overlay closes; otherwise only the top alert goes.
 */
public class PermissionEvent {
    public boolean finishActivity;

    public PermissionEvent() {
    }

    public PermissionEvent(boolean finishActivity) {
        this.finishActivity = finishActivity;
    }
}
