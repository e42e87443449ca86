/*
 * Holds one AD-type clean entry: its path, size, title, database key and folder and file counts.
 * The path is both the key and the only entry of the path set. copy gives a clone whose path set
 * can change without touching the original.
 */
package net.lorrivel;

import java.util.HashSet;

public class AdCleanItem extends CleanGroup implements Cloneable,ResidueCounts {
    private String dbKey;
    private String path;
    private long size;
    /**
     * setPath leaves exactly one entry here, the latest path.
     */
    private HashSet<String> pathSet = new HashSet<>();
    private String title;
    private int folderCount;
    private int fileCount;
    public AdCleanItem() {
        super(CacheType.AD);
    }

    @Override
    public int getFolderCount() {
        return folderCount;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Object.clone copies the fields shallowly, so strings are shared but the path set is replaced
     * with a new one. Returns null if cloning throws.
     */
    public AdCleanItem copy() {
        AdCleanItem adBean = null;
        try {
            adBean = (AdCleanItem) super.clone();
            HashSet set = new HashSet();
            set.addAll(pathSet);
            adBean.pathSet = set;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return adBean;
    }

    public String getDbKey() {
        return dbKey;
    }

    public void setFolderCount(int folderCount) {
        this.folderCount = folderCount;
    }

    @Override
    public void setSize(long size) {
        this.size = size;
    }

    public void setDbKey(String dBKey) {
        this.dbKey = dBKey;
    }

    @Override
    public String getKey() {
        return path;
    }

    public void setFileCount(int i) {
        this.fileCount = i;
    }

    public void setPath(String path) {
        // Clearing first keeps only the newest path in the set.
        pathSet.clear();
        pathSet.add(path);
        this.path = path;
    }

    @Override
    public HashSet<String> getPaths() {
        return pathSet;
    }

    public void setTitle(String str) {
        this.title = str;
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
        return "CleanAdBean{mDBKey='" + dbKey + '\'' + ", mPath='" + path + '\'' + ", mPathSet=" + pathSet + ", mSize=" + size + ", mTitle='" + title + '\'' + ", mFolderCount=" + folderCount + ", mFileCount=" + fileCount + '}';
    }

    @Override
    public int getFileCount() {
        return fileCount;
    }
}
