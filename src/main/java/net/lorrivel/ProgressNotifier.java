/*
 * Runnable that posts or updates the download progress notification from the DownloadTask's
 * progressText and progress. The context, RemoteViews and Notification are created lazily on the
 * first run and stored back on the task. Later runs therefore only refresh the text, the bar and
 * the click intent before posting again. The static channel is shared with CompletionNotifier.
 */
package net.lorrivel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import com.mobile.manager.file.explore.R;

import app.core.base.AppContext;

import app.download.notify.receiver.NotificationClickReceiver;

/**
 * 进度通知Runnable
 *
 */
class ProgressNotifier implements Runnable {
	final DownloadTask task;

	ProgressNotifier(DownloadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		if (task.context == null) {
			task.context = AppContext.getContext();
		}
		// Keeping one RemoteViews on the task lets each run update the same layout instance
		// attached to the notification.
		if (task.contentView == null) {
			task.contentView = new RemoteViews(task.context.getPackageName(), R.layout.e3);
		}
		if (task.notification == null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				if (DownloadTask.channel == null) {
					DownloadTask.channel = new NotificationChannel("CHANNEL_ID1", "1st Channel", NotificationManager.IMPORTANCE_DEFAULT);
					NotificationManager mNotificationManager = task.context.getSystemService(NotificationManager.class);
					mNotificationManager.createNotificationChannel(DownloadTask.channel);
				}
			}
			Notification.Builder builder;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				builder = new Notification.Builder(task.context, "CHANNEL_ID1");
			} else {
				builder = new Notification.Builder(task.context);
			}
			PendingIntent pi = PendingIntent.getActivity(task.context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentIntent(pi);
			builder.setAutoCancel(false);
			builder.setSmallIcon(R.drawable.hq);
			builder.setLargeIcon(BitmapFactory.decodeResource(task.context.getResources(), R.drawable.hq));
			task.notification = NotificationBuilder.build(builder);
			task.notification.when = System.currentTimeMillis();
			// FLAG_NO_CLEAR is assigned rather than OR-ed in, so it stops the user swiping the
			// notification away and discards any flags the builder set.
			task.notification.flags = Notification.FLAG_NO_CLEAR;
			task.notification.icon = R.drawable.hq;
			task.notification.contentView = task.contentView;
		}

		task.contentView.setTextViewText(R.id.u8, task.progressText);
		// Progress is multiplied by 100 and truncated to an int, so a progress of 0.375 gives 37.
		task.contentView.setInt(R.id.u9, "setProgress", (int) (task.progress * 100));

		// Tapping sends a broadcast to NotificationClickReceiver. This intent is rebuilt on every
		// run and replaces the placeholder set when the notification was created.
		Intent main = new Intent(task.context, NotificationClickReceiver.class);
		PendingIntent mainIntent = PendingIntent.getBroadcast(task.context, 0, main, PendingIntent.FLAG_UPDATE_CURRENT);
		task.notification.contentIntent = mainIntent;

		NotificationManager nm = (NotificationManager) task.context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 74040 makes every run update the same notification instead of adding a new
		// one.
		nm.notify(74040, task.notification);
	}
}
