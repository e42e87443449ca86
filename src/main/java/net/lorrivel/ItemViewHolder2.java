/*
 * Holds a list row's root view plus its checkable icon, title and summary views, found once by id
 * when the row is created.
 */
package net.lorrivel;

import android.view.View;
import android.widget.TextView;

import widget.check.state.CheckableButton;

import com.mobile.manager.file.explore.R;

class ItemViewHolder2 {
	View itemView;
	
	CheckableButton iconView;
	TextView titleView;
	TextView summaryView;
	
	ItemViewHolder2(View v) {
		itemView = v;
		iconView = (CheckableButton) v.findViewById(R.id.q2);
		titleView = (TextView) v.findViewById(R.id.q0);
		summaryView = (TextView) v.findViewById(R.id.q1);
	}
}
