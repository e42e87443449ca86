/*
 * Forwards a tap on an expandable-list child to the host activity's controller as a
 * (groupPosition, childPosition) selection.
 */
package net.lorrivel;

import android.view.View;
import android.widget.ExpandableListView;

import ui.GroupListActivity;

/**
 * 子条目的点击方法
 *
 */
public class ChildClickListener implements ExpandableListView.OnChildClickListener {
	final GroupListActivity host;
	public ChildClickListener(GroupListActivity host){
		this.host=host;
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// When no controller is available, the click is ignored but still reported as handled.
		if (GroupListActivity.getController(host) != null)
			GroupListActivity.getController(host).selectItem(groupPosition, childPosition);
		return true;
	}
}
