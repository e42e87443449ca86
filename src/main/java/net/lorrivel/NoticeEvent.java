package net.lorrivel;

/**
 * Posted when the spinner of a group has reached its end. APK and big-file groups post none, so
 * they are not counted.
 */
public enum NoticeEvent {
    AppCache, Residue, Ad, Temp, Memory;

    private boolean posted;
    private static boolean handled;

    public static NoticeEvent of(CacheType type) {
        switch (type) {
            case RESIDUE:
                return Residue;
            case AD:
                return Ad;
            case TEMP:
                return Temp;
            case MEMORY:
                return Memory;
            default:
                return AppCache;
        }
    }

    public boolean isPosted() {
        return posted;
    }

    public void setPosted(boolean posted) {
        this.posted = posted;
    }

    /**
     * True once every group has posted, until reset().
     */
    public static boolean isFinished() {
        if (handled) {
            return false;
        }
        for (NoticeEvent event : values()) {
            if (!event.posted) {
                return false;
            }
        }
        return true;
    }

    public static void clear() {
        for (NoticeEvent event : values()) {
            event.posted = false;
        }
        handled = false;
    }

    /**
     * The finished notice is handled: isFinished stays false, and the constants stay posted so that
     * a redrawn spinner does not post again.
     */
    public static void reset() {
        handled = true;
    }
}
