/*
 * Callbacks through which the model drives the browser screen: list or grid, new contents,
 * refresh, bar state and the size dialog.
 */
package net.lorrivel;

import java.io.File;
import java.util.List;

interface FileListView {

		void showGrid();
		void onFilesChanged(List<File> files, File pathToShow);
		void showList();
		void refreshAdapters();
		void showEmpty();
		void showProgressDialog(long size);
}
