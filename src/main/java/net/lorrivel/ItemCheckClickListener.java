/*
 * Toggles a grid item's check box and reports its file to model.onFileChecked, but only while the
 * model is alive and its view state is 0 or 1; in any other state the click does nothing. The box
 * is flipped here first, so it shows the new state before the next rebind reads isSelected.
 */
package net.lorrivel;

import android.view.View;

import java.io.File;

class ItemCheckClickListener implements View.OnClickListener {

		// 持有者
		final FileGridAdapter adapter;
		// 项视图持有者
		final SimpleItemHolder holder;
		final int position;

		ItemCheckClickListener(FileGridAdapter adapter , SimpleItemHolder holder, int position) {
				this.adapter = adapter;
				this.holder = holder;
				this.position = position;
		}

		@Override
		public void onClick(View view) {
				if (null != adapter.modelRef && adapter.modelRef.get() != null) {
						int state = adapter.modelRef.get().getViewState();
						if(state == 1||state == 0) {
								boolean isCheckedTag = holder.checkBox.isSelected();
								holder.checkBox.setSelected(!isCheckedTag);
								File file = adapter.getFile(position);
								adapter.modelRef.get().onFileChecked(file);
						}
				}
		}
}
