/*
 * Caches one preview row's views; they are looked up once when the row is inflated and reused
 * through the view tag.
 */
package net.lorrivel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class FileViewHolder2 {
    final RecentPreviewAdapter adapter;
    ImageView check;
    View container;
    View more;
    TextView name;
    ImageView thumb;

    FileViewHolder2(RecentPreviewAdapter adapter) {
        this.adapter = adapter;
    }
}
