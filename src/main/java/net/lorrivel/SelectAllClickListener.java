/*
 * Passes the toggle's current selected state to model.setSelectAll without flipping it; showGrid
 * and showList are what set that state.
 */
package net.lorrivel;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {

		final FileBrowserFragment fragment;

		SelectAllClickListener(FileBrowserFragment fragment) {
				this.fragment = fragment;
		}

		public void onClick(View v) {
				boolean isSelect = fragment.selectToggle.isSelected();
				if (fragment.model != null) {
						fragment.model.setSelectAll(isSelect);
				}
		}
}
