/*
 * Shared view cache for both row kinds in ZipGroupAdapter. Header rows fill titleView, arrowIcon
 * and groupDivider; child rows fill the other views. Fields a row kind does not use stay null.
 */
package net.lorrivel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ZipGroupViewHolder {

    final ZipGroupAdapter adapter;

    TextView titleView;

    TextView nameView;

    TextView sizeView;

    ImageView arrowIcon;

    ImageView checkIcon;

    ImageView iconView;

    View groupDivider;

    View middleDivider;

    View bottomDivider;

    View lastDivider;

    ZipGroupViewHolder(ZipGroupAdapter ada) {
        adapter = ada;
    }
}
