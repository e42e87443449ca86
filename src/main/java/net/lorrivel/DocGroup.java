/*
 * A named group of documents for the expandable list that also carries the group's selection state
 * and whether its header is shown.
 */
package net.lorrivel;

import model.DocFile;

import java.util.List;

public class DocGroup extends ItemList<DocFile> {
    String name;
    public SelectState selectState;
    boolean showHeader;

    protected DocGroup(List<DocFile> list, String name, SelectState selectState, boolean showHeader) {
        super(list);
        this.name = name;
        this.selectState = selectState;
        this.showHeader = showHeader;
    }
}
