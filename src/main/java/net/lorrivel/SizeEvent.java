package net.lorrivel;

/**
 * Selected size of each kind of junk, in bytes. setSize adds (scan counters and selection deltas),
 * setTotalSize replaces. Posted sticky; until finish() a constant is posted at most every 100 ms.
 */
public enum SizeEvent {
    CacheSize, ResidueFileSize, TempFileSize, APKFileSize, BigFileSize, AdSize, MemoryFileSize;

    private volatile long size;
    private long lastPostTime;
    private static volatile boolean finished;

    public static SizeEvent of(CacheType type) {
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

    /**
     * Sum of the selected sizes; memory is counted only when withMemory is true.
     */
    public static long getSize(boolean withMemory) {
        long sum = 0;
        for (SizeEvent event : values()) {
            if (withMemory || event != MemoryFileSize) {
                sum += event.size;
            }
        }
        return sum;
    }

    public static long getTotalSize(boolean withMemory) {
        return getSize(withMemory);
    }

    public static void finish() {
        finished = true;
    }

    public static void reset() {
        finished = false;
        for (SizeEvent event : values()) {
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

    public long getValue() {
        return size;
    }

    public synchronized boolean shouldUpdate() {
        long now = System.currentTimeMillis();
        if (finished || now - lastPostTime > 100) {
            lastPostTime = now;
            return true;
        }
        return false;
    }
}
