/*
 * Passes every touch event on the view to the grid's gesture detector and returns whether the
 * detector consumed it.
 */
package net.lorrivel;

import android.view.MotionEvent;
import android.view.View;

import grid.view.AdapterGridView;

public class TouchListener implements View.OnTouchListener {
    final AdapterGridView grid;

    public TouchListener(final AdapterGridView g) {
        super();

        grid = g;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent m) {
        return AdapterGridView.getGestureDetector(grid).onTouchEvent(m);
    }
}
