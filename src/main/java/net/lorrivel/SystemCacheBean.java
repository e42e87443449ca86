/*
 * Holds one system-cache entry whose key, name and only path are all its title. The label is the
 * fixed string "SystemCache".
 */
package net.lorrivel;

import java.util.HashSet;

public class SystemCacheBean extends AppCacheItem {
    private HashSet<String> pathSet = new HashSet<>();
    private long size;
    private String title;

    @Override
    public void setSize(long size) {
        this.size = size;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    @Override
    public String getKey() {
        return title;
    }

    @Override
    public HashSet<String> getPaths() {
        // Rebuilt from the current title on each call, so a later setTitle shows up. The same set
        // object is returned every time.
        pathSet.clear();
        pathSet.add(title);
        return pathSet;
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
        return "CleanSysCacheBean [mTitle=" + title + ", mSize=" + size + ", mPathSet=" + pathSet + "]";
    }

    @Override
    public String getLabel() {
        return "SystemCache";
    }
}
