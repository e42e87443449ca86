package net.lorrivel;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;

/**
 * Application services that can be used by callbacks.
 */
public interface FileTaskHost {
    /**
     * Finish the current selection.
     */
    void finishSelection();

    /**
     * Get the list of files.
     *
     * @return Files.
     */
    ArrayList<File> getFiles();

    /**
     * Activity behind this host, for callbacks that need one.
     */
    Activity getActivity();

    /**
     * Refresh the views.
     */
    void refresh();
}
