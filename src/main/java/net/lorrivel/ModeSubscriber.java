/*
 * Event-bus subscriber that, on the main thread, writes each BooleanHolder event's value into the
 * presenter's pickMode, which onBackPressed checks.
 */
package net.lorrivel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModeSubscriber implements GenericCallback<BooleanHolder>{
    final FileBrowserPresenter presenter;

    ModeSubscriber(FileBrowserPresenter presenter) {
        this.presenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BooleanHolder event) {
        presenter.pickMode = event.getValue();
    }
}
