/*
 * A group item for one file. It is keyed by its single path and has a size set from outside, plus
 * version, install, check and backup fields. Its checked flag follows the group's all-or-none
 * selection.
 */
package net.lorrivel;

import java.util.HashSet;

public class FileItem2 extends CleanGroup {
	
	private String path;
	/**
	 * Kept in step with path only through setSinglePath, which getPaths relies on.
	 */
	private HashSet<String> pathSet = new HashSet<String>();
	private long size;
	private String fileName;
	private String versionName;
	private int versionCode;
	private boolean installed;
	private boolean checked;
	private boolean backup;
	private FileFlag flag = FileFlag.NORMAL;
	
	public FileItem2(CacheType cacheType) {
		super(cacheType);
	}

	public boolean isChecked() {
		return this.checked;
	}

	public String getFileName() {
		return fileName;
	}
	
	public void setVersionCode(int code) {
		versionCode = code;
	}

	@Override
	public void setSize(long size) {
		this.size = size;
	}

	public void setFileName(String name) {
		fileName = name;
	}
	
	public void setFileFlag(FileFlag flag) {
		this.flag = flag;
	}
	
	public void setBackup(boolean backup) {
		this.backup = backup;
	}
	
	@Override
	public String getKey() {
		return path;
	}

	public void setVersionName(String version) {
		versionName = version;
	}
 	
	/**
	 * Keeps checked equal to the all-selected state. Setting the state through other CleanGroup
	 * methods does not update it.
	 */
	@Override
	public void setAllSelected(boolean allSelected) {
		super.setAllSelected(allSelected);
		this.checked = allSelected;
	}

	@Override
	public HashSet<String> getPaths() {
		return pathSet;
	}
	
	/**
	 * Clears the set first, so the group always reports exactly the latest path.
	 */
	public void setSinglePath(String path) {
		this.path = path;
		pathSet.clear();
		pathSet.add(path);
	}

	@Override
	public long getSize() {
		return this.size;
	}

	@Override
	public String getName() {
		return getFileName();
	}
	
	/**
	 * The labels in the output use m-prefixed field names that differ from the actual field names.
	 */
	@Override
	public String toString() {
		return "FileInfo [mPath=" + path + ", mSize=" + size + ", mName="
				+ fileName + ", mVersionName=" + versionName + ", mVersionCode="
				+ versionCode + ", mIsInstall=" + installed + ", mIsCheck="
				+ checked + ", mIsBackup=" + backup + ", mFileFlag=" + flag
				+ "]";
	}

	public int getVersionCode() {
		return versionCode;
	}
	
}
