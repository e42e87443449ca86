/*
 * Holds the single archive-extraction job. start extracts chosen entries and extract unpacks the
 * whole archive, each on its own background task that reports back through the ZipProgressListener
 * callbacks. onStart has to come first, since it fetches the context the other callbacks use.
 * Progress updates redraw the progress notification from the fields here, and done, failure or
 * cancel remove it. Success also posts an ArchiveExtractedEvent with the output folder on the
 * shared event bus.
 */
package net.lorrivel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.mobile.manager.file.explore.R;

import java.util.ArrayList;
import java.util.List;

import app.core.base.AppContext;

/**
 * Runs archive extraction (the whole archive or chosen entries) and keeps its notifications.
 */
public class DownloadTask implements ZipProgressListener {

    static NotificationChannel channel;

    private static DownloadTask instance;

    Context context;

    RemoteViews contentView;

    Notification notification;

    String progressText;

    float progress;

    /**
     * The archive being extracted; a tap on the progress notification opens its folder.
     */
    String archivePath;

    /**
     * The last task started; isRunning and cancel act on this one only.
     */
    private AsyncTask<?, ?, ?> task;

    public static synchronized DownloadTask getInstance() {
        if (instance == null) {
            instance = new DownloadTask();
        }
        return instance;
    }

    /**
     * Extracts the chosen entries. The list is copied, since the caller clears its own on the
     * next listing.
     */
    public void start(String archivePath, String password, List<ZipPreviewFileBean> entries) {
        this.archivePath = archivePath;
        ArchiveExtractTask extractTask = new ArchiveExtractTask();
        extractTask.setListener(this);
        task = extractTask;
        extractTask.execute(archivePath, password, new ArrayList<ZipPreviewFileBean>(entries));
    }

    public void extract(String archivePath, String password) {
        this.archivePath = archivePath;
        ArchiveUnpackTask unpackTask = new ArchiveUnpackTask();
        unpackTask.setListener(this);
        task = unpackTask;
        unpackTask.execute(archivePath, password);
    }

    public String getArchivePath() {
        return archivePath;
    }

    public boolean isRunning() {
        // False before any start, once the task has finished, and once it is cancelled.
        return task != null && task.getStatus() != AsyncTask.Status.FINISHED && !task.isCancelled();
    }

    public void cancel() {
        // cancel(true) may interrupt the worker thread if it is running.
        task.cancel(true);
    }

    private void cancelProgress() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(74040);
    }

    @Override
    public void onStart() {
        context = AppContext.getContext();
        progress = 0;
        progressText = PathUtils.getFileName(archivePath);
        // The notifier reads progress and progressText from this object, so they are set before it
        // runs.
        new ProgressNotifier(this).run();
    }

    @Override
    public void onProgress(float progress) {
        this.progress = progress;
        new ProgressNotifier(this).run();
    }

    @Override
    public void onDone(String folder) {
        cancelProgress();
        new CompletionNotifier(this, folder).run();
        EventBusHolder.getInstance().post(new ArchiveExtractedEvent(folder));
    }

    @Override
    public void onFailed() {
        cancelProgress();
        // Uses the context fetched in onStart; the message is formatted with the archive's file
        // name.
        Toast.makeText(context, context.getString(R.string.archive_extract_failed, PathUtils.getFileName(archivePath)), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelled() {
        cancelProgress();
    }
}
