/*
 * Sets or clears the window's FLAG_FULLSCREEN, hiding or showing the status bar as the boolean
 * asks.
 */
package net.common;

import android.view.Window;
import android.view.WindowManager;

public class WindowUtils {
    public static void setFullScreen(Window window, boolean fullScreen) {
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
