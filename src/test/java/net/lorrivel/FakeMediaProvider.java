/*
 * Stands in for the platform media store in Robolectric tests, keeping every row in one in-memory
 * SQLite table. The URI path picks a row kind: insert stamps it on the row, while query, update
 * and delete add it as a filter. A URI with no kind segment, such as the files URI, therefore
 * reaches every row. add() builds a row from a real file and an age in days.
 */
package net.lorrivel;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;

/**
 * The test host's media store (authority "media"): one table of rows, each of the kind that its
 * insert URI names (images, video, audio); the files URI reads and changes all of them.
 */
public class FakeMediaProvider extends ContentProvider {

    private SQLiteDatabase db;

    /** Registers a fresh media store on the test host. */
    public static FakeMediaProvider install() {
        return Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
    }

    @Override
    public boolean onCreate() {
        // With no path the database lives in memory, so each new provider starts empty.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, _data TEXT,"
                + " _display_name TEXT, _size INTEGER, mime_type TEXT, date_added INTEGER,"
                + " date_modified INTEGER, duration INTEGER, artist TEXT, title TEXT, title_key TEXT,"
                + " bucket_display_name TEXT)");
        return true;
    }

    private static String kind(Uri uri) {
        for (String kind : new String[]{"images", "video", "audio"}) {
            if (uri.getPathSegments().contains(kind)) {
                return kind;
            }
        }
        return null;
    }

    private static String where(Uri uri, String selection) {
        String kind = kind(uri);
        // The caller's selection is wrapped in parentheses so an OR inside it cannot widen the
        // kind filter; an images URI with "_size > ?" becomes "kind = 'images' AND (_size > ?)",
        // and a null selection with no kind selects every row.
        String own = kind == null ? null : "kind = '" + kind + "'";
        if (selection == null) {
            return own;
        }
        return own == null ? selection : own + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes the kind into the caller's own ContentValues; a URI without a kind segment stores
        // null, so such a row shows only through kind-less URIs.
        values.put("kind", kind(uri));
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** A row for a file that exists, changed daysAgo days before now. */
    public void add(Uri uri, File file, String mimeType, int daysAgo) {
        // Media dates are in seconds, and the long multiplier keeps a large daysAgo from int
        // overflow; daysAgo 2 puts both dates 172800 seconds before now.
        long seconds = System.currentTimeMillis() / 1000 - daysAgo * 86400L;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.DATE_ADDED, seconds);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, seconds);
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put("artist", "artist");
        values.put("duration", 61000L);
        insert(uri, values);
    }
}
