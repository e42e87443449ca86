/*
 * On click, clears the controls' playing flag and then calls the callback's onPause; the flag is
 * cleared even when no callback is set.
 */
package net.lorrivel;

import android.view.View;

import player.PlayerControls;

public class ResetClickListener implements View.OnClickListener {
    final PlayerControls controls;

    public ResetClickListener(final PlayerControls c) {
        super();

        controls = c;
    }

    @Override
    public void onClick(final View v) {
        PlayerControls.setPlaying(controls, false);

        if (PlayerControls.getCallback(controls) != null) {
            PlayerControls.getCallback(controls).onPause();
        }
    }
}
