/*
 * Toggles the feedback screen's collapsible view. A visible view becomes GONE with its arrow at
 * 180 degrees; any other state, INVISIBLE included, becomes VISIBLE with the arrow at 0.
 */
package net.lorrivel;

import android.view.View;

import feedback.ui.FeedbackActivity;

public class ToggleListListener implements View.OnClickListener {
    
	final FeedbackActivity owner;
	
	public ToggleListListener(FeedbackActivity a) {
		owner = a;
	}
	
	@Override
	public void onClick(View button) {
		if (FeedbackActivity.getCollapsibleView(owner).getVisibility() == View.VISIBLE) {
			FeedbackActivity.getCollapsibleView(owner).setVisibility(View.GONE);
			FeedbackActivity.getToggleArrow(owner).setRotation(180);
		} else {
			FeedbackActivity.getCollapsibleView(owner).setVisibility(View.VISIBLE);
			FeedbackActivity.getToggleArrow(owner).setRotation(0);
		}
	}

}
