/*
 * A group item for leftover files from one or more packages. It gathers paths, file types, video
 * and image paths, and counts, and keeps the paths both as a set and as one joined string. It can
 * be copied with its own separate collections.
 */
package net.lorrivel;

import android.text.TextUtils;

import filetype.FT;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class ResidueItem extends CleanGroup implements Cloneable, ResidueCounts {

	private String pathId;
	private String dbKey;
	private String packageName;
	private HashSet<String> packageNames = new HashSet<String>();
	private String appName;
	/**
	 * The joined path string, which also serves as the key, so the key changes each time a path is
	 * added.
	 */
	private String path;
	private HashSet<String> paths = new HashSet<String>();
	private long size;
	private HashSet<FT> fileTypes = new HashSet<FT>();
	private int folderCount;
	private int fileCount;
	private HashSet<String> videoPaths = new HashSet<String>();
	private HashSet<String> imagePaths = new HashSet<String>();

	public ResidueItem() {
		super(CacheType.RESIDUE);
	}

	@Override
	public int getFolderCount() {
		return folderCount;
	}

	// Paths are also joined into one display string.
	public void addPath(String path) {
		if (TextUtils.isEmpty(this.path)) {
			this.path = path;
		} else {
			// Example: adding "a" then "b" gives "a;\nb". A repeated path is stored once in the
			// set but appears twice in the string.
			this.path += ";\n" + path;
		}
		paths.add(path);
	}

	@Override
	public Object clone() {
		return copy();
	}

	public String getAppName() {
		return appName;
	}

	public void addImagePath(String _imagePath) {
		imagePaths.add(_imagePath);
	}

	public String getPackageName() {
		return packageName;
	}

	public void setFolderCount(int folderCount) {
		this.folderCount = folderCount;
	}

	@Override
	public void setSize(long _size) {
		this.size = _size;
	}

	public void addFileType(FT fileType) {
		fileTypes.add(fileType);
	}

	public void setPathId(String pathId) {
		this.pathId = pathId;
	}

	public void setPaths(Collection<String> _paths) {
		this.paths.clear();
		// Clearing the string makes addPath start a new join instead of appending to the old one.
		this.path = "";
		for (String p : _paths) {
			addPath(p);
		}
	}

	public void setPackageNames(HashSet<String> names) {
		// Null is ignored and the current set is kept. Otherwise the caller's set is stored
		// without copying.
		if (names != null)
			this.packageNames = names;
	}

	@Override
	public String getKey() {
		return path;
	}

	public void setFileCount(int fileCount) {
		this.fileCount = fileCount;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public HashSet<String> getPackageNames() {
		return packageNames;
	}

	public ResidueItem copy() {
		ResidueItem copy = null;
		try {
			// super.clone copies fields shallowly. Each collection below is then rebuilt, so
			// changing a copy's sets or child list does not affect the original, although the
			// child objects themselves are shared.
			copy = (ResidueItem) super.clone();
			HashSet<String> pathsTemp = new HashSet<String>();
			pathsTemp.addAll(paths);
			copy.paths = pathsTemp;

			ArrayList<CleanSubItem> _children = new ArrayList<CleanSubItem>();
			_children.addAll(children);
			copy.children = _children;

			HashSet<FT> _fileTypes = new HashSet<FT>();
			_fileTypes.addAll(fileTypes);
			copy.fileTypes = _fileTypes;

			HashSet<String> _packageNames = new HashSet<String>();
			_packageNames.addAll(packageNames);
			copy.packageNames = _packageNames;

			HashSet<String> _videoPaths = new HashSet<String>();
			_videoPaths.addAll(videoPaths);
			copy.videoPaths = _videoPaths;

			HashSet<String> _imagePaths = new HashSet<String>();
			_imagePaths.addAll(imagePaths);
			copy.imagePaths = _imagePaths;
		} catch (CloneNotSupportedException e) {
			// If cloning fails, the exception is printed and null is returned.
			e.printStackTrace();
		}
		return copy;
	}

	@Override
	public HashSet<String> getPaths() {
		return paths;
	}

	public void setAppName(String name) {
		this.appName = name;
	}

	@Override
	public long getSize() {
		return this.size;
	}

	public void setDbKey(String key) {
		this.dbKey = key;
	}

	@Override
	public String getName() {
		return getAppName();
	}
	
	public void setSinglePath(String path) {
		// Resets both the set and the joined string to the one path, which also becomes the key.
		paths.clear();
		paths.add(path);
		this.path = path;
	}

	@Override
	public String toString() {
		return "ResidueBean{" +
				"mPathId='" + pathId + '\'' +
				", mDBKey='" + dbKey + '\'' +
				", mPackageName='" + packageName + '\'' +
				", mPkgNameSet=" + packageNames +
				", mAppName='" + appName + '\'' +
				", mPath='" + path + '\'' +
				", mPathSet=" + paths +
				", mSize=" + size +
				", mFileTypeSet=" + fileTypes +
				", mFolderCount=" + folderCount +
				", mFileCount=" + fileCount +
				", mVideoSet=" + videoPaths +
				", mImageSet=" + imagePaths +
				'}';
	}

	@Override
	public int getFileCount() {
		return fileCount;
	}

	public void addVideoPath(String _videoPath) {
		videoPaths.add(_videoPath);
	}

}
