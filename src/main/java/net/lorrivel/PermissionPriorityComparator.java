/*
 * Orders permission names by ascending PermissionTextMap priority, so priority 1 sorts first;
 * equal priorities compare as 0, and a stable sort such as Collections.sort keeps their input
 * order.
 */
package net.lorrivel;

import java.util.Comparator;

class PermissionPriorityComparator implements Comparator {

    final PermissionTextMap priorities;

    PermissionPriorityComparator(PermissionTextMap priorities) {
        this.priorities = priorities;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return comparePriority((String) o1, (String) o2);
    }

    public int comparePriority(String p1, String p2) {
        int priority1 = priorities.getPermissionPriority(p1);
        int priority2 = priorities.getPermissionPriority(p2);
        return priority1 < priority2 ? -1 : (priority1 > priority2 ? 1 : 0);
    }

}
