/*
 * Callback contract for reacting when an item of a TabItem subtype is added, removed or changed.
 */
package net.lorrivel;

public interface ItemActions<T extends TabItem> {
    void handleAdded(T addItem);


    void handleRemoved(T removeItem);


    void handleChanged(T changedItem);


}
