package net.common;

/**
 * The explore page as its presenter sees it.
 */
public interface ExploreView {

    /** Leaves the page, as back does. */
    void registerLocaleReceiver();
}
