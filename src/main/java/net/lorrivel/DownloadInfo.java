/*
 * Mutable record for one download, tied to a ServerFetcher. It holds the title, URL, target file
 * path and name, expected MD5, progress, retry count and a limit.
 */
package net.lorrivel;

/**
 * 下载任务
 *
 */
class DownloadInfo {
	final ServerFetcher fetcher;
	private String title, md5;
	private int progress, retries, limit;
	private String filePath, url, fileName;

	public String getFileName() {
		return fileName;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * All strings start as null and all counters at zero, except limit, which starts at 99. The
	 * setters store values as given, with no null or range checks.
	 */
	DownloadInfo(ServerFetcher fetcher) {
		this.fetcher = fetcher;
		title = null;
		progress = 0;
		filePath = null;
		md5 = null;
		url = null;
		fileName = null;
		retries = 0;
		limit = 99;
	}

	public String getTitle() {
		return title;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getProgress() {
		return progress;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public int getLimit() {
		return limit;
	}

	public void setRetries(int retries) {
		this.retries = retries;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getMd5() {
		return md5;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getRetries() {
		return retries;
	}
}
