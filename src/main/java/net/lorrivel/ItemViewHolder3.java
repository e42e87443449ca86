/*
 * Holds one row's icon, title, subtitle and divider views, looked up once from the row view so
 * callers can reuse them. Any id the view lacks leaves its field null.
 */
package net.lorrivel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import filelist.type.ui.screen.FileListActivity;

public class ItemViewHolder3 {
	
    final FileListActivity owner;
	public ImageView icon;
	public TextView title;
	public TextView subtitle;
	public View divider;
	
	public ItemViewHolder3(FileListActivity a, View view) {
		owner = a;
		icon = (ImageView) view.findViewById(R.id.dz);
		title = (TextView) view.findViewById(R.id.at);
		subtitle = (TextView) view.findViewById(R.id.ni);
		divider = view.findViewById(R.id.nh);
	}
}
