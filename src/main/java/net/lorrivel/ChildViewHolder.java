/*
 * Caches the views of one child row layout so recycled rows skip repeated lookups. It also wires
 * the check icon to the adapter, whose onClick reads the ChildTag set by setItemTag. The adapter
 * creates one holder per inflated row and stores it as that view's tag.
 */
package net.lorrivel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

class ChildViewHolder {
    final FileListAdapter3 adapter;

    RelativeLayout container;
    ImageView iconView;
    TextView nameView;
    TextView infoView;
    ImageView checkView;
    View divider;
    View actionView;

    public ChildViewHolder(FileListAdapter3 adapter, View v) {
        this.adapter = adapter;

        container = (RelativeLayout) v.findViewById(R.id.r4);

        iconView = (ImageView) v.findViewById(R.id.r5);
        nameView = (TextView) v.findViewById(R.id.r7);
        infoView = (TextView) v.findViewById(R.id.r8);

        checkView = (ImageView) v.findViewById(R.id.r6);
        divider = (View) v.findViewById(R.id.r9);
        actionView = (View) v.findViewById(R.id.r_);

        // The adapter is the click listener, so every check icon shares one handler that tells
        // rows apart by their tags.
        checkView.setOnClickListener(adapter);
    }

    void setItemTag(int groupPosition, int childPosition, FileItem item) {
        // A null item leaves any tag from the row's previous binding in place.
        if (item != null) {
            ChildTag tag = new ChildTag(adapter, groupPosition, childPosition, item);
            checkView.setTag(tag);
        }
    }
}
