package net.lorrivel;

/**
 * Listen for an index change.
 */
public interface IndexCallback {
    /**
     * Called with the new position.
     *
     * @param pos New position.
     */
    void onIndexChanged(int pos);
}
