package net.lorrivel;

import android.support.design.widget.Snackbar;
import android.view.View;

import java.io.File;

import app.core.base.AppContext;
import app.ui.folder.browser.FolderOpener;
import app.ui.zip.compress.ZipActivity;

/**
 * Snackbar action that opens the folder browser at the location of filePath.
 */
public class SnackbarOpenListener implements View.OnClickListener {

    final ZipActivity activity;

    final Snackbar snackbar;

    final String filePath;

    public SnackbarOpenListener(ZipActivity act, Snackbar snackbar,
                                String filePath) {
        activity = act;
        this.snackbar = snackbar;
        this.filePath = filePath;
    }

    @Override
    public void onClick(View view) {

        snackbar.b();
        File file = new File(filePath);
        // For a file, the parent folder is opened. For a directory or a missing path, the path
        // itself is opened. For example, "/sdcard/a.zip" opens "/sdcard".
        String folder = file.isFile() ? file.getParentFile().getPath() : file.getPath();
        FolderOpener.open(AppContext.getContext(), folder);
        StatReporter.report("c000_zip_see");
    }
}
