/*
 * Clears the pressed state on the host and, when there is one, on its pressed view, then
 * invalidates the host so it redraws.
 */
package net.lorrivel;

import ui.widget.list.expandable.ExpandableListHost;

public class ReleaseRunnable implements Runnable {
    final ExpandableListHost host;

    public ReleaseRunnable(final ExpandableListHost h) {
        super();

        host = h;
    }

    @Override
    public void run() {
        host.setPressed(false);

        if (ExpandableListHost.getPressedView(host) != null) {
            ExpandableListHost.getPressedView(host).setPressed(false);
        }

        host.invalidate();
    }
}
