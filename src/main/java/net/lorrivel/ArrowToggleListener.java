/*
 * Toggles a collapsible section of the feedback screen on each click, hiding it and turning the
 * toggle arrow to 180 degrees, or showing it and turning the arrow back to zero.
 */
package net.lorrivel;

import android.view.View;

import feedback.ui.FeedbackActivity;

public class ArrowToggleListener implements View.OnClickListener {
	final FeedbackActivity owner;
	
	public ArrowToggleListener(FeedbackActivity sortTypeMenu) {
		owner = sortTypeMenu;
	}
	
	public void onClick(View v) {
		if (FeedbackActivity.getCollapsibleView(owner).getVisibility()==View.VISIBLE) {
			FeedbackActivity.getCollapsibleView(owner).setVisibility(View.GONE);
			FeedbackActivity.getToggleArrow(owner).setRotation(180);
		} else {
			FeedbackActivity.getCollapsibleView(owner).setVisibility(View.VISIBLE);
			FeedbackActivity.getToggleArrow(owner).setRotation(0);
		}
	}
}
