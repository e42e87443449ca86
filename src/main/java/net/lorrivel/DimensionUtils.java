/*
 * Converts dp to pixels and reads the screen size, all from the application context's current
 * display metrics.
 */
package net.lorrivel;

import android.util.DisplayMetrics;

import app.core.base.AppContext;

/**
 * Sizes of the screen, in pixels.
 */
public class DimensionUtils {

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5, so
        // 5 px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        return AppContext.getContext().getResources().getDisplayMetrics();
    }
}
