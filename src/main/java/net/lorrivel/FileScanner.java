/*
 * Lists a directory's direct children and turns each File into a FileItem3, filled from the file's
 * name, extension, path, directory flag, length and formatted modification time.
 */
package net.lorrivel;

import java.io.File;
import java.util.ArrayList;

public class FileScanner {
	
	/**
	 * Returns an empty list, never null, when the folder is missing, not a directory or unreadable
	 * (listFiles returning null). The order is whatever File.listFiles gives.
	 */
	public static ArrayList<FileItem3> listFiles(String folder) {
		ArrayList<FileItem3> msList = new ArrayList<FileItem3>();
		File dir = null;
		// new File(null) throws a NullPointerException; catching it leaves dir null, so a null
		// folder yields an empty list.
		try {
			dir = new File(folder);
		} catch (Exception e) {
		}
		if (dir != null && dir.exists() && dir.isDirectory()) {
			File[] files = dir.listFiles();
			if (files != null) {
				FileItem3 item;
				for (File file : files) {
					item = toFileItem(file);
					msList.add(item);
				}
			}
		}
		return msList;
	}
	
	/**
	 * Returns null for a null file.
	 */
	public static FileItem3 toFileItem(File file) {
		FileItem3 item = null;
		if (file != null) {
			item = new FileItem3();
			item.name = file.getName();
			// path receives the extension of the name, packageName the full file path, and ignored
			// whether the file is a directory.
			item.path = PathUtils.getExtension(item.name);
			item.packageName = file.getPath();
			item.ignored = file.isDirectory();
			item.size = file.length();
			item.label = DateUtil.format(file.lastModified());
		}
		return item;
	}
}
