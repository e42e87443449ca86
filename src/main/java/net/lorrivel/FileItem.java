/*
 * Mutable record for one file row. The adapter and presenter flip its selected flag in place.
 */
package net.lorrivel;

public class FileItem {
    public String name;
    public String path;

    public int type;

    public String displayName;
    public String mimeType;
    public long duration;
    public long modifiedTime;
    public long size;

    public boolean selected = false;

    public String itemCount;
}
