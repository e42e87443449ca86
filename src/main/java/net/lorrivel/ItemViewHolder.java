/*
 * Holds a child row's root view along with its icon, two text views and checkable badge. All of
 * them are looked up by id once, in the constructor.
 */
package net.lorrivel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import ui.checkable.CheckableImageView;

class ItemViewHolder {
    ImageView icon;
    TextView title;
    TextView subtitle;
    CheckableImageView badge;
    View root;

    ItemViewHolder(View view) {
        this.icon = (ImageView) view.findViewById(R.id.pn);
        this.title = (TextView) view.findViewById(R.id.po);
        this.subtitle = (TextView) view.findViewById(R.id.pp);
        this.badge = (CheckableImageView) view.findViewById(R.id.pq);
        this.root = view;
    }
}
