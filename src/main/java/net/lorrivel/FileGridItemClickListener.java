/*
 * Handles taps on grid items by looking the file up in the list view's adapter, not the grid's.
 * onFilesChanged gives both adapters the same list, so position i maps to the same file. The
 * tapped view's tag goes to model.onFileClicked.
 */
package net.lorrivel;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class FileGridItemClickListener implements AdapterView.OnItemClickListener {
		final FileBrowserFragment fragment;
		FileGridItemClickListener(FileBrowserFragment fragment) {
				this.fragment = fragment;
		}
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				FileListAdapter adapter = (FileListAdapter) fragment.listView.getAdapter();
				if(adapter.getCount() > i  && fragment.model != null){
						File file = adapter.getFile(i);
						fragment.model.onFileClicked(file,view.getTag());
				}
		}
}
