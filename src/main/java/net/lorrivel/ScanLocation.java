/*
 * Scan locations, each with a settable path and a throttle for updates.
 */
package net.lorrivel;

public enum ScanLocation {
    SDCard, Residue, SysCache;

    private String path;
    private long lastUpdateTime;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * True only when more than 20 ms have passed since the last true result; after one at 0 ms,
     * calls at 10 and 25 ms give false, then true.
     */
    public boolean shouldUpdate() {
        long cur = System.currentTimeMillis();
        boolean flag = (cur - lastUpdateTime) > 20;
        if (flag) {
            lastUpdateTime = cur;
        }
        return flag;
    }
}
