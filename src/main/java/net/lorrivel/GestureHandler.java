/*
 * Turns gestures detected on an AdapterGridView into grid actions. Down and fling go to the grid's
 * own handlers. A scroll adds to the grid's scroll offset and requests layout. A long press or a
 * confirmed single tap hit-tests the touch point and calls the grid's item listeners, turning the
 * hit child index into an adapter position by adding the grid's first position. The long-press,
 * scroll and tap paths reset the grid's touch state first, and a blocked grid gets no item or tap
 * callbacks.
 */
package net.lorrivel;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import grid.view.AdapterGridView;

/**
 * A few gestures that AdapterGridView can process.
 */
public class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    final AdapterGridView grid;

    /**
     * C.
     *
     * @param g Grid.
     */
    private GestureHandler(final AdapterGridView g) {
        super();

        grid = g;
    }

    /**
     * C.
     *
     * @param g Grid.
     * @param m Unused.
     */
    public GestureHandler(final AdapterGridView g,
                          final ListDataObserver m) {
        this(g);
    }

    /** {@inheritDoc} */
    @Override
    public boolean onDown(final MotionEvent m) {
        return grid.handleDown(m);
    }

    /** {@inheritDoc} */
    @Override
    public boolean onFling(final MotionEvent m1,
                           final MotionEvent m2,
                           final float velX,
                           final float velY) {
        return grid.handleFling(m1, m2, velX, velY);
    }

    /** {@inheritDoc} */
    @Override
    public void onLongPress(final MotionEvent m) {
        final int pos;

        AdapterGridView.resetTouch(grid);

        // A negative result is treated as a miss, and then no item listener is called.
        pos = AdapterGridView.getPositionAt(grid,
                                            (int) m.getX(),
                                            (int) m.getY());

        if (pos >= 0 && !AdapterGridView.isBlocked(grid)) {
            final View v;
            final AdapterView.OnItemLongClickListener l;

            v = grid.getChildAt(pos);
            l = grid.getOnItemLongClickListener();

            if (l != null) {
                final int realPos;

                // The hit index counts from the first child on screen, so adding the first
                // position gives the adapter position; for example child 2 with first position 10
                // is item 12.
                realPos = pos + AdapterGridView.getFirstPosition(grid);

                // Haptic feedback plays only when the listener returns true for the long press.
                if (l.onItemLongClick(
                        grid, v, realPos,
                        grid.adapter.getItemId(realPos))) {
                    grid.performHapticFeedback(
                            HapticFeedbackConstants.LONG_PRESS);
                }
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public boolean onScroll(final MotionEvent m1,
                            final MotionEvent m2,
                            final float dx,
                            final float dy) {
        AdapterGridView.setScrolling(grid, Boolean.valueOf(true));
        AdapterGridView.setScrollState(grid, ScrollState.SCROLL_STATE_TOUCH_SCROLL);

        AdapterGridView.resetTouch(grid);

        // dx is the distance moved since the previous scroll event, so the offset accumulates; a
        // move of 7.6 px adds 7 here by truncation, while the delta below records 8 by rounding.
        grid.scrollOffset += (int) dx;

        AdapterGridView.setScrollDelta(grid, Math.round(dx));

        grid.requestLayout();

        // Always returns true, so every scroll counts as consumed.
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean onSingleTapConfirmed(final MotionEvent m) {
        final AdapterView.OnItemClickListener l;
        final int pos;

        AdapterGridView.resetTouch(grid);

        l = grid.getOnItemClickListener();
        pos = AdapterGridView.getPositionAt(grid,
                                            (int) m.getX(),
                                            (int) m.getY());

        if (pos >= 0 && !AdapterGridView.isBlocked(grid)) {
            final View v;
            final int sel;

            v = grid.getChildAt(pos);
            sel = pos + AdapterGridView.getFirstPosition(grid);

            if (l != null) {
                l.onItemClick(
                        grid,
                        v,
                        sel,
                        grid.adapter.getItemId(sel)
                );

                // True is returned only when an item listener received the tap.
                return true;
            }
        }

        // Reached on a miss, on a blocked grid, or when there is no item listener; the grid-wide
        // tap listener runs unless the grid is blocked, and the method still returns false.
        if (AdapterGridView.getTapListener(grid) != null &&
            !AdapterGridView.isBlocked(grid)) {
            AdapterGridView.getTapListener(grid).onClick(grid);
        }

        return false;
    }
}
