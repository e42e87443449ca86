/*
 * Maps ActivityCallback3's UI actions onto a GroupListActivity. Close finishes the activity, the
 * list and data actions go to its controller, and help starts CategorySearchActivity through the
 * application context.
 */
package net.lorrivel;

import ljaee.search.ui.CategorySearchActivity;

import ui.GroupListActivity;

/**
 * 界面操作的回调
 *
 */
public class MainCallback extends ActivityCallback3{
	final GroupListActivity host;
	public MainCallback(GroupListActivity host){
		this.host=host;
	}
	
	@Override
	public void close() {
		host.finish();
	}

	@Override
	public void refreshList() {
		GroupListActivity.getController(host).reset();
	}

	@Override
	public void reloadData() {
		GroupListActivity.getController(host).toggleSelectAll();
	}

	@Override
	public void showHelp() {
		CategorySearchActivity.start(host.getApplicationContext(), 6);
	}
}
