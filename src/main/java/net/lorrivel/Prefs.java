/*
 * Reads and writes boolean settings through PreferenceStore with the application context from
 * AppContext, so callers need no context of their own.
 */
package net.lorrivel;

import app.core.base.AppContext;

/**
 * Static access to the program's settings store.
 */
public class Prefs {

    public static boolean getBoolean(String key, boolean defValue) {
        return PreferenceStore.getInstance(AppContext.getContext()).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        PreferenceStore.getInstance(AppContext.getContext()).putBoolean(key, value);
    }
}
