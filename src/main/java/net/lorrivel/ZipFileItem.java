/*
 * Snapshot of a regular file on disk for the grouped archive list. Name, size and modification
 * time are read once; only the selected flag changes afterward.
 */
package net.lorrivel;

import java.io.File;

public class ZipFileItem {

    private File file;

    private String name;

    private long size;

    private boolean selected;

    private long lastModified;

    public ZipFileItem(File file) {
        // A missing path or a directory leaves every field at its default: null file and name,
        // zero size and time, and not selected.
        if (file.exists() && file.isFile()) {
            this.file = file;
            this.name = file.getName();
            this.size = file.length();
            this.selected = false;
            this.lastModified = file.lastModified();
        }
    }

    public File getFile() {
        return file;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public long getLastModified() {
        return lastModified;
    }
}
