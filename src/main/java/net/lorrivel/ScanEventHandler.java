/*
 * Receives EventBus events on the main thread and updates the scan screen in response: selected
 * sizes, start-button visibility, the current scan path and the end of the scan. Each handler
 * reaches the activity's views and its scan manager through static accessors on ScanActivity,
 * passing in the owner. The event for the end of the completion animation either opens the clean
 * result screen, when the manager reports everything clean, or resets the scan UI so the user can
 * pick items. One flag records whether SD card scanning has begun.
 */
package net.lorrivel;

import android.content.Intent;
import android.view.View;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.scan.ScanActivity;
import app.core.base.AppContext;
import result.CleanResultActivity;

public class ScanEventHandler{
    final ScanActivity owner; //宿主扫描界面Activity
    /**
     * Once an SDCard location event sets it, nothing in this class clears it, so every later
     * SysCache path event is ignored.
     */
    private boolean sdCardSelected = false; //是否已开始扫描SD卡
    public ScanEventHandler(ScanActivity activity){
        owner=activity;
    }
    /**
     * Puts the screen into its post-scan state. It clears progress and status, has the scan
     * manager recompute totals, selection and groups, refreshes the start button and the list,
     * then enables the back button again.
     */
    private void resetScanUi() {
        DebugConfig.log(ScanActivity.getTag(), "\u626b\u63cf\u5b8c\u6210   ");
        ScanActivity.getProgressBar(owner).setProgress(0);
        ScanActivity.getTvStatus(owner).setText("");

        // Totals and selection are recomputed first so that refreshCleanButton and the adapter
        // below read current values.
        ScanActivity.getScanManager(owner).updateTotals();
        ScanActivity.getScanManager(owner).updateSelection();
        ScanActivity.getScanManager(owner).refreshGroups();

        refreshCleanButton();

        ScanActivity.getGroupAdapter(owner).notifyDataSetChanged();

        ScanActivity.refreshSizes(owner);

        ScanActivity.getIvBack(owner).setEnabled(true);

    }

    /**
     * Hides the start button when the manager reports nothing selected and shows it otherwise.
     */
    private void refreshCleanButton() {
        DebugConfig.log(ScanActivity.getTag(), "\u76d1\u542c\u6e05\u7406\u6309\u94ae\u663e\u793a   "+ScanActivity.getScanManager(owner).isNothingSelected());
        ScanActivity.getIvStart(owner).setVisibility( ScanActivity.getScanManager(owner).isNothingSelected() ? View.GONE : View.VISIBLE);
    }

    /**
     * 监听大小改变的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SizeEvent event) {
        DebugConfig.log(ScanActivity.getTag(), "\u626b\u63cf\u5230\u9009\u4e2d\u7684\u6587\u4ef6\u7684\u5927\u5c0f   ");
        ScanActivity.refreshSizes(owner);
    }

    /**
     * 监听文件选中状态改变的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoteState event) {
        DebugConfig.log(ScanActivity.getTag(), "\u76d1\u542c\u6587\u4ef6\u9009\u4e2d\u72b6\u6001\u6539\u53d8" + event.toString());
        // Only NoteState.NONE hides the start button; every other state shows it.
        if (event.equals(NoteState.NONE)) {
            ScanActivity.getIvStart(owner).setVisibility(View.GONE);

        } else ScanActivity.getIvStart(owner).setVisibility(View.VISIBLE);
    }

    /**
     * 监听扫描完成,动画结束状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeEvent event) {
        DebugConfig.log(ScanActivity.getTag(), "\u76d1\u542c\u626b\u63cf\u5b8c\u6210\u52a8\u753b\u7684\u7ed3\u675f\u4e8b\u4ef6   ");
        // The event object is not read. Completion comes from NoticeEvent's static state, which is
        // reset afterwards so a later event does not act on the same finish twice.
        if (NoticeEvent.isFinished()) {
            ScanActivity.getScanManager(owner).onAnimationComplete();
            // With nothing left to clean, the list is skipped and the result screen opens, and
            // this screen finishes so Back does not return to it.
            if (ScanActivity.getScanManager(owner).isAllClean()) {
                ScanActivity.getIvStart(owner).setVisibility(View.GONE);
                Intent intent = new Intent(owner, CleanResultActivity.class);
                owner.startActivity(intent);
                owner.finish();
            } else {
                ScanActivity.getExpandList(owner).setEnabled(true);
                resetScanUi();
            }
             NoticeEvent.reset();
        }
    }

    /**
     * 扫描完成
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanChecker event) {
        DebugConfig.log(ScanActivity.getTag(), "\u626b\u63cf\u5b8c\u6210\u4e8b\u4ef6   ");
        ScanActivity.getScanManager(owner).onScanComplete();
        // onScanComplete runs for every event, but full-screen mode is left only when
        // CleanChecker's static completion flag is set.
        if ( CleanChecker.isComplete()) {
            ScanActivity.setFullScreen(owner, false);
        }
    }

    /**
     * 监听文件大小扫描显示的事件
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppCacheSizeEvent event) {
        DebugConfig.log(ScanActivity.getTag(), "\u626b\u63cf\u5230\u7684\u6587\u4ef6\u7684\u5927\u5c0f   ");
        ScanActivity.getGroupAdapter(owner).notifyDataSetChanged();
    }
    /**
     * 监听SD卡文件扫描显示的Path的事件
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanLocation event) {
        DebugConfig.log(ScanActivity.getTag(), "\u76d1\u542cSD\u5361\u6587\u4ef6\u626b\u63cf\u8def\u5f84\u4e8b\u4ef6   ");
        // Example sequence: after SDCard, a SysCache event is dropped and only the SD card path is
        // shown; a SysCache event before any SDCard event is still shown.
        if (event.equals(ScanLocation.SDCard)) {
            sdCardSelected = true;
        } else if (event.equals(ScanLocation.SysCache) && sdCardSelected) {
            return;
        }
        // The status text update is posted through AppContext.runOnUiThread, with the event
        // captured in a SourceTextRunnable.
        AppContext.runOnUiThread(new SourceTextRunnable(this, event));
    }

    /**
     * 监听状态改变的事件
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanState event) {
        DebugConfig.log(ScanActivity.getTag(), "\u76d1\u542c\u72b6\u6001\u6539\u53d8" + event.toString());
        if (event.equals(CleanState.DELETE_FINISH)) {

        } else if (event.equals(CleanState.DELETE_SUSPEND)) {

        }
    }

}
