/*
 * Caches one grid row's three thumbnails and three checks, indexed by column, plus the more label.
 */
package net.lorrivel;

import android.widget.ImageView;
import android.widget.TextView;

class GridViewHolder {
    final RecentGridAdapter adapter;
    ImageView[] checks = new ImageView[3];
    TextView moreText;
    ImageView[] thumbs = new ImageView[3];

    GridViewHolder(RecentGridAdapter adapter) {
        this.adapter = adapter;
    }
}
