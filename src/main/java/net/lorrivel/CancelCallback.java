/*
 * Refreshable that asks the DetailActivity's controller to update its selection when refreshed.
 */
package net.lorrivel;

import explorer.detail.page.ui.DetailActivity;

public class CancelCallback implements Refreshable {
	final DetailActivity activity;
	public CancelCallback(DetailActivity activity){
		this.activity=activity;
	}

	@Override
	public void refresh() {
		DetailActivity.getController(activity).updateSelection();
	}
}
