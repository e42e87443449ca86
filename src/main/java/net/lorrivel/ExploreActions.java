package net.lorrivel;

/**
 * Operations for going up, closing, renaming an entry within a directory, refreshing and showing
 * search.
 */
public interface ExploreActions {

	void goUp();

	void close();

	void rename(String dirPath, String oldName);

	void refresh();

	void showSearch();

}
