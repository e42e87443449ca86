/*
 * Runs the deferred click on the host's pressed group. It first offers the click to the group
 * click listener, and unless that listener returns true, it toggles the group and selects it. The
 * pressed group index and the adapter wrapper are read from the host each time they are used.
 */
package net.lorrivel;

import ui.widget.list.expandable.ExpandableListHost;

public class GroupClickRunnable implements Runnable {
    final ExpandableListHost host;

    public GroupClickRunnable(final ExpandableListHost h) {
        super();

        host = h;
    }

    @Override
    public void run() {
        // Toggle the group unless a group click listener handled the click.
        if ((ExpandableListHost.getGroupClickListener(host) == null) ||
            !ExpandableListHost.getGroupClickListener(host)
                    .onGroupClick(
                        host,
                        ExpandableListHost.getPressedView(host),
                        ExpandableListHost.getPressedGroup(host),
                        ExpandableListHost.getAdapterWrapper(host)
                                .getGroupId(
                                    ExpandableListHost.getPressedGroup(host))
                    )) {
            // Collapses the group when the adapter wrapper reports it as expanded, otherwise
            // expands it; either way the group then becomes the selected group.
            if (ExpandableListHost.getAdapterWrapper(host)
                    .isGroupExpanded(ExpandableListHost.getPressedGroup(host))) {
                host.collapseGroup(ExpandableListHost.getPressedGroup(host));
            } else {
                host.expandGroup(ExpandableListHost.getPressedGroup(host));
            }

            host.setSelectedGroup(ExpandableListHost.getPressedGroup(host));
        }
    }
}
