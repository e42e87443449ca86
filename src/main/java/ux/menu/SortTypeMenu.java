package ux.menu;

import android.view.View;
import android.widget.ImageView;

/**
 * The sort-type menu: a header with a toggle arrow over the sort options, and the arrow of the current order.
 */
public class SortTypeMenu {
	private final View optionsView;
	private final ImageView toggleArrow;
	private final ImageView sortArrow;

	public SortTypeMenu(View optionsView, ImageView toggleArrow, ImageView sortArrow) {
		this.optionsView = optionsView;
		this.toggleArrow = toggleArrow;
		this.sortArrow = sortArrow;
	}

	public static View getOptionsView(SortTypeMenu menu) {
		return menu.optionsView;
	}

	public static ImageView getToggleArrow(SortTypeMenu menu) {
		return menu.toggleArrow;
	}

	public static ImageView getSortArrow(SortTypeMenu menu) {
		return menu.sortArrow;
	}
}
