/*
 * EventBus subscriber for the ignore list: on an init state it reloads app names on a background
 * thread and posts the AD category, and on a marker event it refreshes the owner unless
 * CleanManager2 reports a scan running.
 */
package net.lorrivel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.base.AppContext;

public class ListRefreshSubscriber {

    final CleanIgnoreManager owner;

    ListRefreshSubscriber(CleanIgnoreManager manager) {
        owner = manager;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(CleanInitState state) {
        owner.items.clear();
        owner.items.addAll(owner.repository.loadAppNames());

        CleanCategory.AD.setSelected(true);
        AppContext.postEvent(CleanCategory.AD);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMarker marker) {
        if(!CleanManager2.getInstance(owner.context).isScanning()) {
            owner.refresh();
        }
    }
}
