/*
 * Sorts plain files ahead of directories; two entries of the same kind compare equal, so a stable
 * sort keeps their order.
 */
package net.lorrivel;

import java.io.File;
import java.util.Comparator;

public class DirectoryFirstComparator implements Comparator {

    @Override
    public int compare(Object object1, Object object2) {
        return compareFiles((File) object1, (File) object2);
    }

    /**
     * Comparing a file a.txt with a folder docs returns -1, placing a.txt first.
     */
    public int compareFiles(File file1, File file2) {
        boolean isdir1 = file1.isDirectory();
        boolean isdir2 = file2.isDirectory();
        if (isdir2 && !isdir1) {
            return -1;
        } else if (isdir1 && !isdir2) {
            return 1;
        } else {
            return 0;
        }
    }

}
