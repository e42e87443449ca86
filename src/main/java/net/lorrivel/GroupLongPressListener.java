/*
 * On a long press over a pressed group view that is not itself long-clickable, builds context-menu
 * info for that group and opens the host's context menu.
 */
package net.lorrivel;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import ui.widget.list.expandable.ExpandableListHost;

public class GroupLongPressListener
        extends GestureDetector.SimpleOnGestureListener {
    final ExpandableListHost host;

    public GroupLongPressListener(final ExpandableListHost h) {
        super();

        host = h;
    }

    @Override
    public void onLongPress(final MotionEvent e) {
        if (ExpandableListHost.getPressedView(host) != null &&
            !ExpandableListHost.getPressedView(host).isLongClickable()) {
            // The info is written by reflection into AbsListView's private mContextMenuInfo field,
            // packing the group index with getPackedPositionForGroup; Reflect.setField only logs a
            // failure, so the menu still opens even if the field could not be set.
            Reflect.setField(
                AbsListView.class,
                "mContextMenuInfo",
                host,
                new ExpandableListView.ExpandableListContextMenuInfo(
                    ExpandableListHost.getPressedView(host),
                    ExpandableListView.getPackedPositionForGroup(
                        ExpandableListHost.getPressedGroup(host)
                    ),
                    ExpandableListHost
                            .getAdapterWrapper(host)
                            .getGroupId(
                                ExpandableListHost.getPressedGroup(host)
                            )
                )
            );

            host.showContextMenu();
        }
    }
}
