/*
 * Presenter that passes calls on to a FileListListener, checking each time that the view is not
 * null, and keeps a path that event-bus PathEvents update. launchIntent registers a
 * PathSubscriber, which writes each posted path into the path field on the main thread.
 * onFileAdded unregisters that subscriber and drops the view and the context, after which every
 * call that needs the view returns early. navigateToPage records the page index in state before
 * telling the view. setSearchMode(true) uses lastBackPressTime as a two-press gate.
 */
package net.lorrivel;

import android.content.Intent;
import android.widget.Toast;

import com.mobile.manager.file.explore.R;

public class ExitPresenter implements FileBrowserView {

		// 视图
		private FileListListener view;
		// 上下文
		private ContextProvider contextSource;
		String path;
		// 上次返回时间
		private long lastBackPressTime;
		private int state = 0;
		// 订阅者
		private GenericCallback<PathEvent> eventSubscriber = new PathSubscriber(this);


		@Override
		public void setSearchMode(boolean searchMode) {
				if (view==null) return;
				if (searchMode) {
						long now = System.currentTimeMillis();
						// The first press always toasts, because lastBackPressTime starts at 0. A
						// press more than 2000 ms after the recorded one toasts again and restarts
						// the window. For example, a press at T toasts, a press at T+1500 closes
						// search, and a press at T+2500 would have toasted instead.
						if (now-lastBackPressTime>2000) {
								lastBackPressTime = now;
								Toast.makeText(contextSource.getContext(), R.string.i5, Toast.LENGTH_SHORT).show();
						} else {
								view.onSearchClosed();
						}
				}
		}

		@Override
		public void navigateToPage(int index) {
				if (view==null) return;
				state = index;
				view.onPageSelected(index);
		}

		@Override
		public void launchIntent(Intent intent) {
				EventBusHolder.getInstance().register(eventSubscriber);
		}

		@Override
		public void handleActivityResult(int requestCode, int resultCode, Intent data) {}

		@Override
		public String getCurrentPath() {
				return path;
		}

		@Override
		public void refreshList() {
				if (view==null) return;
				view.onSelectionChanged();
		}

		@Override
		public void showProgress() {}

		@Override
		public void selectAll() {}

		@Override
		public void clearSelection() {
				if (view==null) return;
				view.onItemLongClicked(1);
		}

		@Override
		public void showEmptyState() {
				if (view==null) return;
				view.onLoadStarted();
		}

		@Override
		public void onFileAdded() {
				// Unregisters only when registered, so this can run before launchIntent or more
				// than once.
				if (EventBusHolder.getInstance().isRegistered(eventSubscriber)) {
						EventBusHolder.getInstance().unregister(eventSubscriber);
				}
				// With view null, every method that checks it, including setSearchMode, does
				// nothing from here on.
				view = null;
				contextSource = null;
		}

		@Override
		public void showSortMenu() {
				if (view==null) return;
				view.onListEmpty();
		}

		@Override
		public void reloadData() {}

		@Override
		public void onHostPaused() {
				if (view==null) return;
				view.onRefresh();
		}

		public ExitPresenter(FileListListener view, ContextProvider contextSource) {
				this.view = view;
				this.contextSource = contextSource;
		}
}
