package net.lorrivel;

/**
 * Dot animation events; onStop fires on each repeat, not on end.
 */
public interface PlaybackCallback {
    /**
     * Called when the animation repeats.
     */
    void onStop();

    /**
     * Called when the animation starts.
     */
    void onStart();
}
