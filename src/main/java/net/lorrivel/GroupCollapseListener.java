package net.lorrivel;

import android.widget.ExpandableListView;

import ui.GroupListActivity;

/**
 * 分组折叠的监听
 *
 */
public class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener
{
	final ImagePickerFragment  owner;
	final GroupListActivity host;

	GroupCollapseListener(final ImagePickerFragment owner)
	{
		this.owner = owner;
		this.host = null;
	}

	public GroupCollapseListener(GroupListActivity host){
		this.owner = null;
		this.host=host;
	}

	/**
	 * Collapses in the image picker get no extra handling; in the archive list they only report a statistics
	 * event. List state is untouched.
	 */
	@Override
	public void onGroupCollapse(int groupPosition)
	{
		if (host != null) {
			StatReporter.report("c000_zip_sort");
		}
	}
}
