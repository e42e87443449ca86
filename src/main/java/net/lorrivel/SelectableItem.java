/*
 * Marker type that adds nothing beyond ItemActions, which it extends.
 */
package net.lorrivel;

public interface SelectableItem extends ItemActions {}
