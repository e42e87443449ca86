/*
 * Opens a recent file when its row is tapped. ZIP and RAR paths get the archive options dialog,
 * and other files go to the generic opener. Every tap is logged either way.
 */
package net.lorrivel;

import android.content.Context;
import android.view.View;

import java.io.File;

class FileOpenListener implements View.OnClickListener {
    final RecentPreviewAdapter adapter;
    final Context context;
    final RecentFile file;

    FileOpenListener(RecentPreviewAdapter adapter, RecentFile file, Context context) {
        this.adapter = adapter;
        this.file = file;
        this.context = context;
    }

    public void onClick(View view) {
        if (ArchiveTypes.hasZipExtension(new File(this.file.getPath())) || ArchiveTypes.hasRarExtension(new File(this.file.getPath()))) {
            // The dialog is built from the adapter's Activity rather than the stored context,
            // because RecentPreviewAdapter passes an application context here.
            new ZipOptionsDialog(this.adapter.activity, new ZipFileItem(new File(this.file.getPath()))).show();
        } else {
            RecentFileUtils.openFile(this.context, new File(this.file.getPath()));
        }
        AnalyticsLogger.logEvent("c000_recent_single");
    }
}
