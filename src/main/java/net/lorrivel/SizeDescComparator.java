/*
 * Orders CleanItems by getSize, largest first.
 */
package net.lorrivel;

import java.util.Comparator;

class SizeDescComparator implements Comparator {

    @Override
    public int compare(Object object1, Object object2) {
        CleanItem item1 = (CleanItem) object1;
        CleanItem item2 = (CleanItem) object2;
        return compareSize(item1, item2);
    }

    /**
     * Sizes 10 and 3 give -1, so the 10 item sorts ahead; equal sizes give 0 and keep their order
     * under a stable sort.
     */
    public int compareSize(CleanItem item1, CleanItem item2) {
        if (item1.getSize() > item2.getSize()) {
            return -1;
        } else if (item1.getSize() == item2.getSize()) {
            return 0;
        } else {
            return 1;
        }
    }
}
