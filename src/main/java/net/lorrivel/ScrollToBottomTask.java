package net.lorrivel;

import android.view.View;

import widget.path.bar.PathScrollView;

public class ScrollToBottomTask implements Runnable {

	final PathScrollView scrollView;

	public ScrollToBottomTask(PathScrollView scroll) {
		scrollView = scroll;
	}

	@Override
	public void run() {
		// Scrolls to the far right end of the scroll view.
		scrollView.fullScroll(View.FOCUS_RIGHT);
	}
}
