/*
 * Receives the total number of selected items after each selection change.
 */
package net.lorrivel;

public interface SelectionListener3 {
    public void onSelectionCountChanged(int count);
}
