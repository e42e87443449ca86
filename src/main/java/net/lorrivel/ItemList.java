/*
 * Wraps a list: size and get forward to it, and setItems swaps it for another list without
 * copying.
 */
package net.lorrivel;

import java.util.List;

public class ItemList<T> {

    private List<T> items;

    protected ItemList(List<T> items) {
        this.items = items;
    }

    public int size(){
        return items.size();
    }

    public T get(int position){
        return items.get(position);
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

}
