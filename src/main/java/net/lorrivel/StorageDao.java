/*
 * Reads and writes the file index table that the scanner fills. Every operation locks on the same
 * string literal, which Java interns, so all these blocks share one monitor and calls from
 * different threads run one at a time. replaceAll swaps in a full scan list, queryByName does
 * substring matches on file names, hasRecords reports whether any row exists, and deleteByPath
 * drops rows for a single path.
 */
package net.lorrivel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import model.FI;

import java.util.ArrayList;
import java.util.List;

public class StorageDao extends DatabaseAccess {

    public StorageDao(Context context) {
        super(context);
        database = new StorageDbHelper(context);
    }

    public ArrayList<FI> queryByName(String name) {
        ArrayList<FI> list = null;
        synchronized ("ExternalStorageProvider") {
            // An empty or null name returns null rather than an empty list, and callers post that
            // as-is.
            if (!TextUtils.isEmpty(name)) {
                SQLiteDatabase db = database.getWritableDatabase();
                String sql = "SELECT * FROM external_storage_info_table WHERE _file_name like ?";
                list = new ArrayList<>();
                // The keyword is bound as a parameter and wrapped in % wildcards, so "doc" matches
                // "mydoc.txt"; any % or _ inside the keyword still acts as a LIKE wildcard.
                Cursor cursor = db.rawQuery(sql, new String[]{"%" + name + "%"});

                if (cursor == null) {
                    return list;
                }

                try {
                    int name_index = cursor.getColumnIndex("_file_name");
                    int time_index = cursor.getColumnIndex("_file_modify_time");
                    int type_index = cursor.getColumnIndex("_file_type");
                    int path_index = cursor.getColumnIndex("_path");

                    while (cursor.moveToNext()) {
                        FI fileInfo = new FI();
                        fileInfo.name = cursor.getString(name_index);
                        fileInfo.modifyTime = cursor.getLong(time_index);
                        fileInfo.type = cursor.getInt(type_index);
                        fileInfo.path = cursor.getString(path_index);
                        list.add(fileInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        }

        return list;
    }

    public void replaceAll(List<FI> results) {
        synchronized ("ExternalStorageProvider") {
            // A null or empty list leaves the old index untouched, so a scan that finds nothing
            // does not wipe stored rows.
            if (results == null || results.isEmpty()) {
                return;
            }

            SQLiteDatabase db = database.getWritableDatabase();
            // The delete and the inserts share one transaction: if any step throws,
            // setTransactionSuccessful is skipped and endTransaction rolls everything back,
            // keeping the previous rows.
            db.beginTransaction();

            try {
                db.execSQL("delete from external_storage_info_table");

                for (int i = 0; i < results.size(); ++i) {
                    FI exterRes = results.get(i);
                    ContentValues values = new ContentValues();
                    values.put("_file_name", exterRes.name);
                    values.put("_file_modify_time", exterRes.modifyTime);
                    values.put("_file_type", exterRes.type);
                    values.put("_path", exterRes.path);
                    db.insert("external_storage_info_table", null, values);
                }

                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }

        }
    }

    public boolean hasRecords() {
        boolean result = false;
        synchronized ("ExternalStorageProvider") {
            SQLiteDatabase db = database.getWritableDatabase();
            // COUNT yields one row; the loop keeps its NUM value, and count stays 0 if the cursor
            // is null or reading fails, which reports no records.
            String sql = "SELECT COUNT (_id) AS 'NUM' FROM " + "external_storage_info_table";
            int count = 0;
            Cursor cursor = db.rawQuery(sql, null);

            if (cursor != null) {
                try {
                    int num_col = cursor.getColumnIndex("NUM");

                    while (cursor.moveToNext()) {
                        count = cursor.getInt(num_col);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }

            result = (count != 0);
        }

        return result;
    }

    public void deleteByPath(String path) {
        synchronized ("ExternalStorageProvider") {
            SQLiteDatabase db = database.getWritableDatabase();
            String sql = "DELETE FROM external_storage_info_table WHERE _path = ?";

            try {
                // Failures are printed and ignored; the path is bound as a parameter, and a path
                // with no row deletes nothing.
                db.execSQL(sql, new Object[]{path});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
