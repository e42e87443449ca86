/*
 * On click, when a callback is set, starts CategorySearchActivity with the callback's current
 * position and then calls the callback's onShare; with no callback the click does nothing.
 */
package net.lorrivel;

import android.view.View;

import app.core.base.AppContext;
import ljaee.search.ui.CategorySearchActivity;
import player.PlayerControls;

public class ShareClickListener implements View.OnClickListener {
    final PlayerControls controls;

    public ShareClickListener(final PlayerControls c) {
        super();

        controls = c;
    }

    @Override
    public void onClick(final View v) {
        if (PlayerControls.getCallback(controls) != null) {
            CategorySearchActivity.start(
                AppContext.getContext(),
                PlayerControls.getCallback(controls).getPosition()
            );
            PlayerControls.getCallback(controls).onShare();
        }
    }
}
