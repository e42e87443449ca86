package net.lorrivel;

/**
 * Listen for changes in scrolling.
 */
public interface ScrollStateCallback {
    /**
     * Called whenever the scroll state changes.
     *
     * @param s New state.
     */
    void onScrollStateChanged(ScrollState s);
}
