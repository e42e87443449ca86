package net.lorrivel;

/**
 * Receives a PathItemView together with a path string when an item is selected.
 */
public interface ItemSelectedListener {
	
	void onItemSelected(PathItemView view, String path);
	
}
