/*
 * Connects the action bar to the fragment's model. It hands out the checked files and the
 * activity, and turns refresh into confirmSelection and finishSelection into onCancelAction, each
 * after calling StatTracker.track(3). getFiles returns null, and the actions skip the model, while
 * model is null.
 */
package net.lorrivel;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;

class FileActionListener implements FileTaskHost {

		final FileBrowserFragment fragment;

		FileActionListener(FileBrowserFragment fragment) {
				this.fragment = fragment;
		}

		@Override
		public ArrayList<File> getFiles() {
				return fragment.model != null ? fragment.model.getCheckedFiles() : null;
		}

		@Override
		public Activity getActivity() {
				return fragment.getActivity();
		}

		@Override
		public void refresh() {
				StatTracker.getInstance().track(3);
				if (fragment.model != null) {
						fragment.model.confirmSelection();
				}
		}

		@Override
		public void finishSelection() {
				StatTracker.getInstance().track(3);
				if (fragment.model != null) {
						fragment.model.onCancelAction();
				}
		}
}
