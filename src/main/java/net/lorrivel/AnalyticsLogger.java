/*
 * Accepts event names and discards them, since logEvent has an empty body.
 */
package net.lorrivel;

public final class AnalyticsLogger {
    public static void logEvent(String str) {
    }
}
