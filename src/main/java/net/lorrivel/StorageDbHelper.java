/*
 * Opens the external storage index database at version 1, creating its table from StorageSchema on
 * first use and setting the inherited schemaChanged flag when the table is created or the version
 * changes.
 */
package net.lorrivel;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class StorageDbHelper extends BaseDbHelper {
    public StorageDbHelper(Context context) {
        super(context, "exter_storage.db", 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();

        try {
            db.execSQL(StorageSchema.createTableSql);
            schemaChanged = true;
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Returns early unless 1 <= oldVersion <= newVersion <= 1.
        if (oldVersion < 1 || oldVersion > newVersion || newVersion > 1) {
            return;
        }

        if (oldVersion != newVersion) {
            db.beginTransaction();

            try {
                // No table change is made here; only the flag is set inside the transaction.
                schemaChanged = true;
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }

    }
}
