package net.lorrivel;

import android.view.View;

import ux.menu.SortTypeMenu;

public class ArrowToggleListener implements View.OnClickListener {
	final SortTypeMenu owner;
	
	public ArrowToggleListener(SortTypeMenu sortTypeMenu) {
		owner = sortTypeMenu;
	}
	
	public void onClick(View v) {
		// Hiding turns the arrow 180 degrees and showing resets it, so the arrow tracks the
		// options' visibility.
		if (SortTypeMenu.getOptionsView(owner).getVisibility()==View.VISIBLE) {
			SortTypeMenu.getOptionsView(owner).setVisibility(View.GONE);
			SortTypeMenu.getToggleArrow(owner).setRotation(180);
		} else {
			SortTypeMenu.getOptionsView(owner).setVisibility(View.VISIBLE);
			SortTypeMenu.getToggleArrow(owner).setRotation(0);
		}
	}
}
