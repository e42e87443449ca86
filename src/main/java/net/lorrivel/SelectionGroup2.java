/*
 * Groups the CleanItems of one CacheType under a title, with a selection state, an expanded flag
 * and an availability flag. updateSelection derives the group state from the member groups, and
 * refreshSelection does the same without first asking each member to recompute. The size comes
 * from AppCacheSizeEvent by type, not from the items.
 */
package net.lorrivel;

import android.content.Context;

import java.util.List;

public class SelectionGroup2 extends ItemList {

    private boolean available;
    private SelectState selectState;
    private String title;
    private CacheType type;
    private boolean expanded;

    public SelectionGroup2(Context context, List<? extends CleanItem> items, CacheType type) {
        // Takes the title from the type's string resource and starts with nothing selected.
        this(items, type, context.getString(type.getTitleRes()), SelectState.NONE_SELECTED, 0);
    }

    public SelectionGroup2(List<? extends CleanItem> items, CacheType type, String title, SelectState selectState, long size) {
        super(items);
        this.type = type;
        this.title = title;
        this.selectState = selectState;
    }

    /**
     * Only items whose isItem() is true are cast to CleanGroup and counted. If no item counts,
     * allSelected stays true and the state becomes ALL_SELECTED. If some but not all are fully
     * selected, or any has a partial selection, the state is MULT_SELECTED.
     */
    private void updateSelection(boolean update) {
        boolean allSelected = true;
        boolean anySelected = false;
        for(Object obj : getItems()){
            CleanItem item = (CleanItem)obj;
            if (item.isItem()) {
                CleanGroup group = (CleanGroup) item;
                if (update) {
                    group.updateSelectState();
                }
                allSelected = allSelected && group.isAllSelected();
                anySelected = anySelected || !group.isNoneSelected();
            }
        }
        if (allSelected) {
            setSelectState(SelectState.ALL_SELECTED);
        } else if (anySelected) {
            setSelectState(SelectState.MULT_SELECTED);
        } else {
            setSelectState(SelectState.NONE_SELECTED);
        }
    }

    public void refreshSelection() {
        updateSelection(false);
    }

    public boolean isAvailable() {
        return available;
    }

    public long getSize() {
        return AppCacheSizeEvent.get(type).getSize();
    }

    public void setSelectState(SelectState selectState) {
        this.selectState = selectState;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void toggleSelection(SelectState selectState) {
        // Works from the passed state, not the stored one: ALL_SELECTED becomes NONE_SELECTED, and
        // any other state becomes ALL_SELECTED.
        setSelectState(selectState == SelectState.ALL_SELECTED ? SelectState.NONE_SELECTED : SelectState.ALL_SELECTED);
    }

    public CacheType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public SelectState getSelectState() {
        return selectState;
    }

    public void updateSelection() {
        updateSelection(true);
    }

    public void checkAvailable(){
        // available stays false until this is called, and it changes only when it is called again.
        available = CleanChecker.isAvailable(type);
    }

    public boolean isAllSelected() {
        return selectState == SelectState.ALL_SELECTED;
    }
}
