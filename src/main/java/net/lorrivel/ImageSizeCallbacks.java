/*
 * Sums the sizes of external images in MediaStore and reports the total and the count to
 * StorageFragment. It works like the audio and video callbacks, but sorts by bucket name and uses
 * its own bar color.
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

class ImageSizeCallbacks implements LoaderCallbacks<Cursor> {

    final StorageFragment fragment;

    ImageSizeCallbacks(StorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Rows with size 0 or no file path are excluded, so they add to neither the total nor the
        // count.
        String where = MediaStore.Images.ImageColumns.SIZE + "!= 0 AND " + MediaStore.Images.ImageColumns.DATA + " IS NOT NULL";
        return new CursorLoader(fragment.getActivity(), baseUri,
                StorageFragment.imageProjection, where, null, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (cursor == null || cursor.isClosed()) {
            return;
        }
        // Any exception in the summing or the view updates is caught and ignored. imageSize may
        // already be set when a later step throws, and the rewind in finally still runs.
        try {
            long totalSize = 0;
            while (cursor.moveToNext()) {
                // Column 0 is SIZE, the only column in imageProjection.
                totalSize += cursor.getLong(0);
            }
            fragment.imageSize = totalSize;

            if (fragment.imageCountView != null) {
                fragment.imageCountView.setText(String.valueOf(cursor.getCount()));
            }
            int color = NotificationBuilder.getColor(fragment.getContext(), R.color.j8);
            fragment.storageBar.addSegment(color, totalSize);
        } catch (Exception e) {
        } finally {
            cursor.moveToPosition(-1);
        }
    }
}
