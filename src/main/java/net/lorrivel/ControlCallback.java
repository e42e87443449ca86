/*
 * Receives pause, play, share and checked-state events, and supplies a position on request.
 */
package net.lorrivel;

public interface ControlCallback {
    void onPause();

    void onPlay();

    int getPosition();

    void onShare();

    void onCheckedChanged(boolean p);
}
