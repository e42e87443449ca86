package net.lorrivel;

import android.widget.PopupWindow;

import ux.menu.SortTypeMenu;

public class ArrowResetListener implements PopupWindow.OnDismissListener {
	final SortTypeMenu owner;
	
	public ArrowResetListener(SortTypeMenu sortTypeMenu) {
		owner = sortTypeMenu;
	}
	
	@Override
	public void onDismiss() {
		// Dismissing the popup always returns the sort arrow to zero rotation.
		SortTypeMenu.getSortArrow(owner).setRotation(0);
	}
}
