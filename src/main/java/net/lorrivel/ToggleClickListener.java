/*
 * On each click that the click filter does not flag as a fast repeat, flips the toggle view's
 * Boolean tag, swaps its image to match, and reports the new state to the callback. Switching it
 * off also clears the controls' playing flag.
 */
package net.lorrivel;

import android.view.View;

import com.mobile.manager.file.explore.R;

import player.PlayerControls;

public class ToggleClickListener implements View.OnClickListener {
    final PlayerControls controls;

    public ToggleClickListener(final PlayerControls c) {
        super();

        controls = c;
    }

    @Override
    public void onClick(final View v) {
        if (!PlayerControls.getClickFilter(controls).isFastClick(v.getId())) {
            final boolean state;

            // The tag must already hold a Boolean, because unboxing a missing tag throws a
            // NullPointerException.
            state = !((Boolean) PlayerControls.getToggleView(controls).getTag());

            PlayerControls.getToggleView(controls).setTag(state);
            PlayerControls.getToggleView(controls).setImageResource(state ?
                      R.drawable.h1
                    : R.drawable.h3
            );

            if (PlayerControls.getCallback(controls) != null) {
                PlayerControls.getCallback(controls).onCheckedChanged(state);
            }

            if (!state) {
                PlayerControls.setPlaying(controls, false);
            }
        }
    }
}
