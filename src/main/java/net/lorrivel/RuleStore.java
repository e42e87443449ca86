/*
 * Reads and writes the ignore lists through the DatabaseAccess helpers. add(String) lists a
 * running app's package once. The typed add overloads each store one row of the rule table through
 * insertRule. The remove overloads delete by the columns each kind is matched on, and readRules
 * turns the rows of one type back into beans. Inserts are serialized on the inherited lock, and a
 * DatabaseException is printed rather than thrown.
 */
package net.lorrivel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The cleaner's ignore lists. Running apps to leave alone are package names in ignore_list_table;
 * the other entries are rows of ignore_rule_table by type: 1 a whole app's cache, 2 one cache
 * path of an app, 3 the residue of removed packages, 4 an ad folder.
 */
public class RuleStore extends DatabaseAccess {

    /**
     * Sets the inherited database field after super(context); insert writes through this helper.
     */
    public RuleStore(Context context, BaseDbHelper database) {
        super(context);
        this.database = database;
    }

    public void add(String packageName) {
        // Looks for an existing row first, so a package that is already listed is not inserted a
        // second time.
        Cursor cursor = query("ignore_list_table", new String[]{"_id"}, "package_name=?", new String[]{packageName}, null);
        try {
            // A null cursor counts as "not found", so the insert still goes ahead.
            if (cursor != null && cursor.moveToFirst()) {
                return;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        insert("ignore_list_table", values);
    }

    public void add(IgnoreCacheAppBean bean) {
        // An app-wide rule has no path or sub title, so those columns are stored as NULL.
        insertRule(bean.getType(), bean.getTitle(), bean.getPackageName(), null, null);
    }

    public void add(IgnoreCachePathBean bean) {
        insertRule(bean.getType(), bean.getTitle(), bean.getPackageName(), bean.getPath(), bean.getSubTitle());
    }

    public void add(ResidueBean bean) {
        // The joined package names fill the package_name column. remove(ResidueBean) matches the
        // same joined string, so it deletes only when the joined text equals what was stored.
        insertRule(bean.getType(), bean.getTitle(), bean.getPackageNamesJoined(), null, null);
    }

    public void add(IgnoreAdBean bean) {
        // An ad folder has no package; it is stored and later removed by type and path alone.
        insertRule(bean.getType(), bean.getTitle(), null, bean.getPath(), null);
    }

    public void remove(IgnoreCacheAppBean bean) {
        // Deletes every row of this type for the package, duplicates included.
        delete(SqliteDatabase.RULE_TABLE, "type=? AND package_name=?",
                new String[]{String.valueOf(bean.getType()), bean.getPackageName()});
    }

    public void remove(IgnoreCachePathBean bean) {
        // A path rule is matched on package and path together, so other paths of the same app stay
        // ignored.
        delete(SqliteDatabase.RULE_TABLE, "type=? AND package_name=? AND path=?",
                new String[]{String.valueOf(bean.getType()), bean.getPackageName(), bean.getPath()});
    }

    public void remove(ResidueBean bean) {
        delete(SqliteDatabase.RULE_TABLE, "type=? AND package_name=?",
                new String[]{String.valueOf(bean.getType()), bean.getPackageNamesJoined()});
    }

    public void remove(IgnoreAdBean bean) {
        delete(SqliteDatabase.RULE_TABLE, "type=? AND path=?",
                new String[]{String.valueOf(bean.getType()), bean.getPath()});
    }

    /** Whole apps whose cache is ignored (type 1). */
    public List<CleanItemBean> getItems() {
        return readRules(1);
    }

    /** Single ignored cache paths (type 2). */
    public List<CleanItemBean> getMatchedItems() {
        return readRules(2);
    }

    /** Ignored residue (type 3). */
    public List<CleanItemBean> getPendingItems() {
        return readRules(3);
    }

    /** Ignored ad folders (type 4). */
    public List<CleanItemBean> getHistoryItems() {
        return readRules(4);
    }

    /**
     * Every typed add ends here. A null argument becomes a NULL column, which readRules reads back
     * as null.
     */
    private void insertRule(int type, String title, String packageName, String path, String subTitle) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("title", title);
        values.put("package_name", packageName);
        values.put("path", path);
        values.put("sub_title", subTitle);
        insert(SqliteDatabase.RULE_TABLE, values);
    }

    private void insert(String table, ContentValues values) {
        // Inserts from different threads run one at a time on the shared lock.
        synchronized (lock) {
            try {
                database.insert(table, values);
            } catch (DatabaseException e) {
                e.printStackTrace();
            }
        }
    }

    private List<CleanItemBean> readRules(int type) {
        List<CleanItemBean> items = new ArrayList<CleanItemBean>();
        // Ordering by _id returns the rules oldest first, in the order they were added.
        Cursor cursor = query(SqliteDatabase.RULE_TABLE, new String[]{"title", "package_name", "path", "sub_title"},
                "type=?", new String[]{String.valueOf(type)}, "_id");
        // A failed query yields an empty list instead of null.
        if (cursor == null) {
            return items;
        }
        try {
            while (cursor.moveToNext()) {
                String title = cursor.getString(0);
                String packageName = cursor.getString(1);
                String path = cursor.getString(2);
                // Any type other than 1, 2 or 3 is built as an ad bean; the public getters pass
                // only 1 to 4.
                if (type == 1) {
                    IgnoreCacheAppBean bean = new IgnoreCacheAppBean();
                    bean.setTitle(title);
                    bean.setPackageName(packageName);
                    items.add(bean);
                } else if (type == 2) {
                    IgnoreCachePathBean bean = new IgnoreCachePathBean();
                    bean.setTitle(title);
                    bean.setPackageName(packageName);
                    bean.setPath(path);
                    // The sub_title column is read only for path rules, the one kind that stores
                    // it.
                    bean.setSubTitle(cursor.getString(3));
                    items.add(bean);
                } else if (type == 3) {
                    ResidueBean bean = new ResidueBean();
                    bean.setTitle(title);
                    // The joined string from package_name is passed back unsplit, exactly as it
                    // was stored.
                    bean.setPackageNames(packageName);
                    items.add(bean);
                } else {
                    IgnoreAdBean bean = new IgnoreAdBean();
                    bean.setTitle(title);
                    bean.setPath(path);
                    items.add(bean);
                }
            }
        } finally {
            cursor.close();
        }
        return items;
    }
}
