/*
 * Sends the tapped breadcrumb's text to model.onItemSelected. That text is one segment of the
 * split path, for example b from usb/a/b, not a full path.
 */
package net.lorrivel;

import android.view.View;
import android.widget.AdapterView;

import grid.view.AdapterGridView;

class PathItemClickListener implements AdapterView.OnItemClickListener {

		// 持有者
		final FileBrowserFragment fragment;
		PathItemClickListener(FileBrowserFragment fragment) {
				this.fragment = fragment;
		}

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				AdapterGridView gridView = (AdapterGridView) adapterView;
				String path = (String)gridView.getAdapter().getItem(i);
				if (fragment.model != null) {
						fragment.model.onItemSelected(path);
				}
		}
}
