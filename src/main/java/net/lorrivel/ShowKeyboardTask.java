/*
 * TimerTask that asks the input method manager to show the soft keyboard for the screen's note
 * input. It runs on the Timer's thread, and the interrupt check skips the request when that thread
 * has been interrupted.
 */
package net.lorrivel;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

import feedback.ui.FeedbackActivity;

public class ShowKeyboardTask extends TimerTask {
    
	final FeedbackActivity owner;
	
	public ShowKeyboardTask(FeedbackActivity a) {
		owner = a;
	}
	
	@Override
	public void run() {
		InputMethodManager ime = (InputMethodManager) FeedbackActivity.getNoteInput(owner).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (!Thread.currentThread().isInterrupted()) {
			ime.showSoftInput(FeedbackActivity.getNoteInput(owner), 0);
		}
	}
	
}
