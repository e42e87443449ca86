package net.lorrivel;

import android.os.Build;

/**
 * On newer systems the package size query is a public method of PackageManager (found with
 * getMethod) and the external cache counts with the cache.
 */
public class SdkFlags {
    public static boolean isNewApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
}
