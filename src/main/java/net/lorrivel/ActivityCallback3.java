package net.lorrivel;

/**
 * What a title bar reports: back, cancel (leave selection), select all and search. Screens override
 * either name of each action: close, refreshList, reloadData and showHelp are the same four.
 */
public abstract class ActivityCallback3 {

    public void onBackClick() {
        close();
    }

    public void onCancelClick() {
        refreshList();
    }

    public void onSelectAllClick() {
        reloadData();
    }

    public void onSearchClick() {
        showHelp();
    }

    public void close() {
    }

    public void refreshList() {
    }

    public void reloadData() {
    }

    public void showHelp() {
    }
}
