/*
 * Caches one group row's views; they are found once when the row is inflated and stored in the
 * view tag.
 */
package net.lorrivel;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

class GroupViewHolder2 {
    final RecentGroupAdapter adapter;
    View container;
    View divider;
    ListView list;
    View more;
    TextView subtitle;
    TextView title;

    GroupViewHolder2(RecentGroupAdapter adapter) {
        this.adapter = adapter;
    }
}
