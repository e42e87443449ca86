/*
 * Event carrying one app's package name and scanned cache size; only toString exposes the two
 * fields.
 */
package net.lorrivel;

public class SingleAppCacheScanDoneEvent {
    private String packageName;
    private long size;

    public SingleAppCacheScanDoneEvent(String packageName, long size) {
        this.packageName = packageName;
        this.size = size;
    }

    @Override
    public String toString() {
        return "CleanSingleAppCacheScanDoneEvent [PackageName=" + packageName + ", Size=" + size + "]";
    }

}
