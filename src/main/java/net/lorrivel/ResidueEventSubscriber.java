/*
 * EventBus subscriber for the residue cleaner: on init it reloads the owner on a background thread
 * and posts the RESIDUE category, it keeps the owner's whitelist in step with add and remove
 * events, and it refreshes the owner after a CleanHolder event unless CleanManager2 reports a scan
 * running.
 */
package net.lorrivel;

import org.greenrobot.eventbus.Subscribe;

import app.core.base.AppContext;

import org.greenrobot.eventbus.ThreadMode;

public class ResidueEventSubscriber {

    final ResidueManager owner;

    ResidueEventSubscriber(ResidueManager manager) {
        owner = manager;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(CleanInitState state) {
        owner.reload();
        CleanCategory.RESIDUE.setSelected(true);
        AppContext.postEvent(CleanCategory.RESIDUE);
    }

    @Subscribe
    public void onEventMainThread(CleanCategory category) {
        if (category.isResidue()) {

        }
    }

    @Subscribe
    public void onEventMainThread(NamedItem2 item) {
        owner.whitelist.add(item.getName());
    }

    @Subscribe
    public void onEventMainThread(LabelItem item) {
        owner.whitelist.remove(item.getLabel());
    }

    @Subscribe
    public void onEventMainThread(CleanHolder holder) {
        if(!CleanManager2.getInstance(owner.context).isScanning()) {
            owner.refresh();
        }
    }
}
