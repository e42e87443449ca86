/*
 * Background loader whose result is the wrapped source's grouped data. getCache reads it directly,
 * and loadInBackground performs the same read off the main thread.
 */
package net.lorrivel;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

public class RecentDataSource extends AsyncTaskLoader {
    FileDataSource source;

    public RecentDataSource(Context context, FileDataSource fileDataSource) {
        super(context);
        this.source = fileDataSource;
    }

    public GroupedFileList<String, FileItem> getCache() {
        return this.source.getData();
    }

    @Override
    public Object loadInBackground() {
        return getCache();
    }
}
