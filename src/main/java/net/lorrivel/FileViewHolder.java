/*
 * Caches one file row's icon, name, detail text and checkbox views, looked up once by id so that
 * rebinding a recycled row skips repeated searches.
 */
package net.lorrivel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import ui.checkable.CheckableImageView;

class FileViewHolder {
	ImageView icon;
	TextView nameView;
	TextView detailView;
	CheckableImageView checkBox;
	
	FileViewHolder(View v) {
		icon = (ImageView) v.findViewById(R.id.pn);
		nameView = (TextView) v.findViewById(R.id.po);
		detailView = (TextView) v.findViewById(R.id.pp);
		checkBox = (CheckableImageView) v.findViewById(R.id.pq);
	}
}
