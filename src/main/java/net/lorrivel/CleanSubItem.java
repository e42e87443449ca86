/*
 * Base class for child entries in a group. The type is fixed to SUB_ITEM, and a SourceKind tells
 * system entries from app entries.
 */
package net.lorrivel;

public abstract class CleanSubItem extends CleanItem {

	private SourceKind kind;
	
	private CleanSubItem() {
		super(ItemType.SUB_ITEM);
	}
	
	public CleanSubItem(SourceKind kind) {
		// Chains to the private constructor, so every sub-item gets type SUB_ITEM.
		this();
		this.kind = kind;
	}
	
	public abstract void setSelected(boolean selected);
	
	/**
	 * Throws if the instance was built with a null kind.
	 */
	public boolean isSystem() {
		return kind.equals(SourceKind.SYS);
	}

	public abstract String getPath();
	
	public abstract boolean isSelected();
	
	public abstract boolean isDeletable();
	
}
