/*
 * Routes the title bar's actions on FileSearchActivity. Back goes to the activity's own back
 * handling, and search opens CategorySearchActivity. Cancel and select-all go to the presenter,
 * which is fetched through FileSearchActivity.getPresenter on each click rather than kept.
 */
package net.lorrivel;

import app.search.FileSearchActivity;
import ljaee.search.ui.CategorySearchActivity;

/**
 * Title bar actions of the recent files screen.
 */
public class TitleBarCallback extends ActivityCallback3 {
    final FileSearchActivity activity;

    public TitleBarCallback(FileSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        activity.onBackPressed();
    }

    @Override
    public void onCancelClick() {
        FileSearchActivity.getPresenter(activity).clearSelection();
    }

    @Override
    public void onSelectAllClick() {
        FileSearchActivity.getPresenter(activity).toggleSelectAll();
    }

    @Override
    public void onSearchClick() {
        CategorySearchActivity.start(activity, 6);
    }
}
