/*
 * Public-field record of a scanned file; isAllowed is simply the negation of ignored, and
 * getFileType works out the type from path on each call.
 */
package net.lorrivel;

import filetype.FT;

public class FileItem3 {
    public String packageName;
    public String path;
    public String name;
    public long size;
    public String label;
    public boolean ignored;

    public boolean isAllowed() {
        return !ignored;
    }

    public FT getFileType() {
        return FileTypeHelper.getType(path);
    }
}
