package net.lorrivel;

import app.core.base.AppContext;

/**
 * Reloads the clean list on background init and refreshes it on marker events.
 */
class ListRefreshSubscriber {

    final CleanIgnoreManager owner;

    ListRefreshSubscriber(CleanIgnoreManager manager) {
        owner = manager;
    }

    @Subscribe
    public void onEventAsync(CleanInitState state) {
        // Clearing first makes the load replace the list instead of appending to it.
        owner.items.clear();
        owner.items.addAll(owner.repository.loadItems());

        CleanCategory.AD.setSelected(true);
        AppContext.postEvent(CleanCategory.AD);
    }

    @Subscribe
    public void onEventMainThread(EventMarker marker) {
        // A marker that arrives during a scan is dropped rather than deferred.
        if(!CleanManager2.getInstance(owner.context).isScanning()) {
            owner.refresh();
        }
    }
}
