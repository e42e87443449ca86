/*
 * Holds one BIG_FOLDER clean entry: its path, size, title, owning package and a folder flag. The
 * path is the key and the only entry of the path set. copy gives a clone with its own path set.
 */
package net.lorrivel;

import java.util.HashSet;

public class BigFolderBean extends CleanGroup implements Cloneable {
    private String packageName;
    private boolean isFolder;
    private String path;
    private HashSet<String> pathSet = new HashSet<>();
    private long size;
    private String title;

    public BigFolderBean() {
        super(CacheType.BIG_FOLDER);
    }

    /**
     * Clones the fields shallowly and then gives the clone a new path set, so path changes on
     * either side stay apart. Returns null if cloning throws.
     */
    public BigFolderBean copy() {
        BigFolderBean bigFolderBean = null;
        try {
            bigFolderBean = (BigFolderBean) super.clone();
            HashSet set = new HashSet();
            set.addAll(pathSet);
            bigFolderBean.pathSet = set;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return bigFolderBean;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public void setSize(long size) {
        this.size = size;
    }

    public void setPath(String path) {
        // Clearing first keeps only the newest path in the set.
        pathSet.clear();
        pathSet.add(path);
        this.path = path;
    }

    public void setFolder(boolean isFolder) {
        this.isFolder = isFolder;
    }

    @Override
    public String getKey() {
        return path;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    @Override
    public HashSet<String> getPaths() {
        return pathSet;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public String toString() {
        return "BigFolderBean{mPath='" + path + '\'' + ", mSize=" + size + ", mTitle='" + title + '\'' + ", mPackageName='" + packageName + '\'' + ", mIsFolder=" + isFolder + '}';
    }
}
