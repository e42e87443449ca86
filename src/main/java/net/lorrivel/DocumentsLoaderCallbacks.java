/*
 * Queries external MediaStore files whose MIME type matches pdf, txt, doc or docx. In
 * onLoadFinished it sums column 0 of every row into the fragment's documentSize, shows the row
 * count in fileCountView, and gives the storage bar a segment of that total in color j5.
 * onCreateLoader supplies the query, and the loader framework delivers the cursor.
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

import com.mobile.manager.file.explore.R;

class DocumentsLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    final StorageFragment fragment;

    DocumentsLoaderCallbacks(StorageFragment storageFragment) {
        this.fragment = storageFragment;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int n, Bundle bundle) {
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // The four MIME types fill the four placeholders in the selection, in order.
        String[] strArr = {MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"), MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt"), MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc"), MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx")};
        return new CursorLoader(this.fragment.getContext(), contentUri, StorageFragment.documentProjection, "mime_type=?or mime_type=?or mime_type=?or mime_type=?", strArr, null);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            long j = 0;
            try {
                // The loop starts from the cursor's current position, which is before the first
                // row on a fresh cursor. The finally block returns the cursor to that point so the
                // next read also sees every row.
                while (cursor.moveToNext()) {
                    j += cursor.getLong(0);
                }
                // An empty result leaves j at 0, so documentSize and the bar segment become 0 and
                // the count shows 0.
                this.fragment.documentSize = j;
                if (this.fragment.fileCountView != null) {
                    this.fragment.fileCountView.setText(String.valueOf(cursor.getCount()));
                }
                // The segment length is the same total just stored in documentSize.
                this.fragment.storageBar.setSegment(NotificationBuilder.resolveColor(this.fragment.getActivity(), R.color.j5), j);
            } finally {
                // The loader owns the cursor; its position is reset even if updating the views throws.
                cursor.moveToPosition(-1);
            }
        }
    }
}
