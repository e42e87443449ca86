/*
 * Keeps one row per package in ace_networkapp_permissions. Each row holds the permission list
 * joined with ";" and two flags stored as 1 or -1. Inserts refuse empty lists. The update taking a
 * permission list inserts when the package is missing, while the one taking the exit flag returns
 * -1 instead. Every method synchronizes on the instance rather than the inherited lock and calls
 * the helper directly. Helper exceptions are printed and turned into default return values.
 */
package net.lorrivel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

public class PermissionStore extends DatabaseAccess {

	/**
	 * A stored flag reads as true only when it equals flagSet, so -1 or any other value reads as
	 * false.
	 */
	private final int flagSet = 1;
	private final int flagUnset = -1;
	
	public PermissionStore(Context context) {  
		super(context);
		database = new SqliteDatabase(context);
	}

	private ContentValues buildValues(String pkgName, String[] permissions, boolean isFirstUpdate, boolean hasAppExitShowed){
		ContentValues values = new ContentValues();
		values.put("pkg_name", pkgName);
		values.put("permissions", joinPermissions(permissions));
		values.put("is_first_update", isFirstUpdate ? flagSet : flagUnset);
		values.put("has_app_exit_showed", hasAppExitShowed ? flagSet : flagUnset);
		return values;
	}

	/**
	 * Joins entries with ";" and drops the trailing one, so {"a","b"} gives "a;b". A null or empty
	 * array gives an empty string.
	 */
	private String joinPermissions(String[] permissions){
		StringBuilder sb = new StringBuilder();
		if(permissions != null && permissions.length > 0){
			for(String p : permissions){
				sb.append(p);
				sb.append(";");
			}
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

	/**
	 * Returns -1 for a null or empty name, or when the helper throws. Otherwise returns the
	 * helper's result.
	 */
	public synchronized int delete(String pkg){
		int result = -1;
		if(!TextUtils.isEmpty(pkg)){
			try {
				result = database.delete("ace_networkapp_permissions", "pkg_name=?", new String[]{pkg});
			}catch (DatabaseException e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}

	/**
	 * Returns -1 without writing when there are no permissions, and 0 if the insert throws. New
	 * rows always start with has_app_exit_showed unset.
	 */
	public synchronized long insertPermissions(String pkgName, String[] permissions, boolean isFirstUpdate){
		if(permissions == null || permissions.length == 0){
			return -1l;
		}
		
		ContentValues values = buildValues(pkgName, permissions, isFirstUpdate, false);
		long result = 0;
		try {
			result = database.insert("ace_networkapp_permissions", values);
		}catch (DatabaseException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Reads only the first matching row. Returns false when there is no row or the query fails.
	 */
	public synchronized boolean isFirstUpdate(String pkgName){
		boolean isFirst = false;
		Cursor cursor = null;

		try{
			cursor = database.query("ace_networkapp_permissions", new String[]{"is_first_update"}, "pkg_name=?", new String[]{pkgName}, null);
			if(cursor != null && cursor.moveToFirst()){
				isFirst = cursor.getInt(cursor.getColumnIndex("is_first_update")) == flagSet;
			}
		}catch (Exception e){
			e.printStackTrace();
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}

		return isFirst;
	}

	/**
	 * Splits the stored string back on ";", so "a;b" gives {"a","b"}. Returns null when there is
	 * no row or the read fails.
	 */
	public synchronized String[] getPermissions(String pkgName){
		Cursor cursor = null;
		String[] permissions = null;

		try{
			cursor = database.query("ace_networkapp_permissions", null, "pkg_name=?", new String[]{pkgName}, null);
			if(cursor != null && cursor.moveToFirst()){
				permissions = cursor.getString(cursor.getColumnIndex("permissions")).split(";");
			}
		}catch (Exception e){
			e.printStackTrace();
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		
		return permissions;
	}

	/**
	 * True exactly when at least one row matches the package.
	 */
	public synchronized boolean hasPackage(String pkgName){
		boolean find = false;
		Cursor cursor = null;

		try{
			cursor = database.query("ace_networkapp_permissions", null, "pkg_name=?", new String[]{pkgName}, null);
			if(cursor != null){
				find = cursor.moveToFirst();
			}
		}catch (Exception e){
			e.printStackTrace();
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}

		return find;
	}

	/**
	 * An unknown package gets -1 and no row is inserted. Otherwise this returns the number of rows
	 * changed, or 0 if the update throws.
	 */
	public synchronized int update(String pkgName, boolean hasAppExitShowed){
		int result = 0;
		if(!hasPackage(pkgName)){
			return flagUnset;
		}

		ContentValues values = new ContentValues();
		values.put("has_app_exit_showed", hasAppExitShowed ? flagSet : flagUnset);
		try{
			result = database.update("ace_networkapp_permissions", values, "pkg_name=?", new String[]{pkgName});
		}catch (DatabaseException e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * A missing package is inserted with isFirstUpdate true, and the insert result is returned
	 * cast to int, which is -1 for empty permissions. An existing row gets its permission list
	 * replaced and is_first_update set again, while has_app_exit_showed is left unchanged.
	 */
	public synchronized int update(String pkgName, String[] permissions){
		int result = 0;
		if(!hasPackage(pkgName)){
			result = (int) insertPermissions(pkgName, permissions, true);
			return result;
		}

		ContentValues values = new ContentValues();
		values.put("pkg_name", pkgName);
		values.put("permissions", joinPermissions(permissions));
		values.put("is_first_update", flagSet);

		try{
			result = database.update("ace_networkapp_permissions", values, "pkg_name=?", new String[]{pkgName});
		}catch (DatabaseException e) {
			e.printStackTrace();
		}
		
		return result;
	}
}
