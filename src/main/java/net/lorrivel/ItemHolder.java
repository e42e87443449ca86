/*
 * Caches one file row's views so FileListAdapter can rebind recycled rows without looking them up
 * again.
 */
package net.lorrivel;

import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
    ImageView icon;
    TextView name;
    TextView info;
    ImageView check;
}
