/*
 * Multimap from key to item list that indexes its entries in reverse order relative to the base
 * class.
 */
package net.lorrivel;

import java.util.ArrayList;

/**
 * getGroup, valueAt and keyAt all map index i to base index size()-1-i. With 3 entries, index 0
 * reads base entry 2. getTotalItemCount and countAllItems compute the same sum.
 */
public class GroupedFileList<K, V> extends MultiMap<K, ArrayList<V>> {
    public int getTotalItemCount() {
        int t = 0;

        for (int i = 0; i < this.size(); i++) {
            t += getGroup(i).size();
        }
        return t;
    }

    /**
     * Keys are reversed the same way, so keyAt(i) matches getGroup(i).
     */
    @Override
    public K keyAt(int index) {
        return (K) super.keyAt(size() - 1 - index);
    }

    public int countAllItems() {
        int length = 0;

        for (int i = 0; i < this.size(); i++) {
            length += getGroup(i).size();
        }
        return length;
    }

    @Override
    public ArrayList<V> valueAt(int index) {
        return getGroup(index);
    }

    public ArrayList<V> getGroup(int index) {
        // valueAt is routed here as well, so base-class code that calls valueAt sees the same
        // reversed order.
        return (ArrayList<V>) super.valueAt(this.size() - 1 - index);
    }
}
