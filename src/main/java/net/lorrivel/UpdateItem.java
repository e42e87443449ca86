package net.lorrivel;

import android.content.ContentValues;

/**
 * One update of a batch: table, new values, where clause and its arguments.
 */
public class UpdateItem {
    public String table;
    public ContentValues values;
    public String whereClause;
    public String[] whereArgs;
}
