package net.lorrivel;

import android.content.Context;
import android.support.v4.util.SimpleArrayMap;

import com.mobile.manager.file.explore.R;

import java.util.Collections;
import java.util.HashSet;

/**
 * loadAllowedNames must run before isAllowed, which otherwise reads a null set.
 */
public class PathFilters {
    private static HashSet<String> allowedNames;
    private static SimpleArrayMap<String, Long> lastShownTimes = new SimpleArrayMap<>();

    public static void loadAllowedNames(Context context) {
        String[] names = context.getResources().getStringArray(R.array.b);
        allowedNames = new HashSet<>();
        Collections.addAll(allowedNames, names);
    }

    public static boolean isAllowed(String s) {
        return allowedNames.contains(s);
    }

    /**
     * True when the last time is at most 15000 ms before time. With last 1000, time 16000 gives
     * true and 16001 gives false. A false answer records time as the path's last time.
     */
    public static boolean isRecentlyShown(String path, long time) {
        Long lastTime = lastShownTimes.get(path);
        if (lastTime != null && time - lastTime <= 15000L) {
            return true;
        }
        lastShownTimes.put(path, time);
        return false;
    }

    /**
     * Case-sensitive substring match for dialer, phone and contacts, but a whole-string,
     * case-insensitive match for android. Always false when b is false.
     */
    public static boolean isSystemPath(String path, boolean b) {
        if (b) {
            return path.contains("dialer") || path.contains("phone")
            || path.contains("contacts") || path.equalsIgnoreCase("android");
        }
        return false;
    }
}
