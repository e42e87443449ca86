/*
 * Forwards a click to the controls' callback as onPlay and does nothing when no callback is set;
 * the controls' playing flag is left as it is.
 */
package net.lorrivel;

import android.view.View;

import player.PlayerControls;

public class PlayClickListener implements View.OnClickListener {
    final PlayerControls controls;

    public PlayClickListener(final PlayerControls c) {
        super();

        controls = c;
    }

    @Override
    public void onClick(final View v) {
        if (PlayerControls.getCallback(controls) != null) {
            PlayerControls.getCallback(controls).onPlay();
        }
    }
}
