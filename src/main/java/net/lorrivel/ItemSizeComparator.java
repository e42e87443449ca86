/*
 * Orders ZipFileItem objects newest first by last-modified time using Long.compare; the held
 * ArchiveScanTask is not used by compare.
 */
package net.lorrivel;

import java.util.Comparator;

class ItemSizeComparator implements Comparator{
    final ArchiveScanTask task;

    ItemSizeComparator(ArchiveScanTask task){
        this.task = task;
    }


    @Override
    public int compare(Object o, Object o2) {
        return compareItems((ZipFileItem) o,(ZipFileItem) o2);
    }

    public int compareItems(ZipFileItem lhs,ZipFileItem rhs){
        return Long.compare(rhs.getLastModified(), lhs.getLastModified());
    }

}
