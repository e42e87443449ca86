package net.lorrivel;

/**
 * The interface 新建文件/文件夹的弹窗接口，用于函数回调
 */
public interface InputListener {
    /**
     * 取消创建
     */
    void onCancel(InputDialog dialog);

    /**
     * @param dialog  InputDialog源对象
     * @param success 执行成功
     */
    void onFileChecked(InputDialog dialog, boolean success);
}
