package net.lorrivel;

import android.view.View;

import filelist.type.ui.screen.FileListActivity;

/**
 * Click handler that calls onBackPressed on its FileListActivity, so that screen's own back
 * handling runs on a click.
 */
public class BackClickListener2 implements View.OnClickListener {
	
	final FileListActivity owner;
	
	public BackClickListener2(FileListActivity a) {
		owner = a;
	}
	
	@Override
	public void onClick(View v) {
		owner.onBackPressed();
	}
}
