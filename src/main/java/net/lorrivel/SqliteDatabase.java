/*
 * Defines version 1 of clean_data.db. onCreate makes its three tables and then sets schemaChanged.
 */
package net.lorrivel;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The program's own writable database: the ignore lists of the cleaner and the permissions of
 * installed apps.
 */
public class SqliteDatabase extends BaseDbHelper {
    /**
     * RuleStore inserts into, queries and deletes from this table, using the type, title,
     * package_name, path and sub_title columns.
     */
    static final String RULE_TABLE = "ignore_rule_table";

    public SqliteDatabase(Context context) {
        super(context, "clean_data.db", 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ignore_list_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, package_name TEXT)");
        db.execSQL("CREATE TABLE ace_networkapp_permissions (pkg_name TEXT, permissions TEXT, "
                + "is_first_update INTEGER, has_app_exit_showed INTEGER)");
        db.execSQL("CREATE TABLE " + RULE_TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, "
                + "title TEXT, package_name TEXT, path TEXT, sub_title TEXT)");
        // This flag is set only here, when the tables are first created.
        schemaChanged = true;
    }

    /**
     * With the version fixed at 1, no upgrade step runs and the existing tables are kept as they
     * are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
