package net.lorrivel;

/**
 * 任务完成回调接口：用于通知调用方处理结果。
 */
public interface CompletionListener {
    /**
     * Called once a selection has been completed.
     */
    void onFinished();
}
