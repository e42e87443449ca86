package model;

import java.io.File;

/**
 * One row of the file-name index: a file or folder with its name, path and modification time.
 */
public class FI {
    public String name;
    public String path;
    public long modifyTime;
    /**
     * 1 for a folder, 0 for a file.
     */
    public int type;

    public FI() {
    }

    public FI(File file) {
        name = file.getName();
        path = file.getAbsolutePath();
        modifyTime = file.lastModified();
        type = file.isDirectory() ? 1 : 0;
    }
}
