/*
 * Groups ZipFileItem objects under one date label and tracks whether none, some or all of them are
 * selected. refreshType counts selections and caches the result in type. toggleSelection reads
 * that cached type, so it acts on the state from the most recent refreshType call.
 */
package net.lorrivel;

import java.util.List;

public class ZipFileGroup {

    /**
     * Values returned by refreshType and stored in type.
     */
    public static final int TYPE_NONE = 1;
    public static final int TYPE_ALL = 3;
    public static final int TYPE_PART = 2;

    private int type = TYPE_NONE;

    private List<ZipFileItem> files;

    private long timestamp;

    private int count;

    private String label;

    public ZipFileGroup(List<ZipFileItem> files) {
        // A null or empty list leaves files, timestamp, count and label unset. The methods that
        // walk files need a non-empty list.
        if (files != null && files.size() > 0) {
            this.files = files;
            // The first file's modification time sets both the group's timestamp and its label.
            timestamp = DateUtil.startOfDay(files.get(0).getLastModified());
            count = files.size();
            label = DateUtil.format(timestamp, DateUtil.DATE_FORMAT);
        }
    }

    public void toggleSelection() {
        // For example, 3 files with type ALL all become cleared; with type PART or NONE, all 3
        // become selected.
        if (type == TYPE_ALL) {
            for (ZipFileItem file : files) {
                file.setSelected(false);
            }
        } else {
            for (ZipFileItem file : files) {
                file.setSelected(true);
            }
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ZipFileItem getFile(int position) {
        return files.get(position);
    }

    public List<ZipFileItem> getFiles() {
        return files;
    }

    public int getCount() {
        // Recomputed on every call, so the count follows changes made to the list.
        count = files.size();
        return count;
    }

    public String getLabel() {
        return label;
    }

    public int refreshType() {
        int selected = 0;
        for (ZipFileItem file : files) {
            selected += file.isSelected() ? 1 : 0;
        }
        // For example, with 3 files: 0 selected gives NONE, 3 selected gives ALL, and 1 or 2
        // selected gives PART.
        if (selected == 0) {
            type = TYPE_NONE;
        } else if (selected == files.size()) {
            type = TYPE_ALL;
        } else {
            type = TYPE_PART;
        }
        return type;
    }
}
