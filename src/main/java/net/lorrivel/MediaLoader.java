/*
 * Loads videos on a background thread through AsyncTaskLoader and delivers the scanner's
 * day-grouped video list as the loader result.
 */
package net.lorrivel;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

public class MediaLoader extends AsyncTaskLoader {

    private MediaScanner scanner;

    public MediaLoader(Context context,MediaScanner scanner) {
        super(context);
        this.scanner = scanner;
    }

    public GroupedFileList<String, FileItem> loadVideoGroups() {
        return scanner.loadVideo();
    }

    @Override
    public Object loadInBackground() {
        return loadVideoGroups();
    }
}
