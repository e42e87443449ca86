/*
 * Caches a group row's title and its tri-state check button, and makes the adapter the button's
 * click listener.
 */
package net.lorrivel;

import android.view.View;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import widget.check.state.CheckableButton;

class GroupViewHolder3 {
    final FileListAdapter3 adapter;
    TextView titleView;
    CheckableButton checkBox;

    public GroupViewHolder3(FileListAdapter3 adapter, View view) {
        this.adapter = adapter;

        titleView = (TextView) view.findViewById(R.id.ra);
        checkBox = (CheckableButton) view.findViewById(R.id.rb);


        // h2 and h1 are the same drawables the adapter uses for unchecked and checked child icons;
        // h5 is the extra one for the partial state.
        checkBox.setStateResources(
                R.drawable.h2,
                R.drawable.h5,
                R.drawable.h1
        );

        // The adapter's onClick reads the group position that getGroupView stores on this button.
        checkBox.setOnClickListener(adapter);
    }
}
