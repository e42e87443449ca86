/*
 * Toggles selection for a whole group: a fully selected group is cleared, while any other state,
 * including a partial one, selects every item.
 */
package net.lorrivel;

import android.view.View;

import model.DocFile;

class SelectAllListener implements View.OnClickListener {
	final FileListAdapter2 adapter;
	final DocGroup group;
	
	SelectAllListener(FileListAdapter2 fla, DocGroup g) {
		adapter = fla;
		group = g;
	}

	@Override
	public void onClick(View v) {
		if (group.selectState == SelectState.ALL_SELECTED) {
			group.selectState = SelectState.NONE_SELECTED;
			
			for (DocFile item : group.getItems()) {
				item.selected = false;
			}
		} else {
			group.selectState = SelectState.ALL_SELECTED;

			for (DocFile item : group.getItems()) {
				item.selected = true;
			}
		}
		
		// The group state and every item flag are set before the adapter is told, so the redraw
		// sees them agree.
		adapter.reset();
		adapter.notifyDataSetChanged();
	} // onClick()
}
