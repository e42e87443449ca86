package net.lorrivel;

import android.view.View;
import android.widget.PopupWindow;

import main.ui.MainActivity;

/**
 * Dismisses the popup, then asks MainActivity's presenter for the sort dialog, after which the list
 * reloads; without a presenter only the dismissal happens.
 */
public class PopupDismissAndRefreshClickListener implements View.OnClickListener {
    final MainActivity owner;
    final PopupWindow popup;

    public PopupDismissAndRefreshClickListener(MainActivity mainActivity, PopupWindow popupWindow) {
        this.owner = mainActivity;
        this.popup = popupWindow;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismiss();
        if (MainActivity.getPresenter(this.owner) != null) {
            MainActivity.getPresenter(this.owner).showSortMenu();
        }
    }
}
