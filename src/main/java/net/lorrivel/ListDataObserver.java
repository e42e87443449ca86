/*
 * Reacts to adapter data events on the grid. A change marks the data as changed, clears the sync
 * flag and the touch state, then redraws and requests layout. An invalidation also resets the
 * grid's offsets but does not mark the data as changed.
 */
package net.lorrivel;

import android.database.DataSetObserver;

import grid.view.AdapterGridView;

public class ListDataObserver extends DataSetObserver {
    final AdapterGridView grid;

    public ListDataObserver(final AdapterGridView a) {
        super();

        grid = a;
    }

    @Override
    public void onChanged() {
        AdapterGridView.setDataChanged(grid, true);
        AdapterGridView.setSyncNeeded(grid, false);

        AdapterGridView.resetTouch(grid);

        grid.invalidate();
        grid.requestLayout();
    }

    @Override
    public void onInvalidated() {
        AdapterGridView.setSyncNeeded(grid, false);
        AdapterGridView.resetTouch(grid);
        AdapterGridView.resetOffsets(grid);

        grid.invalidate();
        grid.requestLayout();
    }
}
