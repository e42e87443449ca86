/*
 * Runs the cache folder sweep for all packages, passing the application context to
 * CacheCleaner.clearAppCaches.
 */
package net.lorrivel;

import android.content.Context;

final class ClearCacheRunnable implements Runnable {
    final Context context;

    ClearCacheRunnable(Context ctx) {
        context = ctx;
    }

    @Override
    public void run() {
        CacheCleaner.clearAppCaches(context.getApplicationContext());
    }
}
