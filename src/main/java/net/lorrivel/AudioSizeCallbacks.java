/*
 * Sums the sizes of external audio files in MediaStore and reports the total and the file count to
 * StorageFragment. onCreateLoader() builds a CursorLoader over the single SIZE column, excludes
 * rows with size 0 or no file path, and sorts by title key. onLoadFinished() walks the cursor,
 * stores audioSize, sets the count text and adds a bar segment.
 */
package net.lorrivel;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.mobile.manager.file.explore.R;

class AudioSizeCallbacks implements LoaderCallbacks<Cursor> {
    final StorageFragment fragment;

    AudioSizeCallbacks(StorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri baseUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // Rows with size 0 or a null path are left out, so they add to neither the total nor the
        // count.
        String where = MediaStore.Audio.Media.SIZE + "!= 0 AND " + MediaStore.Audio.Media.DATA + " IS NOT NULL";
        return new CursorLoader(fragment.getActivity(), baseUri,
                StorageFragment.audioProjection, where, null, MediaStore.Audio.Media.TITLE_KEY);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (cursor == null || cursor.isClosed()) {
            return;
        }
        try {
            long totalSize = 0;
            while (cursor.moveToNext()) {
                // Column 0 is SIZE, the only column in audioProjection. Example: rows of 3,000 and
                // 7,000 bytes give 10,000 and a count of 2.
                totalSize += cursor.getLong(0);
            }
            fragment.audioSize = totalSize;
            if (fragment.audioCountView != null) {
                fragment.audioCountView.setText(String.valueOf(cursor.getCount()));
            }
            int color = NotificationBuilder.getColor(fragment.getContext(), R.color.j6);
            fragment.storageBar.addSegment(color, totalSize);
        } finally {
            // Rewinds to before the first row so that the same cursor, if delivered again, is
            // summed from the start.
            cursor.moveToPosition(-1);
        }
    }
}
