/*
 * Dialog cancel listener that tells the DetailActivity controller to cancel its load whenever the
 * dialog it is attached to is cancelled.
 */
package net.lorrivel;

import android.content.DialogInterface;

import explorer.detail.page.ui.DetailActivity;

/**
 * 取消任务
 *
 */
public class CancelListener implements DialogInterface.OnCancelListener{
	final DetailActivity activity;
	public CancelListener(DetailActivity activity){
		this.activity=activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
        DetailActivity.getController(activity).cancelLoad();
	}
}
