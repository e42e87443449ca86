/*
 * Click listener that finishes the DetailActivity it was built with, whatever view it is attached
 * to.
 */
package net.lorrivel;

import android.view.View;

import explorer.detail.page.ui.DetailActivity;

public class FinishClickListener implements View.OnClickListener{
	final DetailActivity activity;
	public FinishClickListener(DetailActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
        activity.finish();
	}

}
