/*
 * SelectionListener whose onSelected has an empty body, so selections reported to it have no
 * effect.
 */
package net.lorrivel;

import feedback.ui.FeedbackActivity;

public class DismissListener implements SelectionListener {

	final FeedbackActivity owner;
	
	public DismissListener(FeedbackActivity a) {
		owner = a;
	}
	
	@Override
	public void onSelected(int from) {
	}

}
