/*
 * Declares one method, refresh, with no arguments or result, for implementers to define.
 */
package net.lorrivel;

public interface Refreshable {
    void refresh();
}
