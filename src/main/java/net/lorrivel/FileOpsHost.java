/*
 * Serves a file-task component for the explorer screen. It supplies the selected files from the
 * presenter and the hosting activity, and afterwards resets the selection counter and hides the
 * bottom bar. finishSelection also re-runs the presenter's onIntent with the activity's intent,
 * which reloads the category before the UI is cleared.
 */
package net.lorrivel;

import android.app.Activity;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import explorer.category.ui.FileExplorerActivity;

public class FileOpsHost implements FileTaskHost {
    final FileExplorerActivity activity;

    /**
     * Holds the most recent list returned by getFiles.
     */
    ArrayList<File> cachedFiles;

    public FileOpsHost(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public ArrayList<File> getFiles() {
        // Each call rebuilds the list from the current selection flags.
        cachedFiles = FileExplorerActivity.presenterOf(activity).getFiles();
        return cachedFiles;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void refresh() {
        activity.updateSelectedCount(0);
        FileExplorerActivity.bottomBarOf(activity).setVisibility(View.GONE);
    }

    @Override
    public void finishSelection() {
        FileExplorerActivity.presenterOf(activity).onIntent(activity.getIntent());
        activity.updateSelectedCount(0);
        FileExplorerActivity.bottomBarOf(activity).setVisibility(View.GONE);
    }
}
