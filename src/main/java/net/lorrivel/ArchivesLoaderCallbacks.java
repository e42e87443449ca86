/*
 * Counts zip and rar entries in the external MediaStore files table, sums column 0 of every row
 * into the fragment's archiveSize, and shows the row count in otherView. onCreateLoader builds the
 * query, and the loader framework hands the resulting cursor to onLoadFinished.
 */
package net.lorrivel;

import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

class ArchivesLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    final StorageFragment fragment;

    ArchivesLoaderCallbacks(StorageFragment storageFragment) {
        this.fragment = storageFragment;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int n, Bundle bundle) {
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // The MIME types the platform maps to zip and rar fill the two placeholders in order.
        String[] strArr = {MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip"), MimeTypeMap.getSingleton().getMimeTypeFromExtension("rar")};
        return new CursorLoader(this.fragment.getContext(), contentUri, StorageFragment.otherProjection, "mime_type=?or mime_type=?", strArr, null);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            long j = 0;
            // The cursor is rewound first so that every row is summed, even if the cursor was read
            // earlier.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                // Column 0 is the first column of StorageFragment.otherProjection, and its values
                // are added up as longs.
                j += cursor.getLong(0);
            }
            this.fragment.archiveSize = j;
            if (this.fragment.otherView != null) {
                this.fragment.otherView.setText(String.valueOf(cursor.getCount()));
            }
        }
    }
}
