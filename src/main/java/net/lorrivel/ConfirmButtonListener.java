/*
 * On click, runs the screen's confirm handling, then closes its actions object if getActions
 * returns one, and finally reloads the FeedbackActivity.
 */
package net.lorrivel;

import android.view.View;

import feedback.ui.FeedbackActivity;

public class ConfirmButtonListener implements View.OnClickListener {
    
	final FeedbackActivity owner;
	
	public ConfirmButtonListener(FeedbackActivity a) {
		owner = a;
	}
	
	@Override
	public void onClick(View v) {
		FeedbackActivity.handleConfirm(owner);
		if (FeedbackActivity.getActions(owner) != null) {
			FeedbackActivity.getActions(owner).close();
		}
		owner.reload();
	}
}
