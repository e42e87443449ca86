/*
 * Requests a layout pass on the grid each time it runs, so a layout request can be posted and run
 * later.
 */
package net.lorrivel;

import grid.view.AdapterGridView;

public class LayoutRunnable implements Runnable {
    final AdapterGridView grid;

    public LayoutRunnable(final AdapterGridView g) {
        super();

        grid = g;
    }

    @Override
    public void run() {
        grid.requestLayout();
    }
}
