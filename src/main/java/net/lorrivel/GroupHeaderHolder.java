/*
 * Caches one group header's title, select icon and divider so getGroupView can rebind a recycled
 * header; the icon is later tagged with its group for the adapter's onClick.
 */
package net.lorrivel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

class GroupHeaderHolder
{
	final ImageGroupAdapter  owner;

	TextView  titleView;
	ImageView selectIcon;
	View      divider;
	
	public GroupHeaderHolder(ImageGroupAdapter owner, View head)
	{
		this.owner = owner;
		this.titleView = (TextView) head.findViewById(R.id.oy);
		this.selectIcon = (ImageView) head.findViewById(R.id.oz);
		this.divider = head.findViewById(R.id.p0);
	}
}
