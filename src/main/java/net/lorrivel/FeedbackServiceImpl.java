/*
 * Implements FeedbackService on top of the application context. The tip flags live in
 * PreferenceStore under two boolean keys, the strings come from resources, and connectivity checks
 * and labels go through NetworkUtil and LabelResolver. Stats go to the StatTracker singleton. Each
 * isXShown and markXShown pair shares one key, so after a mark call the matching check reads true;
 * before any mark, it reads false.
 */
package net.lorrivel;

import android.content.Intent;
import android.net.Uri;

import com.mobile.manager.file.explore.R;

import app.core.base.AppContext;

public class FeedbackServiceImpl implements FeedbackService {

	@Override
	public void markWarnTipShown() {
		PreferenceStore.getInstance(AppContext.getContext()).putBoolean("key_feedback_warn_tip_showed", true);
	}

	@Override
	public void reportStats() {
	    StatTracker.getInstance().report();
	}

	@Override
	public Intent createEmailIntent(String content, String type, String title) {
		final Intent sendMailIntent = new Intent(Intent.ACTION_SEND);
    	sendMailIntent.setType("message/rfc822");
    	// FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-Activity context such as
    	// the application context.
    	sendMailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	sendMailIntent.putExtra(Intent.EXTRA_TEXT, content);
    	sendMailIntent.putExtra(Intent.EXTRA_SUBJECT, type);
    	
    	// The title argument becomes the mailto recipient and the type argument was put in as the
    	// subject.
    	Uri uri = Uri.parse("mailto:" + title);
    	sendMailIntent.setAction(Intent.ACTION_SENDTO);
    	// Intent.setData clears the earlier setType, so the returned intent carries ACTION_SENDTO,
    	// the mailto data and the two extras.
    	sendMailIntent.setData(uri);
    	return sendMailIntent;
	}

	@Override
	public String getDisplayName(String applicationInfo) {
		return LabelResolver.resolve(AppContext.getContext(), applicationInfo);
	}

	@Override
	public boolean isOnline() {
		return NetworkUtil.isConnected(AppContext.getContext());
	}

	@Override
	public String[] getFeedbackTypes() {
		return AppContext.getContext().getResources().getStringArray(R.array.e);
	}

	@Override
	public String getFeedbackTitle() {
		return AppContext.getContext().getResources().getString(R.string.gd);
	}

	/**
	 * Returns false until markWarnTipShown has written the key.
	 */
	@Override
	public boolean isWarnTipShown() {
		return PreferenceStore.getInstance(AppContext.getContext()).getBoolean("key_feedback_warn_tip_showed", false);
	}

	@Override
	public boolean isWarnTip2Shown() {
		return PreferenceStore.getInstance(AppContext.getContext()).getBoolean("key_feedback_warn_tip2_showed", false);
	}

	@Override
	public void markWarnTip2Shown() {
		PreferenceStore.getInstance(AppContext.getContext()).putBoolean("key_feedback_warn_tip2_showed", true);
	}

}
