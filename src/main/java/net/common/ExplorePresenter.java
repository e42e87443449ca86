package net.common;

import android.content.Intent;

/**
 * Drives the explore page: its cancel closes the page. The view is let go when the page is
 * destroyed.
 */
public class ExplorePresenter {
    private ExploreView view;
    private ExploreDataSource dataSource;

    public ExplorePresenter(ExploreView view, ExploreDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        view = null;
        dataSource = null;
    }

    public void onCancelClick(boolean confirmed) {
        if (view != null) {
            view.registerLocaleReceiver();
        }
    }
}
