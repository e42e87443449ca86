/*
 * Contract for feedback strings, a connectivity check, two one-time warning-tip flags, building an
 * email intent and resolving display names. Stat reporting is inherited from StatReportable.
 */
package net.lorrivel;

import android.content.Intent;

public interface FeedbackService extends StatReportable {

	public boolean isWarnTipShown();

	public boolean isOnline();

	public void markWarnTipShown();

	public boolean isWarnTip2Shown();

	public void markWarnTip2Shown();

	public String getFeedbackTitle();

	public String[] getFeedbackTypes();

	public Intent createEmailIntent(String content, String type, String title);

	public String getDisplayName(String item);
}
