/*
 * Base class for an expandable group of cleanable sub-items. It keeps a three-way selection state
 * (all, some, none) derived from the children, plus expanded and marked flags for display.
 * Subclasses supply the key, the path set, the size and the name.
 */
package net.lorrivel;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class CleanGroup extends CleanItem {

	/**
	 * getChildren returns this list itself, so callers that change it change the group.
	 * setChildren stores the caller's list without copying it.
	 */
	protected ArrayList<CleanSubItem> children = new ArrayList<CleanSubItem>();
	private CacheType category;
	private SelectState selectState = SelectState.NONE_SELECTED;
 	private boolean expanded;
	private boolean marked = false;

	public CleanGroup(CacheType category) {
		super(ItemType.ITEM);
		this.category = category;
	}
	
	public boolean isAllSelected() {
		return selectState.equals(SelectState.ALL_SELECTED);
	}

	public void setChildren(ArrayList<CleanSubItem> _children) {
		this.children = _children;
	}

	public void addChild(CleanSubItem _child) {
		children.add(_child);
	}

	public void setSelectState(SelectState selectState) {
		this.selectState = selectState;
	}
	
	public abstract String getKey();

	public void removeChild(CleanSubItem child) {
		children.remove(child);
	}

	/**
	 * Only ALL_SELECTED turns into NONE_SELECTED. NONE_SELECTED and MULT_SELECTED both become
	 * ALL_SELECTED.
	 */
	public void toggleSelectState(SelectState srcState) {
		setSelectState(srcState == SelectState.ALL_SELECTED ? SelectState.NONE_SELECTED
				: SelectState.ALL_SELECTED);
	}

	public void setAllSelected(boolean allSelected) {
		this.selectState = allSelected ? SelectState.ALL_SELECTED : SelectState.NONE_SELECTED;
	}

	public CacheType getCategory() {
		return category;
	}

	public SelectState getSelectState() {
		return this.selectState;
	}
	
	public abstract HashSet<String> getPaths();

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	// Derives the group state from the selection of its children.
	public void updateSelectState() {
		// With no children, the current state is kept rather than recomputed.
		if (children.isEmpty()) {
			return;
		}
		boolean allSelected = true;
		boolean multSelected = false;
		for (CleanSubItem subItem : children) {
			// The ternary binds loosest, so each line is the plain && or || of the flags. For
			// children selected as [true, false], allSelected ends false and multSelected ends
			// true, giving MULT_SELECTED.
			allSelected = allSelected && subItem.isSelected() ? true : false;
			multSelected = multSelected || subItem.isSelected() ? true : false;
		}
		if (allSelected) {
			setSelectState(SelectState.ALL_SELECTED);
		} else if (multSelected) {
			setSelectState(SelectState.MULT_SELECTED);
		} else {
			setSelectState(SelectState.NONE_SELECTED);
		}
	}

	public boolean isExpanded() {
		return this.expanded;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}

	public boolean isMarked() {
		return this.marked;
	}

	public ArrayList<CleanSubItem> getChildren() {
		return this.children;
	}
	
	public boolean isLeaf() {
		return children.isEmpty();
	}

	public boolean isNoneSelected() {
		return selectState.equals(SelectState.NONE_SELECTED);
	}

}
