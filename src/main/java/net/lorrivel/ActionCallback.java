package net.lorrivel;

/**
 * The interface Action callback.
 */
public interface ActionCallback {
    /**
     * Perform.  执行
     */
    void perform();

}
