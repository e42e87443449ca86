/*
 * Adapts a GroupListActivity to the FileTaskHost interface. Each file request is forwarded to the
 * controller, which is looked up through GroupListActivity.getController on every call rather than
 * cached.
 */
package net.lorrivel;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;

import ui.GroupListActivity;

/**
 * 为文件任务提供界面宿主
 *
 */
public class ActivityFileHost implements FileTaskHost{
	final GroupListActivity host;
	public ActivityFileHost(GroupListActivity host){
		this.host=host;
	}
	
	@Override
	public ArrayList<File> getFiles() {
		return GroupListActivity.getController(host).getSelectedFiles();
	}

	@Override
	public Activity getActivity() {
		return host;
	}

	@Override
	public void refresh() {
		GroupListActivity.getController(host).reset();
	}

	@Override
	public void finishSelection() {
		GroupListActivity.getController(host).reload();
	}
}
