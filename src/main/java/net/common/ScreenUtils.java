/*
 * Half the display height in pixels, rounded down by integer division.
 */
package net.common;

import app.core.base.AppContext;

public class ScreenUtils {
    public static int getHalfScreenHeight() {
        return AppContext.getContext().getResources().getDisplayMetrics().heightPixels / 2;
    }
}
