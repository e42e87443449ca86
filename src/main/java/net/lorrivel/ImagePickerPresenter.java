/*
 * Declares what the images page asks of its presenter. The presenter loads images from a cursor
 * into ImageGroup rows, selects or clears them, returns the chosen files and deletes them. It also
 * has play, pause, refresh and release calls.
 */
package net.lorrivel;

import android.database.Cursor;

import model.IM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Groups the images of the images page and keeps their selection.
 */
public interface ImagePickerPresenter {
    void handlePlay();

    void handlePause();

    void selectAll(boolean selected);

    ArrayList<File> getSelectedFiles();

    void loadFromCursor(Cursor cursor);

    void updateSelection(List<ImageGroup> groups);

    void updateImage(IM image);

    void deleteSelected(boolean delFile);

    void refresh();

    void finishSelection();

    void release();
}
