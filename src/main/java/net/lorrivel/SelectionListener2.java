/*
 * Callback for whether anything is selected, check-state changes, and refreshes.
 */
package net.lorrivel;

public interface SelectionListener2 {
	void onSelectionChanged(boolean hasSelection);
	void onSelectionStateChanged(boolean in, boolean checked);
	void refresh();
}
