package net.lorrivel;

/**
 * One delete of a batch: table, where clause and its arguments.
 */
public class DeleteItem {
    public String table;
    public String whereClause;
    public String[] whereArgs;
}
