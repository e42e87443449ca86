/*
 * Callback told when a cleanup item is added or removed; ScanTask reports removal when a scan
 * finishes.
 */
package net.lorrivel;

public interface ScanStateListener {
    void onItemAdded(CleanItem2 item);
    void onItemRemoved(CleanItem2 item);
}
