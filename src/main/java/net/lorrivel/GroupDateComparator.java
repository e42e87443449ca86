/*
 * Orders ZipFileGroup objects newest first by timestamp, counted in whole seconds. Example: stamps
 * 5000 and 9000 give 9 - 5 = 4, so the later group sorts first; compare does not use the held
 * task.
 */
package net.lorrivel;

import java.util.Comparator;

class GroupDateComparator implements Comparator{
    final ArchiveScanTask task;

    GroupDateComparator(ArchiveScanTask task){
        this.task = task;
    }

    @Override
    public int compare(Object o, Object o2) {
        return compareGroups((ZipFileGroup) o,(ZipFileGroup) o2);
    }

    public int compareGroups(ZipFileGroup lhs,ZipFileGroup rhs){
    	return (int)(rhs.getTimestamp()/1000 - lhs.getTimestamp()/1000);
    }

}
