/*
 * Groups recent files from one directory. Its name and path come from the first file's parent
 * directory, its type and media flag come from that first file, and later files are appended as
 * RecentFile entries. hasMore tells the adapters whether to offer a more control, using a limit of
 * six files for media groups and three for others.
 */
package net.lorrivel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecentGroup {
    private int count;
    private List<RecentFile> files;
    private boolean media;
    private String name;
    private String path;
    private int type;

    public RecentGroup(File file) {
        // The first file must have a parent directory; the scanner only passes files it listed
        // from a directory.
        this.name = file.getParentFile().getName();
        this.path = file.getParentFile().getPath();
        this.type = RecentFileUtils.getFileType(file);
        this.media = RecentFileUtils.isMediaName(file.getName());
        this.files = new ArrayList();
        addFile(file);
    }

    public int getFileCount() {
        if (this.files != null) {
            this.count = this.files.size();
        } else {
            this.count = 0;
        }
        return this.count;
    }

    public String getName2() {
        return this.name;
    }

    public void addFile(File file) {
        if (this.files != null) {
            this.files.add(new RecentFile(file));
        }
    }

    public int getType() {
        return this.type;
    }

    public boolean isMedia() {
        return this.media;
    }

    public List<RecentFile> getFiles() {
        return this.files;
    }

    public boolean hasMore() {
        if (this.files == null) {
            return false;
        }
        if (this.media) {
            // Example: a media group with 7 files gives true and one with 6 gives false; a
            // non-media group with 4 files gives true.
            if (this.files.size() > 6) {
                return true;
            }
            return false;
        } else if (this.files.size() > 3) {
            return true;
        } else {
            return false;
        }
    }

    public String getPath2() {
        return this.path;
    }
}
