/*
 * Orders CleanGroups so that fully selected groups come first, then by size from largest down.
 */
package net.lorrivel;

import java.util.Comparator;

public class CacheItemComparator implements Comparator {

    @Override
    public int compare(Object object1, Object object2) {
        CleanGroup group1 = (CleanGroup) object1;
        CleanGroup group2 = (CleanGroup) object2;
        return compareItems(group1, group2);
    }

    /**
     * A selected 5 MB group sorts before an unselected 50 MB group; between two unselected groups
     * of 50 MB and 5 MB, the 50 MB one comes first.
     */
    public int compareItems(CleanGroup group1, CleanGroup group2) {
        if (group1.isAllSelected() && !group2.isAllSelected()) {
            return -1;
        } else if (!group1.isAllSelected() && group2.isAllSelected()) {
            return 1;
        } else {
            if (group1.getSize() > group2.getSize()) {
                return -1;
            } else if (group1.getSize() < group2.getSize()) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
