/*
 * Thin wrappers over android.util.Log, one per level: print is verbose, log and debug are debug,
 * error and logError are error.
 */
package net.lorrivel;

import android.util.Log;

/**
 * Debug switch and log helpers; each takes a tag and a message.
 */
public class DebugConfig {
    /**
     * None of these helpers read this flag; they log whether it is set or not.
     */
    public static boolean DEBUG = false;

    public static void print(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
