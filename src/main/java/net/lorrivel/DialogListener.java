package net.lorrivel;

/**
 * The interface 自定义对话框的回调接口
 */
public interface DialogListener {
    /**
     * Dialogs call onBack after their own back handling has run.
     */
    void onOpen();

    void onCancel();

    /**
     * 点击了屏幕上的返回键时调用
     */
    void onBack();
}
