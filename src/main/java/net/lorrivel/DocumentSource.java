/*
 * Declares the per-type document queries and the per-path delete, rename, tag and untag operations
 * that a document backend supplies.
 */
package net.lorrivel;

import model.DocFile;

import java.util.ArrayList;

public interface DocumentSource {
	ArrayList<DocFile> getOfficeFiles();
	ArrayList<DocFile> getTextFiles();
	ArrayList<DocFile> getPdfFiles();
	
	void deleteFile(String path);
	void renameFile(String path, String newName);

	void tagFile(String path, String tag);
	void untagFile(String path, String tag); // 取消Tag
}
