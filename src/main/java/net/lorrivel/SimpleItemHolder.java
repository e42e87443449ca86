/*
 * Holds the thumbnail, title and check box views of one list row.
 */
package net.lorrivel;

import android.widget.ImageView;
import android.widget.TextView;

class SimpleItemHolder {
    ImageView thumbnail;
    TextView title;
    ImageView checkBox;
}
