package net.lorrivel;

/**
 * Scroll states for AdapterGridView.
 */
public enum ScrollState {
    /**
     * Not scrolling.
     */
    SCROLL_STATE_IDLE,

    /**
     * Scrolling by touch.
     */
    SCROLL_STATE_TOUCH_SCROLL,

    /**
     * Scrolling after a fling.
     */
    SCROLL_STATE_FLING
}
