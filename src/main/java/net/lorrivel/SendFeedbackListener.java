/*
 * On click, reads the trimmed note and the untrimmed share names. An empty note shows a short
 * toast and keeps the screen open; otherwise both values are submitted and the activity finishes.
 */
package net.lorrivel;

import android.view.View;
import android.widget.Toast;

import com.mobile.manager.file.explore.R;

import feedback.ui.FeedbackActivity;

public class SendFeedbackListener implements View.OnClickListener {
    
	final FeedbackActivity owner;
	
	public SendFeedbackListener(FeedbackActivity a) {
		owner = a;
	}
	
	@Override
	public void onClick(View v) {
		String note = FeedbackActivity.getNoteInput(owner).getText().toString().trim();
		String shareNames = FeedbackActivity.getShareNamesInput(owner).getText().toString();
		if (note.equals("")) {
			// 0 is the value of Toast.LENGTH_SHORT.
			Toast.makeText(owner, owner.getString(R.string.gg), 0).show();
		} else {
			FeedbackActivity.submit(owner, note, shareNames);
			owner.finish();
		}
	}
	
}
