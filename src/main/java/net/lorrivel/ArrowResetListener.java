package net.lorrivel;

import android.widget.PopupWindow;

import feedback.ui.FeedbackActivity;

public class ArrowResetListener implements PopupWindow.OnDismissListener {
	final FeedbackActivity owner;
	
	public ArrowResetListener(FeedbackActivity sortTypeMenu) {
		owner = sortTypeMenu;
	}
	
	@Override
	public void onDismiss() {
		// Dismissing the popup always returns the type arrow to zero rotation.
		FeedbackActivity.getArrowView(owner).setRotation(0);
	}
}
