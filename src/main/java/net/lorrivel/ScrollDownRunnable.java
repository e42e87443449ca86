package net.lorrivel;

import android.view.View;

import widget.PathBarView;

public class ScrollDownRunnable implements Runnable {

    final PathBarView scrollView;

    public ScrollDownRunnable(PathBarView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // Scrolls the path bar to its right end so the last segment is visible.
        scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
