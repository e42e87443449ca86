/*
 * Keeps a row view and looks up its title TextView once, so binding a row needs no repeated
 * findViewById.
 */
package net.lorrivel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

class TextViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;

    public TextViewHolder(View v) {
        super(v);

        titleView = (TextView) v.findViewById(R.id.ri);
    }
}
