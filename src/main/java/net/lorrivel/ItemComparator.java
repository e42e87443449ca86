/*
 * Orders MemoryItems with ignored apps last and the rest by memory, largest first.
 */
package net.lorrivel;

import java.util.Comparator;

class ItemComparator implements Comparator {
    final CleanManager3 owner;

    ItemComparator(CleanManager3 parent) {
        owner = parent;
    }

    @Override
    public int compare(Object object1, Object object2) {
        MemoryItem item1 = (MemoryItem) object1;
        MemoryItem item2 = (MemoryItem) object2;
        return compareItems(item1, item2);
    }

    public int compareItems(MemoryItem item1, MemoryItem item2) {
        if (item1.getInfo().ignored && !item2.getInfo().ignored) {
            return 1;
        } else if (!item1.getInfo().ignored && item2.getInfo().ignored) {
            return -1;
        } else {
            // For memory values 300 and 100 this gives 100 minus 300, that is -200, so the 300
            // item sorts first.
            return (int) (item2.getInfo().memory - item1.getInfo().memory);
        }
    }
}
