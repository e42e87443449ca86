/*
 * Declares a single update hook that takes no arguments and returns nothing.
 */
package net.lorrivel;

public interface Updatable {
    void update();
}
