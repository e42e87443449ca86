/*
 * Tells a group item (ITEM) from a child entry (SUB_ITEM).
 */
package net.lorrivel;

public enum ItemType {
	ITEM, SUB_ITEM,
}
