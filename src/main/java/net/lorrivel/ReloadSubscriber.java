package net.lorrivel;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Restarts the presenter's loader on the main thread for each posted UnusedStub.
 */
class ReloadSubscriber implements GenericCallback<UnusedStub> {
    final FileBrowserPresenter presenter;

    ReloadSubscriber(FileBrowserPresenter presenter) {
        this.presenter = presenter;
    }
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnusedStub event) {
        presenter.startLoader();
    }
}
