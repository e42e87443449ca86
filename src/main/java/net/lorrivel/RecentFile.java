/*
 * Represents one scanned file. Its name and path are taken from the File at construction, and it
 * carries a selection flag that starts false and is toggled by the adapters and the presenter.
 */
package net.lorrivel;

import java.io.File;

public class RecentFile {
    private boolean image;
    private String name;
    private String path;
    private boolean selected;

    public RecentFile(File file) {
        this.name = file.getName();
        this.path = file.getPath();
        this.image = RecentFileUtils.isMediaName(this.name);
        this.selected = false;
    }

    public String getName() {
        return this.name;
    }

    public void setSelected(boolean z) {
        this.selected = z;
    }

    public String getPath() {
        return this.path;
    }

    public boolean isSelected() {
        return this.selected;
    }
}
