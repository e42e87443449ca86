package net.lorrivel;

import app.core.base.AppContext;

/**
 * The notification switch of the drawer, kept in the settings. Each flip posts ViewMode.ofOne so
 * that the drawer row follows it.
 */
public class NotificationToggle {

    private static final String KEY = "key_notification_enable";
    private static NotificationToggle instance;

    public static synchronized NotificationToggle getInstance() {
        if (instance == null) {
            instance = new NotificationToggle();
        }
        return instance;
    }

    public boolean isEnabled() {
        return PreferenceStore.getInstance(AppContext.getContext()).getBoolean(KEY, false);
    }

    /** Flips the switch and returns its new state. */
    public boolean toggle() {
        boolean enabled = !isEnabled();
        PreferenceStore.getInstance(AppContext.getContext()).putBoolean(KEY, enabled);
        AppContext.getEventBus().post(ViewMode.ofOne(enabled));
        return enabled;
    }
}
