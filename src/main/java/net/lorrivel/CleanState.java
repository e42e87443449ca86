/*
 * Lists the scan and delete phases; each constant carries a mutable progress value shared by every
 * user of that constant.
 */
package net.lorrivel;

public enum CleanState {
    SCAN_ING, // 扫描中
    SCAN_FINISH, // 扫描完成
    SCAN_SUSPEND, // 暂停
    DELETE_ING, // 正在删除
    DELETE_SUSPEND, // 暂停
    DELETE_FINISH; // 删除完成

    private long progress;

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

}
