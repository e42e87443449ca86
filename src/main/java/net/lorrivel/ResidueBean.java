/*
 * Ignore-list entry of type 3 for residual files. It holds a title, one package name and a set of
 * related package names that converts to and from a "#"-joined string.
 */
package net.lorrivel;

import java.util.Collections;
import java.util.HashSet;

public class ResidueBean extends CleanItemBean {

    private String mTitle;
    private HashSet<String> mPkgNameSet = new HashSet<String>();
    private String mPackageName;

    public ResidueBean() {
        super(3);
    }

    public ResidueBean(ResidueItem residueItem) {
        this();
        mTitle = residueItem.getName();
        mPkgNameSet.addAll(residueItem.getPackageNames());
        mPackageName = residueItem.getPackageName();
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public HashSet<String> getPackageNames() {
        return mPkgNameSet;
    }

    public void setPackageNames(String packageNames) {
        mPkgNameSet.clear();
        // Replaces the whole set; "a#b#a" gives {a, b} because duplicates collapse.
        Collections.addAll(mPkgNameSet, packageNames.split("#"));
    }

    /**
     * Names come out in HashSet iteration order, which can differ from the order they were added;
     * splitting the result back gives the same set.
     */
    public String getPackageNamesJoined() {
        boolean first = true;
        StringBuilder sb = new StringBuilder();
        for (String pkg : mPkgNameSet) {
            if (first) {
                first = false;
            } else {
                sb.append("#");
            }
            sb.append(pkg);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "CleanIgnoreResidueBean{" +
                "mTitle='" + mTitle + '\'' +
                ", mPackageName='" + mPackageName + '\'' +
                ", mPkgNameSet=" + mPkgNameSet +
                '}';
    }

}
