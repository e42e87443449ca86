/*
 * Holds one app-cache sub-entry: path, package, title, description, warn level, an age limit in
 * days, counts and a set of child paths. The warn level decides whether the entry can be deleted.
 * The day limit feeds both the description and the age test in isOld. copy gives a clone with its
 * own child set.
 */
package net.lorrivel;

import android.content.Context;

import com.mobile.manager.file.explore.R;

import java.io.File;
import java.util.HashSet;

public class SubAppCacheBean extends CleanSubItem {
    private String dbKey;
    private String desc;
    /**
     * isDeletable treats values below 10 as deletable.
     */
    private int warnLevel;
    /**
     * With 0, getDescription adds no suffix and isOld is true for any file modified before the
     * current millisecond.
     */
    private int dayBefore;
    private int contentType;
    private int version;
    private boolean checked;
    private long size;
    private int folderCount;
    private int fileCount;
    private HashSet<String> childList = new HashSet<>();
    private String packageName;
    private String path;
    private int textId;
    private String title;
    public SubAppCacheBean() {
        super(SourceKind.APP);
    }

    public void setFolderCount(int folderCount) {
        this.folderCount = folderCount;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getWarnLevel() {
        return warnLevel;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public String getPathNoSlash() {
        // "/data/cache/" becomes "/data/cache". Only one trailing separator is removed, and path
        // must be set first.
        return (path.endsWith(File.separator) ? path.substring(0, path.length() - 1) : path);
    }

    public String getDbKey() {
        return dbKey;
    }

    public String getDescription(Context mContext) {
        // A title "Logs" with dayBefore 7 gives "Logs 7 " followed by the d2 string. A value of 0
        // or less gives the title alone.
        return (dayBefore > 0 ? this.getName() + " " + this.getDayBefore() + " " + mContext.getString(R.string.d2) : this.getName());
    }

    public void setTextId(int i) {
        textId = i;
    }

    @Override
    public void setSize(long size) {
        this.size = size;
    }

    public void setDbKey(String str) {
        dbKey = str;
    }

    @Override
    public void setSelected(boolean isChecked) {
        checked = isChecked;
    }

    // True when the file was last modified more than the configured number of days ago.
    public boolean isOld(File file) {
        boolean z = true;
        if (file == null) {
            z = false;
        } else if ((System.currentTimeMillis() - file.lastModified()) <= ((long) this.getDayBefore()) * 86400000) {
            z = false;
        }
        return z;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setWarnLevel(int warnLevel) {
        this.warnLevel = warnLevel;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDesc() {
        return desc;
    }

    public SubAppCacheBean copy() {
        // Returns null if cloning throws.
        SubAppCacheBean appCacheBean = null;
        try {
            // As in the other copy methods, childList is given a set of its own here.
            appCacheBean = (SubAppCacheBean) super.clone();
            appCacheBean.childList = new HashSet<>(childList);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return appCacheBean;
    }

    public int getTextId() {
        return textId;
    }

    @Override
    public String getPath() {
        return path;
    }

    public void setDayBefore(int dayBefore) {
        this.dayBefore = dayBefore;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDayBefore() {
        return dayBefore;
    }

    @Override
    public boolean isSelected() {
        return checked;
    }

    @Override
    public long getSize() {
        return size;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void addChild(String child) {
        childList.add(child);
    }

    public int getFolderCount() {
        return folderCount;
    }

    public int getFileCount() {
        return fileCount;
    }

    @Override
    public String getName() {
        return title;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    @Override
    public String toString() {
        return "SubAppCacheBean{mDBKey='" + dbKey + '\'' + ", mPackageName='" + packageName + '\'' + ", mPath='" + path + '\'' + ", mTextId=" + textId + ", mTitle='" + title + '\'' + ", mDesc='" + desc + '\'' + ", mWarnLv=" + warnLevel + ", mDayBefore=" + dayBefore + ", mContentType=" + contentType + ", mVersion=" + version + ", mIsChecked=" + checked + ", mSize=" + size + ", mFolderCount=" + folderCount + ", mFileCount=" + fileCount + ", mChildList=" + childList + '}';
    }

    @Override
    public boolean isDeletable() {
        return warnLevel < 10;
    }

    @Override
    public String getLabel() {
        return packageName;
    }

    /**
     * Returns the live set that addChild fills, not a copy.
     */
    public HashSet<String> getChildList() {
        return childList;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }
}
