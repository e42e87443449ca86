/*
 * Passes a tap on list row i to model.onFileClicked with the file at i and the row view's tag.
 * Positions out of range and a null model are skipped.
 */
package net.lorrivel;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class FileListItemClickListener implements AdapterView.OnItemClickListener {

		final FileBrowserFragment fragment;
		FileListItemClickListener(FileBrowserFragment fragment) {
				this.fragment = fragment;
		}

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,final int i, long l) {
				FileListAdapter adapter = (FileListAdapter) fragment.listView.getAdapter();
				if(adapter.getCount() > i  && fragment.model != null){
						File file = adapter.getFile(i);
						fragment.model.onFileClicked(file,view.getTag());
				}
		}
}
