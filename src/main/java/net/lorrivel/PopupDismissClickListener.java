package net.lorrivel;

import android.view.View;
import android.widget.PopupWindow;

import main.ui.MainActivity;

/**
 * Dismisses the popup, then asks MainActivity's presenter for the new-folder dialog if one exists.
 */
public class PopupDismissClickListener implements View.OnClickListener {
    final MainActivity owner;
    final PopupWindow popup;

    public PopupDismissClickListener(MainActivity owner2, PopupWindow popupWindow) {
        this.owner = owner2;
        this.popup = popupWindow;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismiss();
        if (MainActivity.getPresenter(this.owner) != null) {
            MainActivity.getPresenter(this.owner).refreshList();
        }
    }
}
