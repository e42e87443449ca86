/*
 * Inflates a segment layout into itself and shows the given name. The name and path are kept in
 * public fields. The BreadcrumbView given to the constructor receives clicks, so it has to be a
 * View.OnClickListener.
 */
package net.lorrivel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import widgets.navigation.breadcrumb.BreadcrumbView;

/**
 * A clickable path segment. Its clicks go to the BreadcrumbView passed in.
 */
public class PathItemView extends LinearLayout {
	
	final BreadcrumbView listener;
	private TextView nameView;
	private View iconView;
	public String path;
	public String name;
	
	public PathItemView(BreadcrumbView listener, Context context, String name, String path) {
		super(context);
		this.listener = listener;
		// Inflating with this as root attaches the layout to this LinearLayout, so bind can find
		// its children. name must be assigned before bind because bind displays it.
		LayoutInflater.from(context).inflate(R.layout.az, this);
		this.path = path;
		this.name = name;
		bind();
	}
	
	private void bind() {
		nameView = (TextView) this.findViewById(R.id.j3);
		iconView = this.findViewById(R.id.j2);
		nameView.setText(name);
		setOnClickListener(listener);
	}
	
	/**
	 * Removes only the icon view; the name stays visible and the view stays clickable.
	 */
	public void hide() {
		iconView.setVisibility(View.GONE);
	}
}
