/*
 * On click, hides the feedback screen's tip view, then calls goUp on the object getActions
 * returns.
 */
package net.lorrivel;

import android.view.View;

import feedback.ui.FeedbackActivity;

public class ClearButtonListener implements View.OnClickListener {
    
	final FeedbackActivity owner;
	
	public ClearButtonListener(FeedbackActivity a) {
		owner = a;
	}
	
	@Override
	public void onClick(View v) {
		FeedbackActivity.getTipView(owner).setVisibility(View.GONE);
		// getActions may return null, and goUp is skipped in that case.
		if (FeedbackActivity.getActions(owner) != null) {
			FeedbackActivity.getActions(owner).goUp();
		}
	}
}
