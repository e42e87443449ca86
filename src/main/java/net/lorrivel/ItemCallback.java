package net.lorrivel;

import android.view.View;

/**
 * Listen for item selection.
 */
public interface ItemCallback {
    /**
     * Called with an item's view and position.
     *
     * @param v View.
     * @param position Position.
     */
    void onItemSelected(View v, int position);
}
