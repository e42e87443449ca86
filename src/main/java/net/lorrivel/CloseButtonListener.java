/*
 * On click, calls refresh on the screen's actions object if getActions returns one, then finishes
 * the FeedbackActivity, in that order.
 */
package net.lorrivel;

import android.view.View;

import feedback.ui.FeedbackActivity;

public class CloseButtonListener implements View.OnClickListener {
	
    final FeedbackActivity owner;
	
	public CloseButtonListener(FeedbackActivity a) {
		owner = a;
	}
	
	@Override
	public void onClick(View v) {
		if (FeedbackActivity.getActions(owner) != null) {
			FeedbackActivity.getActions(owner).refresh();
		}
		owner.finish();
	}
	
}
