/*
 * Orders recent groups by ascending type. The subtraction gives a negative, zero or positive
 * result; for example, types 1 and 3 give -2, so type 1 sorts first.
 */
package net.lorrivel;

import java.util.Comparator;

class GroupTypeComparator implements Comparator {
    final RecentScanTask task;

    GroupTypeComparator(RecentScanTask task) {
        this.task = task;
    }

    public int compare(Object obj, Object obj2) {
        return compareByType((RecentGroup) obj, (RecentGroup) obj2);
    }

    public int compareByType(RecentGroup group, RecentGroup group2) {
        return group.getType() - group2.getType();
    }
}
