/*
 * Wraps SQLiteOpenHelper with single-table reads and writes, plus two batch methods that run a
 * list of deletes or updates in one transaction. The single writes turn any exception into
 * DatabaseException. query prints the stack trace and returns null instead, so every caller must
 * check the cursor for null. Each call opens the database through getReadableDatabase or
 * getWritableDatabase and the class keeps no handle field of its own. Being abstract, it leaves
 * onCreate and onUpgrade to the concrete helpers.
 */
package net.lorrivel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * SQLiteOpenHelper with the reads and writes the stores use. Writes report failures as
 * DatabaseException; a query that fails gives null.
 */
public abstract class BaseDbHelper extends SQLiteOpenHelper {
    protected boolean schemaChanged;

    public BaseDbHelper(Context context, String name, int version) {
        // The null factory makes SQLite build its default cursors; version is what
        // SQLiteOpenHelper compares on first open to decide between onCreate and onUpgrade.
        super(context, name, null, version);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        try {
            // Group by and having are passed as null, so only selection and order apply; the
            // returned cursor is open and the caller must close it.
            return getReadableDatabase().query(table, columns, selection, selectionArgs, null, null, orderBy);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public long insert(String table, ContentValues values) throws DatabaseException {
        try {
            // insertOrThrow, unlike insert, throws on a constraint failure instead of returning
            // -1, so such a failure reaches the caller as DatabaseException; on success the new
            // row id is returned.
            return getWritableDatabase().insertOrThrow(table, null, values);
        } catch (Exception e) {
            throw new DatabaseException(e);
        }
    }

    public int delete(String table, String whereClause, String[] whereArgs) throws DatabaseException {
        try {
            return getWritableDatabase().delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            throw new DatabaseException(e);
        }
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) throws DatabaseException {
        try {
            return getWritableDatabase().update(table, values, whereClause, whereArgs);
        } catch (Exception e) {
            throw new DatabaseException(e);
        }
    }

    /**
     * All deletes in one transaction: either every one is made or none.
     */
    public boolean delete(List<DeleteItem> items) throws DatabaseException {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // An empty list commits an empty transaction and still returns true.
            for (DeleteItem item : items) {
                db.delete(item.table, item.whereClause, item.whereArgs);
            }
            // Reached only if no delete threw; if one throws, this is skipped and endTransaction
            // rolls back every earlier delete of the list.
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            throw new DatabaseException(e);
        } finally {
            // Runs on both outcomes so the database never stays inside an open transaction.
            db.endTransaction();
        }
    }

    /**
     * All updates in one transaction: either every one is made or none.
     */
    public boolean update(List<UpdateItem> items) throws DatabaseException {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Same rule as the batch delete: a throwing update skips setTransactionSuccessful, so
            // the earlier updates are rolled back.
            for (UpdateItem item : items) {
                db.update(item.table, item.values, item.whereClause, item.whereArgs);
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            throw new DatabaseException(e);
        } finally {
            db.endTransaction();
        }
    }
}
