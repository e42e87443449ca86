/*
 * Notified when a CacheCleaner size scan reaches its expected count.
 */
package net.lorrivel;

public interface CleanCallback2 {
    void onFinished();
}
