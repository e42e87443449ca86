/*
 * Flips one file's selected flag on each click, then asks the adapter to recompute the owning
 * group's selection state from its items.
 */
package net.lorrivel;

import android.view.View;

import model.DocFile;

class FileCheckListener implements View.OnClickListener {
	final FileListAdapter2 adapter;
	final DocFile item;
	final DocGroup group;
	
	FileCheckListener(FileListAdapter2 fla, DocFile f, DocGroup g) {
		adapter = fla;
		item = f;
		group = g;
	}
	
	@Override
	public void onClick(View v) {
		item.selected = !item.selected;
		FileListAdapter2.updateGroupState(adapter, group);
	}
}
