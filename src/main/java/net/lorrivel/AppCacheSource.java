package net.lorrivel;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * An installed app with the cache paths the rules know for it; each path is a SubAppCacheBean
 * child. Its key and label are the package name.
 */
public class AppCacheSource extends AppCacheItem {
    private String packageName;
    private String appName;
    private HashSet<String> paths = new HashSet<>();

    public AppCacheSource(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public String getName() {
        return appName;
    }

    public String getTitle() {
        return appName;
    }

    @Override
    public String getKey() {
        return packageName;
    }

    @Override
    public String getLabel() {
        return packageName;
    }

    /**
     * The live list of children.
     */
    public ArrayList<CleanSubItem> getSubItems() {
        return children;
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    @Override
    public HashSet<String> getPaths() {
        paths.clear();
        for (CleanSubItem child : children) {
            paths.add(child.getPath());
        }
        return paths;
    }

    /**
     * The size is the sum of the children's sizes.
     */
    @Override
    public long getSize() {
        long size = 0;
        for (CleanSubItem child : children) {
            size += child.getSize();
        }
        return size;
    }

    @Override
    public void setSize(long size) {
    }
}
