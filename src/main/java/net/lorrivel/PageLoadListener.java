package net.lorrivel;

import java.util.ArrayList;

/**
 * UpdateTask calls onLoadStart before the background read and onLoadEnd after it.
 */
public interface PageLoadListener {
    /**
     * 开始加载时调用
     */
    void onLoadStart();

    /**
     * 加载失败时调用
     * @param message 错误信息
     */
    void onLoadFailed(String message);

    /**
     * 加载成功时调用
     * @param items 加载的条目
     */
    void onLoaded(ArrayList<String> items);

    /**
     * 加载完成时调用
     */
    void onLoadEnd();
}
