package net.lorrivel;

import android.widget.ExpandableListView;

import ui.GroupListActivity;

/**
 * 分组折叠的监听
 *
 */
public class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
	final GroupListActivity host;
	public GroupCollapseListener(GroupListActivity host){
		this.host=host;
	}
	
	@Override
	public void onGroupCollapse(int groupPosition) {
		// Collapsing only reports a statistics event; list state is untouched.
		StatReporter.report("c000_zip_sort");
	}

}
