/*
 * A touch listener that always returns false, so it never consumes an event and the view handles
 * touches as usual.
 */
package net.lorrivel;

import android.view.MotionEvent;
import android.view.View;

import main.ui.MainActivity;

public class NoOpTouchListener implements View.OnTouchListener {
    final MainActivity owner;

    public NoOpTouchListener(MainActivity owner2) {
        this.owner = owner2;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
