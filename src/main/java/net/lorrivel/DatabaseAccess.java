/*
 * Base class for stores that wrap a BaseDbHelper. Every call here takes the shared lock object
 * before reaching the helper. This constructor leaves database null, so each subclass must assign
 * it in its own constructor before any call. Delete and update catch DatabaseException, print it
 * and return a default: -1 for the row-count delete, false for the others. Query does not catch.
 */
package net.lorrivel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.List;

public class DatabaseAccess {

	protected final Object lock = new Object();
	protected BaseDbHelper database;

	public DatabaseAccess(Context context) {
	}

	/**
	 * Returns the helper's count, or -1 if it throws.
	 */
	public int delete(String table, String where, String[] args) {
		int res = -1;
		synchronized (lock) {
			try {
				res = database.delete(table, where, args);
			} catch (DatabaseException e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	public boolean delete(List<DeleteItem> items) {
		boolean result = false;
		synchronized (lock) {
			try {
				result = database.delete(items);
			} catch (DatabaseException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * The lock covers only opening the cursor. Rows are read outside it, and the caller must close
	 * the cursor.
	 */
	public Cursor query(String tableName, String[] columns, String selection, String[] selectionArgs, String orderBy) {
		synchronized (lock) {
			return database.query(tableName, columns, selection, selectionArgs, orderBy);
		}
	}

	/**
	 * True only when at least one row changed. Passes null selection arguments, so where must hold
	 * no placeholders.
	 */
	public boolean update(String table, ContentValues cv, String where) {
		boolean res = false;
		synchronized (lock) {
			try {
				res = database.update(table, cv, where, null) > 0 ? true : false;
			} catch (DatabaseException e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	public boolean update(String table, ContentValues cv, String where, String[] args) {
		boolean res = false;
		synchronized (lock) {
			try {
				res = database.update(table, cv, where, args) > 0 ? true : false;
			} catch (DatabaseException e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	public boolean update(List<UpdateItem> item) {
		boolean result = false;
		synchronized (lock) {
			try {
				result = database.update(item);
			} catch (DatabaseException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
