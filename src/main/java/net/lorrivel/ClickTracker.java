package net.lorrivel;

import android.os.SystemClock;

/**
 * Filters repeated taps: a tap on the same view id within the interval counts as too fast.
 */
public class ClickTracker {

    private static final long INTERVAL = 500L;

    private int lastId = -1;
    private long lastTime;

    public synchronized boolean isFastClick(int id) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = id == lastId && now - lastTime < INTERVAL;
        lastId = id;
        lastTime = now;
        return fast;
    }
}
