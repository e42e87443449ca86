/*
 * Handles the bottom bar's second button. It calls StatTracker.track(3), runs the model's edit
 * action and then calls onLoadStart on the callback, skipping the model or callback when null.
 */
package net.lorrivel;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {

		final FileBrowserFragment fragment;

		SecondaryClickListener(FileBrowserFragment fragment) {
				this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
				StatTracker.getInstance().track(3);
				if (fragment.model != null) {
						fragment.model.onEditAction();
				}
				if (fragment.callback != null) {
						fragment.callback.onLoadStart();
				}
		}
}
