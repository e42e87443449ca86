/*
 * Gives file tasks the file-select screen's current selection as File objects, along with hooks to
 * cancel the selection or reload the file list.
 */
package net.lorrivel;

import android.app.Activity;

import model.DocFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import explorer.screen.select.FileSelectActivity;

public class ScanHost implements FileTaskHost {
    final FileSelectActivity activity;

    public ScanHost(FileSelectActivity fileSelectActivity) {
        this.activity = fileSelectActivity;
    }

    public ArrayList<File> getFiles() {
        List list = FileSelectActivity.getSelectedFiles(this.activity);
        // The activity's own files list is cleared and refilled, so the caller receives that
        // shared list rather than a new one.
        this.activity.files.clear();
        for (int i = 0; i < list.size(); i++) {
            DocFile dcb = (DocFile) list.get(i);
            File file = new File(dcb.path);
            // A selected path that no longer exists on disk is dropped and removed through the
            // presenter, with each missing file passed in its own one-item list.
            if (!file.exists()) {
                ArrayList missing = new ArrayList();
                missing.add(file);
                FileSelectActivity.getPresenter(this.activity).removeFiles(missing);
            } else {
                this.activity.files.add(file);
            }
        }
        // Returns null instead of an empty list when no selected file still exists, for example
        // when both of two selected files were deleted.
        return this.activity.files.size() == 0 ? null : this.activity.files;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public void refresh() {
        FileSelectActivity.cancelSelectionOf(this.activity);
    }

    public void finishSelection() {
        FileSelectActivity.reloadFilesFor(this.activity);
    }
}
