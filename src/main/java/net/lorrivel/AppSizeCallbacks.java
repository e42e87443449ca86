/*
 * Receives the list of per-app APK sizes from AppSizeLoader and turns it into the fragment's app
 * figures. The sum goes into appSize and onto the storage bar as one segment, and the list length
 * goes into the app count view.
 */
package net.lorrivel;

import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

import com.mobile.manager.file.explore.R;

import java.util.List;

class AppSizeCallbacks implements LoaderCallbacks<List<Long>> {

    final StorageFragment fragment;

    AppSizeCallbacks(StorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<List<Long>> onCreateLoader(int id, Bundle args) {
        return new AppSizeLoader(fragment.getContext());
    }

    @Override
    public void onLoaderReset(Loader<List<Long>> loader) {
    }

    @Override
    public void onLoadFinished(Loader<List<Long>> loader, List<Long> data) {
        // An empty or missing list leaves appSize, the count text and the bar untouched.
        if (data == null || data.size() <= 0) {
            return;
        }

        long totalSize = 0;
        for (Long size : data) {
            // Example: sizes [1000, 2500] give totalSize 3500 and a count of 2.
            totalSize += size;
        }
        fragment.appSize = totalSize;
        if (fragment.appCountView != null) {
            fragment.appCountView.setText(String.valueOf(data.size()));
        }
        int color = NotificationBuilder.getColor(fragment.getContext(), R.color.j4);
        fragment.storageBar.addSegment(color, totalSize);
    }
}
