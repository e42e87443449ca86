/*
 * Callback interface with separate notifications for the start and the end of a load.
 */
package net.lorrivel;

public interface LoadListener {
    void onLoadStart();
    void onLoadEnd();
}
