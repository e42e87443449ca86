package net.lorrivel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A map that keeps its entries in insertion order and reads them back by index.
 */
public class MultiMap<K, V> extends LinkedHashMap<K, V> {

    public K keyAt(int index) {
        return new ArrayList<K>(keySet()).get(index);
    }

    public V valueAt(int index) {
        return new ArrayList<V>(values()).get(index);
    }
}
