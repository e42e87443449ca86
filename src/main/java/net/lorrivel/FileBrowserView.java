/*
 * The callback surface a file-browsing screen offers its host, covering navigation, reloads,
 * search mode, sorting, selection, activity results and launching intents.
 */
package net.lorrivel;

import android.content.Intent;

public interface FileBrowserView {
    void showEmptyState();

    String getCurrentPath();

    void refreshList();

    void showProgress();

    void navigateToPage(int n);

    void handleActivityResult(int n, int n2, Intent intent);

    void launchIntent(Intent intent);

    void setSearchMode(boolean b);

    void reloadData();

    void showSortMenu();

    void onFileAdded();

    void selectAll();

    void clearSelection();

    void onHostPaused();
}
