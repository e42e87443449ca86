/*
 * Event with a settable done flag that stays false until setDone is called; toString prints it
 * under the key mIsDone.
 */
package net.lorrivel;

/**
 * 清理扫描完成事件
 */
public class JunkScanDoneEvent {
    private boolean done = false;

    public void setDone(boolean done) {
        this.done = done;
    }

    @Override
    public String toString() {
        return "CleanJunkScanDoneEvent" +
                "{" +
                "mIsDone=" + done +
                '}';
    }
}
