/*
 * LoadListener that, unless the FolderOpener is locked, sets its loading flag on load start and
 * clears it on load end, marking it changed each time. While it is locked, both callbacks do
 * nothing.
 */
package net.lorrivel;

import folder.open.ui.screen.FolderOpener;

public class ToggleCallback implements LoadListener {
	
	final FolderOpener owner;
	
	public ToggleCallback(FolderOpener a) {
		owner = a;
	}

	@Override
	public void onLoadStart() {
		if (!FolderOpener.isLocked(owner)) {
			FolderOpener.setLoading(owner, true);
			FolderOpener.setChanged(owner, true);
		}
	}

	@Override
	public void onLoadEnd() {
		if (!FolderOpener.isLocked(owner)) {
			FolderOpener.setLoading(owner, false);
			FolderOpener.setChanged(owner, true);
		}
	}

}
