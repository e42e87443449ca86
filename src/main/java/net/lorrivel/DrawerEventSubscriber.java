/*
 * Receives ViewMode events on the main thread and sets one drawer toggle row's selected state to
 * viewMode.getFlag(). isTwo picks the vibration row tq, otherwise isThree picks the permission row
 * tr, and otherwise the notification row tp is used. Events are skipped once the host is null or
 * finishing.
 */
package net.lorrivel;

import com.mobile.manager.file.explore.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawerEventSubscriber implements GenericCallback<ViewMode> {
    final DrawerController controller;

    DrawerEventSubscriber(DrawerController drawerController) {
        this.controller = drawerController;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ViewMode viewMode) {
        if (this.controller.host != null && !this.controller.host.isFinishing()) {
            (viewMode.isTwo() ? this.controller.host.findViewById(R.id.tq) : (viewMode.isThree() ? this.controller.host
                    .findViewById(R.id.tr) : this.controller.host.findViewById(R.id.tp)))
                    .setSelected(viewMode.getFlag());
        }
    }
}
