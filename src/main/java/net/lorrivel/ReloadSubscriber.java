/*
 * Event-bus subscriber that, on the main thread, restarts the presenter's loader whenever an
 * UnusedStub event is posted, reloading the current folder.
 */
package net.lorrivel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReloadSubscriber implements GenericCallback<UnusedStub> {
    final FileBrowserPresenter presenter;

    ReloadSubscriber(FileBrowserPresenter presenter) {
        this.presenter = presenter;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnusedStub event) {
        presenter.startLoader();
    }
}
