package net.lorrivel;

import android.view.View;

import folder.open.ui.screen.FolderOpener;

public class BackClickListener implements View.OnClickListener {
	
	final FolderOpener owner;
	
	public BackClickListener(FolderOpener a) {
		owner = a;
	}
	
	@Override
	public void onClick(View v) {
		// Delegates to onBackPressed, so it behaves like pressing Back.
		owner.onBackPressed();
	}
}
