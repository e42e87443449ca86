/*
 * Handles the bottom bar's first button. It asks the model to navigate up and then calls onLoadEnd
 * on the fragment's callback, skipping either one when it is null.
 */
package net.lorrivel;

import android.view.View;

class PrimaryClickListener implements View.OnClickListener {

		final FileBrowserFragment fragment;

		PrimaryClickListener(FileBrowserFragment fragment) {
				this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
				if (fragment.model != null) {
						fragment.model.navigateUp();
				}
				if (fragment.callback != null) {
						fragment.callback.onLoadEnd();
				}
		}
}
