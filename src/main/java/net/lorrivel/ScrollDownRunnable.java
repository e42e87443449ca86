package net.lorrivel;

import android.view.View;

import widgets.navigation.breadcrumb.BreadcrumbView;

public class ScrollDownRunnable implements Runnable {

    final BreadcrumbView scrollView;

    public ScrollDownRunnable(BreadcrumbView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // Scrolls the path bar to its right end so the last segment is visible.
        scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
