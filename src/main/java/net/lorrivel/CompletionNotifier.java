/*
 * Runnable that runs once a download has finished. It has the media scanner index the saved file,
 * then posts a notification that launches FolderOpener with the file's path. It reads the shared
 * DownloadTask context and may fill it in. It shares the static notification channel with
 * ProgressNotifier and creates that channel on first use. It posts under its own id, which differs
 * from the progress one, so it appears alongside the progress notification instead of replacing
 * it.
 */
package net.lorrivel;

import android.app.Activity;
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

import folder.open.ui.screen.FolderOpener;

import sd.media.scan.util.MediaScanUtil;

/**
 * 完成通知Runnable
 *
 */
class CompletionNotifier implements Runnable{
	final DownloadTask task;
	final String filePath;
	CompletionNotifier(DownloadTask task,String filePath){
		this.task=task;
		this.filePath=filePath;
	}

	@Override
	public void run() {
		// With no task context, it falls back to the application context. The later instanceof
		// Activity check then adds FLAG_ACTIVITY_NEW_TASK.
		if (task.context == null) 
			task.context = AppContext.getContext();
		MediaScanUtil.scan(task.context, filePath);

		//on complete 
		RemoteViews successv = new RemoteViews(task.context.getPackageName(), R.layout.e4);
		successv.setTextViewText(R.id.ua, task.context.getString(R.string.g8,filePath));
		// Notification channels exist only from API 26. The channel is created once and kept in
		// the static DownloadTask.channel for later notifications to reuse.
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
		// The content intent set here on an empty Intent is overwritten after build by the
		// FolderOpener intent.
		PendingIntent pi = PendingIntent.getActivity(task.context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pi);
		builder.setSmallIcon(R.drawable.hq);
		builder.setAutoCancel(true);//自动消除
		builder.setLargeIcon(BitmapFactory.decodeResource(task.context.getResources(), R.drawable.hq));

		Notification completed = NotificationBuilder.build(builder);
		// These fields are set directly on the built Notification, so the custom RemoteViews
		// layout replaces the builder's default content.
		completed.when = System.currentTimeMillis();
		completed.icon = R.drawable.hq;
		completed.contentView = successv;

		Intent title = new Intent(task.context, FolderOpener.class);
		// Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
		if (!(task.context instanceof Activity)) {
			title.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		title.putExtra("param_path", filePath);

		// Because it uses request code 0 with FLAG_UPDATE_CURRENT, a later completion rewrites
		// this PendingIntent's param_path extra.
		completed.contentIntent = PendingIntent.getActivity(task.context, 0, title, PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationManager nm = (NotificationManager) task.context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting under the fixed id 74072 replaces any earlier completion notification rather
		// than stacking it.
		nm.notify(74072, completed);
	}
}
