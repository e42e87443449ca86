package net.lorrivel;

/**
 * One installed package with its cache, data and code sizes. The path of a package is its package
 * name, which the settings screen and the icon loader take.
 */
public class PackageCacheInfo {
    public String packageName;
    public String name;
    public boolean checked;
    public boolean isSystem;
    private long cacheSize;
    private long dataSize;
    private long codeSize;

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return packageName;
    }

    public long getSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    public long getCodeSize() {
        return codeSize;
    }

    public void setCodeSize(long codeSize) {
        this.codeSize = codeSize;
    }

    public boolean isSelected() {
        return checked;
    }

    public void setSelected(boolean selected) {
        checked = selected;
    }

    public PackageCacheInfo copy() {
        PackageCacheInfo info = new PackageCacheInfo();
        info.packageName = packageName;
        info.name = name;
        info.checked = checked;
        info.isSystem = isSystem;
        info.cacheSize = cacheSize;
        info.dataSize = dataSize;
        info.codeSize = codeSize;
        return info;
    }
}
