/*
 * Bus subscriber registered by ScanTask that sets the scanner's dataChanged flag on the main
 * thread; the background loop sees this flag and runs another full scan pass.
 */
package net.lorrivel;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class DataChangedSubscriber implements GenericCallback<DataChangedEvent> {
    final ScanTask owner;

    DataChangedSubscriber(ScanTask scanProcInfoTask) {
        owner=scanProcInfoTask;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DataChangedEvent dataChangedEvent) {
        owner.owner.dataChanged = true;
    }
}
