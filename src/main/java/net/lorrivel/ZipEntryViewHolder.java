/*
 * Caches the views of one entry row so ZipEntryAdapter can refill a recycled row. The adapter
 * reference is stored but not read here.
 */
package net.lorrivel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ZipEntryViewHolder {

    final ZipEntryAdapter outerAdapter;

    public ImageView icon;
    public TextView nameView;
    public TextView sizeView;
    public ImageView checkIcon;
    public View divider;

    ZipEntryViewHolder(ZipEntryAdapter adp) {
        outerAdapter = adp;
    }
}
