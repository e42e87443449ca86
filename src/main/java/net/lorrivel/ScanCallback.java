/*
 * Notified by MemoryScanTask when a running-app scan finishes.
 */
package net.lorrivel;

public interface ScanCallback {
    void onScanFinished();
}
