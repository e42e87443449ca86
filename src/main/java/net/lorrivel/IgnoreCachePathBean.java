/*
 * Ignore-list entry of type 2 for one cache path inside an app, holding a title, package name,
 * subtitle and path.
 */
package net.lorrivel;

public class IgnoreCachePathBean extends CleanItemBean {
    private String mTitle;
    private String mPackageName;
    private String mSubTitle;
    private String mPath;

    public IgnoreCachePathBean() {
        super(2);
    }

    /**
     * The bean's name becomes the title and its db key becomes the path; the subtitle is not set
     * here and stays null until setSubTitle is called.
     */
    public IgnoreCachePathBean(SubAppCacheBean subCacheBean) {
        this();
        mTitle = subCacheBean.getName();
        mPackageName = subCacheBean.getPackageName();
        mPath = subCacheBean.getDbKey();
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    /**
     * Lists all four fields, printing null for any that was never set.
     */
    @Override
    public String toString() {
        return "CleanIgnoreCachePathBean{" +
                "mTitle='" + mTitle + '\'' +
                ", mPackageName='" + mPackageName + '\'' +
                ", mSubTitle='" + mSubTitle + '\'' +
                ", mPath='" + mPath + '\'' +
                '}';
    }
}
