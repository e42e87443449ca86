/*
 * A titled group of package entries that also holds a selection state, a header flag and a sort
 * mode; DocPresenter passes 0 and 1 for the sort mode.
 */
package net.lorrivel;

import java.util.List;

public class SelectionGroup extends ItemList<PackageCacheInfo> {
    public int sortMode = 0;
    String title;
    public SelectState selectState;
    boolean showHeader;

    protected SelectionGroup(List<PackageCacheInfo> infos, String title, SelectState state, boolean showHeader, int sortMode) {
        super(infos);
        this.title = title;
        this.selectState = state;
        this.showHeader = showHeader;
        this.sortMode = sortMode;
    }
}
