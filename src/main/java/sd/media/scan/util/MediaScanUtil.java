/*
 * Walks the path depth-first into a flat list of paths and hands the whole list to
 * MediaScannerConnection.scanFile in one call, with no MIME types and no completion callback.
 */
package sd.media.scan.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands a path (a file, or a folder with everything under it) to the media scanner.
 */
public final class MediaScanUtil {

    private MediaScanUtil() {
    }

    public static void scan(Context context, String path) {
        List<String> paths = new ArrayList<String>();
        collect(new File(path), paths);
        MediaScannerConnection.scanFile(context, paths.toArray(new String[paths.size()]), null, null);
    }

    private static void collect(File file, List<String> paths) {
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, or for a missing or unreadable path, so that
        // path is collected as a leaf. An empty folder returns an empty array and adds nothing.
        if (children == null) {
            paths.add(file.getPath());
            return;
        }
        for (File child : children) {
            collect(child, paths);
        }
    }
}
