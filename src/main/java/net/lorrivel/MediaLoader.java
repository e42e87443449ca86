package net.lorrivel;

import android.content.Context;

/**
 * Background loader whose result is the scanner's video list, grouped by day.
 */
public class MediaLoader extends AsyncLoader {

    private MediaScanner scanner;

    public MediaLoader(Context context,MediaScanner scanner) {
        super(context);
        this.scanner = scanner;
    }

    public GroupedFileList<String, FileItem> loadVideoGroups() {
        return scanner.loadVideo();
    }

    @Override
    public Object p() {
        return loadVideoGroups();
    }
}
