/*
 * Callback that FileListAdapter4 invokes once auto-removal has emptied its list.
 */
package net.lorrivel;

public interface LoadMoreListener 
{
	void onLoadMore();
}
