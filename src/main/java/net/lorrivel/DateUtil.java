/*
 * Static helpers that format times with SimpleDateFormat in the default locale and find the local
 * midnight of a time through Calendar.
 */
package net.lorrivel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts, and day boundaries in local time.
 */
public final class DateUtil {

    public static final String DATE_FORMAT = "yyyy-MM-dd";

    public static final String DATE_TIME = "yyyy-MM-dd HH:mm";

    private DateUtil() {
    }

    public static String format(long time, String pattern) {
        // A new formatter per call, since SimpleDateFormat keeps state while it formats.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String format(long time) {
        return format(time, DATE_TIME);
    }

    public static String formatDate(Date date) {
        return formatDate(date.getTime());
    }

    public static String formatDate(long time) {
        return format(time, DATE_FORMAT);
    }

    /**
     * A duration in ms as m:ss, or h:mm:ss from one hour on.
     */
    public static String formatDuration(long duration) {
        // Example: 3725000 ms is 3725 s, shown as 1:02:05; 125000 ms is 2:05. Locale.US keeps
        // ASCII digits.
        long seconds = duration / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static boolean isSameDay(long time1, long time2) {
        return startOfDay(time1) == startOfDay(time2);
    }

    public static long startOfDay(long time) {
        // Uses the default time zone, so two times are the same day only by the local clock.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long toDayStamp(long time) {
        return startOfDay(time);
    }
}
