package net.lorrivel;

import app.core.base.AppContext;

/**
 * The vibration switch of the drawer, kept in the settings. Each flip posts ViewMode.ofTwo so
 * that the drawer row follows it.
 */
public class VibrationToggle {

    private static final String KEY = "key_vibration_enable";
    private static VibrationToggle instance;

    public static synchronized VibrationToggle getInstance() {
        if (instance == null) {
            instance = new VibrationToggle();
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
        AppContext.getEventBus().post(ViewMode.ofTwo(enabled));
        return enabled;
    }
}
