/*
 * Event-bus subscriber that stores each PathEvent's path in its ExitPresenter on the main thread.
 * The presenter registers it in launchIntent and unregisters it in onFileAdded.
 */
package net.lorrivel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PathSubscriber implements GenericCallback<PathEvent> {

		// 持有者
		final ExitPresenter owner;

		PathSubscriber(ExitPresenter owner) {
				this.owner = owner;
		}

		@Subscribe(threadMode = ThreadMode.MAIN)
		public void onEventMainThread(PathEvent event) {
				owner.path = event.path;
		}
}
