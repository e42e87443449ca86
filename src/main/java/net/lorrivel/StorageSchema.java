/*
 * Table DDL; IF NOT EXISTS makes re-running it on an existing database harmless.
 */
package net.lorrivel;

public class StorageSchema {
    public static final String createTableSql = "CREATE TABLE IF NOT EXISTS external_storage_info_table" + " (_id INTEGER PRIMARY KEY, " + "_file_name TEXT, " + "_file_type INTEGER, " + "_file_modify_time INTEGER, " + "_path TEXT)";
}
