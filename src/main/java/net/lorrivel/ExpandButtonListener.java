/*
 * On click, turns the screen's arrow image to 180 degrees, then passes the clicked view to
 * FeedbackActivity.showDropDown.
 */
package net.lorrivel;

import android.view.View;
import android.widget.ImageView;

import feedback.ui.FeedbackActivity;

public class ExpandButtonListener implements View.OnClickListener {
	
	final FeedbackActivity owner;
	
	public ExpandButtonListener(FeedbackActivity a) {
		this.owner = a;
	}
	
	@Override
	public void onClick(View v) {
    	// The local name is deleteBtn, but it holds whatever getArrowView returns; that view is
    	// the one that gets rotated.
    	ImageView deleteBtn = FeedbackActivity.getArrowView(owner);
    	deleteBtn.setRotation(180);
    	FeedbackActivity.showDropDown(owner, v);
	}
	
}
