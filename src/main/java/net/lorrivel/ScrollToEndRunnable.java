/*
 * Asks the breadcrumb view to scroll to position Integer.MAX_VALUE, beyond any real crumb;
 * updatePathBar posts it after setting a new adapter.
 */
package net.lorrivel;

/**
 * 滚动到结束路径。
 */
class ScrollToEndRunnable implements Runnable {

		final private FileBrowserFragment fragment;

		ScrollToEndRunnable(FileBrowserFragment fragment) {
				this.fragment = fragment;
		}

		@Override
		public void run() {
				fragment.breadcrumbView.scrollToPosition(Integer.MAX_VALUE);
		}
}
