/*
 * Refreshable that asks the GroupListActivity controller to update its selection, and does nothing
 * when no controller is available.
 */
package net.lorrivel;

import ui.GroupListActivity;

/**
 * 刷新数据的callback
 *
 */
public class ConfirmCallback2 implements Refreshable {
	final GroupListActivity host;
	
	public ConfirmCallback2(GroupListActivity host) {
		this.host = host;
	}

	@Override
	public void refresh() {
		if (GroupListActivity.getController(host) != null)
			GroupListActivity.getController(host).updateSelection();
	}
}
