/*
 * ActionListener bound to one FileItem3. For each of the four dialog actions it calls
 * FileOpener.open with the activity, a different FT constant and the item's packageName, which
 * FileScanner fills with the full file path.
 */
package net.lorrivel;

import filetype.FT;

import filelist.type.ui.screen.FileListActivity;
import viewer.FileOpener;

public class FileTypeClickListener implements ActionListener {
	final FileListActivity owner;
	final FileItem3 item;
	
	public FileTypeClickListener(FileListActivity a, FileItem3 i) {
		owner = a;
		item = i;
	}
	
	@Override
	public void onOpen() {
		FileOpener.open(owner, FT.DOCUMENT, item.packageName);
	}
	
	@Override
	public void onCopy() {
		// The pairing is onOpen with FT.DOCUMENT, onCopy with FT.MUSIC, onMove with FT.VIDEO and
		// onDelete with FT.IMAGE.
		FileOpener.open(owner, FT.MUSIC, item.packageName);
	}
	
	@Override
	public void onMove() {
		FileOpener.open(owner, FT.VIDEO, item.packageName);
	}
	
	@Override
	public void onDelete() {
		FileOpener.open(owner, FT.IMAGE, item.packageName);
	}
}
