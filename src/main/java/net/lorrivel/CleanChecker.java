/*
 * Tracks one done flag per scan phase, held on the enum constants and shared by all threads. The
 * static checks read these flags to tell whether the whole scan, or the phases behind one kind of
 * junk, have finished, and reset clears them all.
 */
package net.lorrivel;

/**
 * One constant per scan phase, posted when the phase is done.
 */
public enum CleanChecker {
    SysCacheScanDoneEvent, AppCacheScanDoneEvent, AdScanDoneEvent, SDCardScanDoneEvent, ResidueScanDoneEvent,
    AppMemoryScanDoneEvent;

    /**
     * Volatile so a flag set on a scan thread is seen at once by threads that poll it.
     */
    private volatile boolean done;

    public void setDone(boolean done) {
        this.done = done;
    }

    public boolean isDone() {
        return done;
    }

    public static boolean isAllDone() {
        for (CleanChecker checker : values()) {
            if (!checker.done) {
                return false;
            }
        }
        return true;
    }

    public static boolean isComplete() {
        return isAllDone();
    }

    public static boolean isCompleted() {
        return isAllDone();
    }

    /**
     * Whether the phases that find this kind of junk are done.
     */
    public static boolean isAvailable(CacheType type) {
        // Both cache types wait for both cache phases; any type without its own case, such as APK,
        // temp or big files, depends on the storage phase.
        switch (type) {
            case APP_CACHE:
            case SYS_CACHE:
                return AppCacheScanDoneEvent.done && SysCacheScanDoneEvent.done;
            case RESIDUE:
                return ResidueScanDoneEvent.done;
            case AD:
                return AdScanDoneEvent.done;
            case MEMORY:
                return AppMemoryScanDoneEvent.done;
            default:
                return SDCardScanDoneEvent.done;
        }
    }

    public static void reset() {
        for (CleanChecker checker : values()) {
            checker.done = false;
        }
    }
}
