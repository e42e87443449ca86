/*
 * Wraps one private SharedPreferences file named settings behind a process-wide instance. Its
 * typed getters take a default, and its putters write through apply, so saving happens in the
 * background without blocking the caller.
 */
package net.lorrivel;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The program's settings, kept in one SharedPreferences file.
 */
public class PreferenceStore {

    private static PreferenceStore instance;

    private final Context application;
    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        // Holding the application context instead of the caller's keeps the static instance from
        // retaining an activity.
        application = context.getApplicationContext();
        preferences = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** The store of the running application (a new application, e.g. under a test host, gets its own). */
    public static synchronized PreferenceStore getInstance(Context context) {
        // Compared by identity: a caller whose application context is a different object replaces
        // the held instance.
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    /**
     * Another name for getInstance.
     */
    public static PreferenceStore from(Context context) {
        return getInstance(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply returns at once; a get right after it sees the new value, because the in-memory
        // copy is updated immediately.
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
