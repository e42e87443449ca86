/*
 * Sorts groups and their children by size with the largest first, and after a clean removes
 * selected children and any group left empty.
 */
package net.lorrivel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CacheListUtil {
    public static void sortCacheLists(ArrayList<? extends CleanGroup> groups) {
        SizeDescComparator comparator = new SizeDescComparator();
        int groupCount = groups.size();
        for (int i = 0; i < groupCount; i++) {
            CleanGroup group = groups.get(i);
            ArrayList<CleanSubItem> children = group.getChildren();
            if (!children.isEmpty()) {
                Collections.sort(children, comparator);
            }
        }
        // Groups are sorted after their children, both with SizeDescComparator, which compares
        // getSize values.
        Collections.sort(groups, comparator);
    }

    public static void pruneEmptyItems(ArrayList<? extends CleanGroup> groups,
                                       List<CleanGroup> groupsToPrune) {
        for (CleanGroup group : groupsToPrune) {
            ArrayList<CleanSubItem> children = group.getChildren();
            // A group that is already empty is removed before its children are checked.
            if (groups.contains(group) && children.isEmpty()) {
                groups.remove(group);
                continue;
            }

            Iterator<CleanSubItem> it = children.iterator();
            while (it.hasNext()) {
                CleanSubItem child = it.next();
                if (child.isSelected()) {
                    it.remove();
                }
            }

            if (children.isEmpty()) {
                groups.remove(group);
            }
        }

        // The prune list is emptied after use, so each call handles only the groups added since
        // the previous call.
        groupsToPrune.clear();
    }
}
