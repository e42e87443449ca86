/*
 * Queries the external media store for files whose path ends in a given extension, turns each row
 * into a DocFile and caches it by path, so later lookups by path need no query. A rename is
 * written back as the display name, and a delete removes the cache entry, the path's tags and the
 * store row. Tags live only in an in-memory map keyed by path. Every public method synchronizes on
 * the one shared instance.
 */
package net.lorrivel;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.core.base.AppContext;
import model.DocFile;

/**
 * The documents the media store knows, found by extension, with the tags given to them.
 */
public class DocStore {

    private static final String[] PROJECTION = {MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_MODIFIED};

    private static DocStore instance;

    private final Uri uri = MediaStore.Files.getContentUri("external");
    private final Map<String, DocFile> docs = new HashMap<String, DocFile>();
    private final Map<String, Set<String>> tags = new HashMap<String, Set<String>>();

    public static synchronized DocStore getInstance() {
        if (instance == null) {
            instance = new DocStore();
        }
        return instance;
    }

    private ContentResolver resolver() {
        return AppContext.getContext().getContentResolver();
    }

    /**
     * Numeric document kind: 1 txt, 2 pdf, 3 xls or xlsx, 4 ppt or pptx, and 0 for any other
     * extension, such as doc.
     */
    private static int typeOf(String ext) {
        if ("txt".equals(ext)) return 1;
        if ("pdf".equals(ext)) return 2;
        if ("xls".equals(ext) || "xlsx".equals(ext)) return 3;
        if ("ppt".equals(ext) || "pptx".equals(ext)) return 4;
        return 0;
    }

    public synchronized Collection<DocFile> findByExtension(String ext) {
        ArrayList<DocFile> result = new ArrayList<DocFile>();
        // The LIKE pattern narrows the query to paths ending in the extension, but SQLite's LIKE
        // ignores ASCII case, so the lower-cased endsWith check below decides: "B.PDF" is kept for
        // "pdf", and null paths are dropped.
        Cursor cursor = resolver().query(uri, PROJECTION,
                MediaStore.Files.FileColumns.DATA + " LIKE ?", new String[]{"%." + ext}, null);
        if (cursor == null) {
            return result;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !path.toLowerCase().endsWith("." + ext)) {
                    continue;
                }
                DocFile doc = new DocFile();
                doc.path = path;
                // DISPLAY_NAME may be null, and the name then comes from the path's last segment.
                doc.name = cursor.getString(1) != null ? cursor.getString(1) : new File(path).getName();
                doc.size = String.valueOf(cursor.getLong(2));
                // DATE_MODIFIED is in seconds; multiplying by 1000 gives milliseconds. Size is
                // kept as a decimal string of bytes.
                doc.date = cursor.getLong(3) * 1000;
                doc.type = typeOf(ext);
                docs.put(path, doc);
                result.add(doc);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Finds only documents cached by an earlier findByExtension or update; any other path gives
     * null.
     */
    public synchronized DocFile findByPath(String path) {
        return docs.get(path);
    }

    public synchronized void update(DocFile doc) {
        docs.put(doc.path, doc);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, doc.name);
        // Only the display name is written to the store, on the row whose path matches exactly.
        resolver().update(uri, values, MediaStore.Files.FileColumns.DATA + "=?", new String[]{doc.path});
    }

    public synchronized void delete(String path) {
        docs.remove(path);
        tags.remove(path);
        resolver().delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{path});
    }

    public synchronized void addTag(String path, String tag) {
        Set<String> set = tags.get(path);
        if (set == null) {
            set = new HashSet<String>();
            tags.put(path, set);
        }
        set.add(tag);
    }

    /**
     * An emptied set stays in the map; only delete drops the path's entry.
     */
    public synchronized void removeTag(String path, String tag) {
        Set<String> set = tags.get(path);
        if (set != null) {
            set.remove(tag);
        }
    }
}
