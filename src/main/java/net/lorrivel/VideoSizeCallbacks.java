/*
 * Sums the sizes of external videos in MediaStore and reports the total and the count to
 * StorageFragment. The CursorLoader reads only the SIZE column, keeps rows with size above 0 and a
 * file path, and sorts by title. onLoadFinished() walks the cursor, stores videoSize, sets the
 * count text and adds a bar segment.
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

class VideoSizeCallbacks implements LoaderCallbacks<Cursor> {

    final StorageFragment fragment;

    VideoSizeCallbacks(StorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Rows with size 0 or below, or with a null path, are left out of both the total and the
        // count.
        String where = MediaStore.Video.VideoColumns.SIZE + " > 0 AND " + MediaStore.Video.VideoColumns.DATA + " IS NOT NULL";
        return new CursorLoader(fragment.getActivity(), baseUri,
                StorageFragment.videoProjection, where, null, MediaStore.Video.VideoColumns.TITLE);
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
                // Column 0 is SIZE, the only column in videoProjection. Example: rows of 1,000 and
                // 4,500 bytes give 5,500 and a count of 2.
                totalSize += cursor.getLong(0);
            }
            fragment.videoSize = totalSize;
            if (fragment.videoCountView != null) {
                fragment.videoCountView.setText(String.valueOf(cursor.getCount()));
            }
            int color = NotificationBuilder.getColor(fragment.getContext(), R.color.ja);
            fragment.storageBar.addSegment(color, totalSize);
        } finally {
            // Rewinds to before the first row so that the same cursor, if delivered again, is
            // summed from the start.
            cursor.moveToPosition(-1);
        }
    }
}
