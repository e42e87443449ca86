/*
 * Ignore-list entry of type 1 that records an app by title and package name, copied from an
 * AppCacheSource.
 */
package net.lorrivel;

public class IgnoreCacheAppBean extends CleanItemBean {

    private String mTitle;
    private String mPackageName;

    public IgnoreCacheAppBean() {
        super(1);
    }

    /**
     * Values are copied once, so later changes to the source's fields do not reach this entry.
     */
    public IgnoreCacheAppBean(AppCacheSource cacheSource) {
        this();
        mTitle = cacheSource.getTitle();
        mPackageName = cacheSource.getPackageName();
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Null if the no-argument constructor was used and setPackageName was never called.
     */
    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    @Override
    public String toString() {
        return "CleanIgnoreCacheAppBean{" +
                "mTitle='" + mTitle + '\'' +
                ", mPackageName='" + mPackageName + '\'' +
                '}';
    }
}
