/*
 * A callback that receives the index of the picked option, as DropdownPopup reports it.
 */
package net.lorrivel;

public interface SelectionListener {
    void onSelected(int i);
}
