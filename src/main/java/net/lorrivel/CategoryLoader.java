/*
 * Loader that returns the media scanner's audio grouping, computed on AsyncTaskLoader's worker
 * thread.
 */
package net.lorrivel;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

public class CategoryLoader extends AsyncTaskLoader {
    private MediaScanner dataSource;

    public CategoryLoader(Context context, MediaScanner source) {
        super(context);
        dataSource = source;
    }

    public GroupedFileList<String, FileItem> getGroupedData() {
        return dataSource.loadAudio();
    }

    /**
     * This only defers to the base class, which starts nothing, so a load runs only when a caller
     * invokes forceLoad.
     */
    @Override
    protected void onStartLoading() {
        super.onStartLoading();
    }

    @Override
    public Object loadInBackground() {
        return getGroupedData();
    }
}
