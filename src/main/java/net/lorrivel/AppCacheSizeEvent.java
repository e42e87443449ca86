/*
 * get maps a scan type to its constant, and setSize and setTotalSize change one constant's count
 * under that constant's lock. shouldUpdate tells a poster whether enough time has passed. finished
 * is static, so finish() lifts the limit for every constant at once, and reset() clears it along
 * with all sizes and post times.
 */
package net.lorrivel;

/**
 * Found size of each kind of junk, in bytes, shown on the group rows. setSize adds, setTotalSize
 * replaces. Posted sticky; until finish() a constant is posted at most every 100 ms.
 */
public enum AppCacheSizeEvent {
    CacheSize, ResidueFileSize, TempFileSize, APKFileSize, BigFileSize, AdSize, MemoryFileSize;

    private volatile long size;
    private long lastPostTime;
    private static volatile boolean finished;

    /**
     * BIG_FILE and BIG_FOLDER share BigFileSize. APP_CACHE and any other type without a case fall
     * to CacheSize.
     */
    public static AppCacheSizeEvent get(CacheType type) {
        switch (type) {
            case RESIDUE:
                return ResidueFileSize;
            case AD:
                return AdSize;
            case TEMP:
                return TempFileSize;
            case APK:
                return APKFileSize;
            case MEMORY:
                return MemoryFileSize;
            case BIG_FILE:
            case BIG_FOLDER:
                return BigFileSize;
            default:
                return CacheSize;
        }
    }

    public static void finish() {
        finished = true;
    }

    public static void reset() {
        finished = false;
        for (AppCacheSizeEvent event : values()) {
            event.size = 0;
            event.lastPostTime = 0;
        }
    }

    public synchronized void setSize(long delta) {
        size += delta;
    }

    public synchronized void setTotalSize(long total) {
        size = total;
    }

    public long getSize() {
        return size;
    }

    /**
     * lastPostTime moves only when true is returned. Example: after reset the first call returns
     * true, since now minus 0 exceeds 100; a call 50 ms later returns false, and one 150 ms after
     * the first returns true. Once finished is set, every call returns true.
     */
    public synchronized boolean shouldUpdate() {
        long now = System.currentTimeMillis();
        if (finished || now - lastPostTime > 100) {
            lastPostTime = now;
            return true;
        }
        return false;
    }
}
