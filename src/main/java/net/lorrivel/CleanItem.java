/*
 * Root of the clean-list items. It holds whether an item is a group (ITEM) or a child (SUB_ITEM)
 * and requires size and name from subclasses.
 */
package net.lorrivel;

public abstract class CleanItem {

	private ItemType type;
	private String label;
	
	public CleanItem(ItemType type) {
		this.type = type;
	}
	
	/**
	 * A null type would throw here.
	 */
	public boolean isItem() {
		return type.equals(ItemType.ITEM);
	}

	public final ItemType getType() {
		return this.type;
	}
	
	public abstract void setSize(long psize);
	
	public abstract long getSize();
	
	public abstract String getName();
	
	public String getLabel() {
		return label;
	}
}
