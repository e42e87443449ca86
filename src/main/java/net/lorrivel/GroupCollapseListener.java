package net.lorrivel;

import android.widget.ExpandableListView;

class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener
{
	final ImagePickerFragment  owner;

	GroupCollapseListener(final ImagePickerFragment owner)
	{
		this.owner = owner;
	}

	/**
	 * Collapses get no extra handling here.
	 */
	@Override
	public void onGroupCollapse(int groupPosition)
	{
	}
}
