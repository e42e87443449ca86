/*
 * Scroll listener that asks the reader's loader for the next part of the same document once
 * scrolling stops with the final row in view.
 */
package net.lorrivel;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import dnty.DocumentPreviewActivity;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final DocumentPreviewActivity reader;

    public LoadMoreScrollListener(DocumentPreviewActivity reader) {
        super();
        this.reader = reader;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 滚动停止后，到达末尾时继续加载
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int last = manager.findLastVisibleItemPosition();
            int total = manager.getItemCount();
            DebugConfig.log("BookPageFactory  ", "判断位置  目前位置: " + last + " 总数目:" + total);
            // Matches only when the last visible position is the final item, e.g. last 19 with
            // total 20. With no items, total - 1 is -1, which findLastVisibleItemPosition also
            // returns when nothing is visible, so a load is requested then too.
            if (last == total - 1) {
                DebugConfig.log("BookPageFactory  ", "继续加载");
                DocumentPreviewActivity.getLoader(reader).load(DocumentPreviewActivity.getDocPath(reader));
            }
        }
    }
}
