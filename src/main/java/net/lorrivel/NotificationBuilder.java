package net.lorrivel;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.StatFs;
import android.support.v4.content.ContextCompat;
import android.text.Html;

/**
 * Calls that differ between Android versions: colours and drawables from resources, building a
 * notification, text with HTML entities, and StatFs sizes.
 */
public final class NotificationBuilder {

    private NotificationBuilder() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The same as getColor. */
    public static int resolveColor(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static Drawable getColorDrawable(Context context, int colorRes) {
        return new ColorDrawable(getColor(context, colorRes));
    }

    public static Notification build(Notification.Builder builder) {
        return builder.build();
    }

    /** The text with its HTML entities and tags resolved to plain text. */
    public static String formatText(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
        }
        return Html.fromHtml(text).toString();
    }

    public static long getTotalBytes(StatFs statFs) {
        return statFs.getTotalBytes();
    }

    public static long getAvailableBytes(StatFs statFs) {
        return statFs.getAvailableBytes();
    }
}
