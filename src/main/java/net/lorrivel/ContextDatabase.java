package net.lorrivel;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The ad folder rules: encrypted relative paths per ad id and the ad titles per language. It ships
 * empty; its keys are not in the program.
 */
public class ContextDatabase extends BaseDbHelper {

    public ContextDatabase(Context context) {
        super(context, "ad_rules.db", 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ad_path_table (ad_id TEXT, path BLOB)");
        db.execSQL("CREATE TABLE ad_lang_table (ad_id TEXT, lang_code TEXT, title TEXT)");
        schemaChanged = true;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
