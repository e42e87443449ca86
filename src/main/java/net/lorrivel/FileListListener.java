/*
 * Notifications a file list sends out about loading, paging, refresh, search, selection and empty
 * results.
 */
package net.lorrivel;

public interface FileListListener {
    void onLoadStarted();

    void onPageSelected(int n);

    void onRefresh();

    void onSearchClosed();

    void onItemLongClicked(int n);

    void onSelectionChanged();

    void onListEmpty();
}
