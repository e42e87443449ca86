/*
 * Touch listener that dims the feedback screen's press view to 30% opacity on press. It restores
 * full opacity on release, on an outside touch or on cancel.
 */
package net.lorrivel;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

import feedback.ui.FeedbackActivity;

public class PressFeedbackListener implements View.OnTouchListener {

	final FeedbackActivity owner;
	
	public PressFeedbackListener(FeedbackActivity a) {
		owner = a;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (MotionEventCompat.getActionMasked(event)) {
		case MotionEvent.ACTION_DOWN:
			FeedbackActivity.getPressView(owner).setAlpha(0.3f);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_OUTSIDE:
		case MotionEvent.ACTION_CANCEL:
			FeedbackActivity.getPressView(owner).setAlpha(1f);
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}
	
}
