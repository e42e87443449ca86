package net.lorrivel;

import android.content.Context;

/**
 * Loader whose value is the data held by the given file source.
 */
public class RecentDataSource extends AsyncLoader {
    FileDataSource source;

    public RecentDataSource(Context context, FileDataSource fileDataSource) {
        super(context);
        this.source = fileDataSource;
    }

    public GroupedFileList<String, FileItem> getCache() {
        return this.source.getData();
    }

    @Override
    public Object getValue() {
        return getCache();
    }
}
