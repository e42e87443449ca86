package net.lorrivel;

import android.content.Context;

/**
 * Loader whose result is the source's grouped audio data.
 */
public class CategoryLoader extends AsyncLoader {
    private MediaScanner dataSource;

    public CategoryLoader(Context context, MediaScanner source) {
        super(context);
        dataSource = source;
    }

    /**
     * Always loads audio from the MediaScanner.
     */
    public GroupedFileList<String, FileItem> getGroupedData() {
        return dataSource.loadAudio();
    }

    @Override
    protected void k() {
        super.k();
    }

    @Override
    public Object p() {
        return getGroupedData();
    }
}
