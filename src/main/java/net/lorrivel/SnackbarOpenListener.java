/*
 * Snackbar action that dismisses the snackbar, opens the folder holding the given path through
 * FolderOpener, and records an event.
 */
package net.lorrivel;

import android.support.design.widget.Snackbar;
import android.view.View;

import java.io.File;

import app.core.base.AppContext;
import folder.open.ui.screen.FolderOpener;
import ui.GroupListActivity;

public class SnackbarOpenListener implements View.OnClickListener {

    final GroupListActivity activity;

    final Snackbar snackbar;

    final String filePath;

    public SnackbarOpenListener(GroupListActivity act, Snackbar snackbar,
                                String filePath) {
        activity = act;
        this.snackbar = snackbar;
        this.filePath = filePath;
    }

    @Override
    public void onClick(View view) {

        snackbar.dismiss();
        File file = new File(filePath);
        // A regular file opens its parent folder: for example, /sdcard/out/a.txt opens
        // /sdcard/out. A directory or a missing path is opened as given.
        String folder = file.isFile() ? file.getParentFile().getPath() : file.getPath();
        FolderOpener.open(AppContext.getContext(), folder);
        StatReporter.report("c000_zip_see");
    }
}
