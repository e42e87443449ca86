/*
 * Ignore-list entry of type 4 for an ad item, taking its title from the item's name and its path
 * from the item's db key.
 */
package net.lorrivel;

public class IgnoreAdBean extends CleanItemBean {

    private String mTitle;
    private String mPath;

    public IgnoreAdBean() {
        super(4);
    }

    /**
     * Uses getDbKey, which AppNameRepository sets to the stored ad path; CleanIgnoreManager
     * changes only the path of its copies.
     */
    public IgnoreAdBean(AdCleanItem brandItem) {
        this();
        mTitle = brandItem.getName();
        mPath = brandItem.getDbKey();
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    @Override
    public String toString() {
        return "CleanIgnoreAdBean{" +
                "mTitle='" + mTitle + '\'' +
                ", mPath='" + mPath + '\'' +
                '}';
    }
}
