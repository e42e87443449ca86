/*
 * Callback the adapters fire after a file's selection is toggled.
 */
package net.lorrivel;

public interface RecentChangeListener {
    void onChanged();
}
