/*
 * Background thread that fetches server JSON and passes it to the fetcher only when it is
 * non-blank. Null or whitespace-only replies are just logged as errors.
 */
package net.lorrivel;

/**
 * 获取服务器数据的线程
 *
 */
class ServerFetchThread extends Thread {
	final ServerFetcher fetcher;

	ServerFetchThread(ServerFetcher sf) {
		this.fetcher = sf;
	}

	@Override
	public void run() {
		String json = fetcher.fetchServerData();
		if (json == null) {
			DebugConfig.logError("UP", " 获取服务器资源失败！");
		} else if (json.trim().length() <= 0) {
			DebugConfig.logError("UP", "获取服务器数据为『』");
		} else {
			fetcher.handleServerData(json);
		}
	}
}
