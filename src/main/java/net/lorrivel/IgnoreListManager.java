/*
 * Manages the user's ignore rules. Ignored package names are read straight from ignore_list_table
 * through the inherited query. Every add, remove and list call is forwarded to RuleStore. The
 * constructor creates one SqliteDatabase and hands it to the base field and to both stores, so all
 * of them work on the same helper.
 */
package net.lorrivel;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.List;

public class IgnoreListManager extends DatabaseAccess {

	private RuleStore ruleStore;
	private IgnoreListStore ignoreStore;

	public IgnoreListManager(Context context) {
		super(context);
		// The helper must be assigned before the stores are built so that they receive this same
		// instance instead of null.
		database = new SqliteDatabase(context);
		ignoreStore = new IgnoreListStore(context, database);
		ruleStore = new RuleStore(context, database);
	}

	/**
	 * Rows come newest first by _id DESC. The LinkedHashSet keeps that order, drops repeated names
	 * and skips empty ones. Index 1 is package_name from the columns array. Any exception stops
	 * the scan, is printed only when DebugConfig.DEBUG is set, and the names gathered so far are
	 * returned.
	 */
	public LinkedHashSet<String> getIgnoredPackages() {

		LinkedHashSet<String> packages = new LinkedHashSet<String>();
		String columns[] = { "_id", "package_name" };
		Cursor cursor = null;
		try {
			cursor = query("ignore_list_table", columns, null, null, "_id DESC");
			if (null != cursor && cursor.moveToFirst()) {
				do {
					String packageName = cursor.getString(1);
					if (!TextUtils.isEmpty(packageName))
						packages.add(packageName);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			if (DebugConfig.DEBUG) {
				e.printStackTrace();
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return packages;
	}

	public void add(String packageName) {
		ruleStore.add(packageName);
	}

	public void add(IgnoreAdBean ad) {
		ruleStore.add(ad);
	}

	public void add(IgnoreCacheAppBean cache) {
		ruleStore.add(cache);
	}

	public void add(IgnoreCachePathBean path) {
		ruleStore.add(path);
	}

	public void add(ResidueBean res) {
		ruleStore.add(res);
	}

	public List<CleanItemBean> getItems() {
		return ruleStore.getItems();
	}

	public void remove(IgnoreAdBean ad) {
		ruleStore.remove(ad);
	}

	public void remove(IgnoreCacheAppBean cache) {
		ruleStore.remove(cache);
	}

	public void remove(IgnoreCachePathBean path) {
		ruleStore.remove(path);
	}
	
	public void remove(ResidueBean res) {
		ruleStore.remove(res);
	}

	public List<CleanItemBean> getMatchedItems() {
		return ruleStore.getMatchedItems();
	}

	public List<CleanItemBean> getPendingItems() {
		return ruleStore.getPendingItems();
	}

	public List<CleanItemBean> getHistoryItems() {
		return ruleStore.getHistoryItems();
	}
}
