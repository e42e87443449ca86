package app.download.notify.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.lorrivel.DownloadTask;
import folder.open.ui.screen.FolderOpener;

import java.io.File;

/**
 * Tap on the extraction progress notification: opens the folder of the archive, where the
 * extracted folder is being written.
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        FolderOpener.open(context, new File(DownloadTask.getInstance().getArchivePath()).getParent());
    }
}
