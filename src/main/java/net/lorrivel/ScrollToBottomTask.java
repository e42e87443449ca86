/*
 * Runnable that calls fullScroll(FOCUS_RIGHT) on the BreadcrumbView, moving it to its rightmost
 * end.
 */
package net.lorrivel;

import android.view.View;

import widgets.navigation.breadcrumb.BreadcrumbView;

public class ScrollToBottomTask implements Runnable {

	final BreadcrumbView scrollView;

	public ScrollToBottomTask(BreadcrumbView scroll) {
		scrollView = scroll;
	}

	@Override
	public void run() {
		scrollView.fullScroll(View.FOCUS_RIGHT);
	}
}
